/*
 * An animatable float property on a ViewGroup: set stores the value in a view tag and copies it to
 * the alpha of every current child, and get reads it back from that tag.
 */
package ui.transition;

import android.util.Property;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.renratro.radiosoumirocknettiradio.R;

public final class ChildrenAlphaProperty extends Property {
    public static final ChildrenAlphaProperty INSTANCE = new ChildrenAlphaProperty();

    public ChildrenAlphaProperty() {
        super(Float.class, "childrenAlpha");
    }

    @Override // android.util.Property
    @NonNull
    public final Object get(@NonNull Object view) {
        Float alpha = (Float) ((ViewGroup) view).getTag(R.id.mtrl_internal_children_alpha_tag);
        if (alpha == null) {
            // A group that has never been set reports fully opaque.
            return 1.0f;
        }
        return alpha;
    }

    @Override // android.util.Property
    public final void set(@NonNull Object view, @NonNull Object value) {
        float alpha = (Float) value;
        ViewGroup viewGroup = (ViewGroup) view;
        viewGroup.setTag(R.id.mtrl_internal_children_alpha_tag, alpha);
        // Only children present at this call change; views added later keep their own alpha until
        // the next set.
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            viewGroup.getChildAt(i).setAlpha(alpha);
        }
    }
}
