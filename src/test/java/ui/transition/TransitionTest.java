/*
 * Checks two transition helpers: the gamma evaluator returns its exact end colours at fractions 0
 * and 1, and the children alpha property writes one alpha to every child of a group and reads it
 * back.
 */
package ui.transition;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TransitionTest {
    @Test
    public void gammaEvaluatorKeepsEndColours() {
        int start = Color.argb(255, 200, 30, 10);
        // Alpha and every channel differ between the ends, so any rounding in the gamma conversion
        // would show up at the endpoints.
        int end = Color.argb(64, 10, 220, 90);
        assertEquals(start, GammaArgbEvaluator.INSTANCE.evaluate(0f, start, end));
        assertEquals(end, GammaArgbEvaluator.INSTANCE.evaluate(1f, start, end));
    }

    @Test
    public void childrenAlphaSetsEveryChild() {
        FrameLayout group = new FrameLayout(RuntimeEnvironment.getApplication());
        View first = new View(group.getContext());
        View second = new View(group.getContext());
        group.addView(first);
        group.addView(second);
        // Freshly made views report full alpha.
        assertEquals(1f, ChildrenAlphaProperty.INSTANCE.get(group));
        ChildrenAlphaProperty.INSTANCE.set(group, 0.25f);
        assertEquals(0.25f, first.getAlpha(), 0f);
        assertEquals(0.25f, second.getAlpha(), 0f);
        assertEquals(0.25f, ChildrenAlphaProperty.INSTANCE.get(group));
    }
}
