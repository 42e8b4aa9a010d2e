package ui.transition;

import android.animation.TypeEvaluator;
import android.graphics.Color;

import androidx.annotation.NonNull;

public final class GammaArgbEvaluator implements TypeEvaluator {
    public static final GammaArgbEvaluator INSTANCE = new GammaArgbEvaluator();

    // Colors are decoded with gamma 2.2, blended linearly and encoded again.
    @Override // android.animation.TypeEvaluator
    @NonNull
    public final Object evaluate(float f, Object obj, Object obj2) {
        // Both inputs must be Integer color ints, or the cast throws.
        int intValue = ((Integer) obj).intValue();
        int intValue2 = ((Integer) obj2).intValue();
        float f2 = ((float) Color.alpha(intValue)) / 255.0f;
        float pow = (float) Math.pow((double) (((float) Color.red(intValue)) / 255.0f), 2.2d);
        float pow2 = (float) Math.pow((double) (((float) Color.green(intValue)) / 255.0f), 2.2d);
        float pow3 = (float) Math.pow((double) (((float) Color.blue(intValue)) / 255.0f), 2.2d);
        float pow4 = (float) Math.pow((double) (((float) Color.red(intValue2)) / 255.0f), 2.2d);
        float pow5 = (float) Math.pow((double) (((float) Color.green(intValue2)) / 255.0f), 2.2d);
        float pow6 = (float) Math.pow((double) (((float) Color.blue(intValue2)) / 255.0f), 2.2d);
        // Each channel moves from its start value toward its end value by the fraction f; alpha is
        // blended directly, without gamma.
        float b = (((float) Color.alpha(intValue2)) / 255.0f - f2) * f + f2;
        float b2 = (pow4 - pow) * f + pow;
        float b3 = (pow5 - pow2) * f + pow2;
        float b4 = (pow6 - pow3) * f + pow3;
        // 1/2.2 turns the blended linear value back into gamma space, so the start and end colors
        // come back unchanged at f = 0 and f = 1.
        float pow7 = (float) Math.pow((double) b2, 0.45454545454545453d);
        float pow8 = (float) Math.pow((double) b3, 0.45454545454545453d);
        float pow9 = (float) Math.pow((double) b4, 0.45454545454545453d);
        // Each channel goes back to 0..255 and is packed as ARGB: alpha in the top byte, then red,
        // green and blue.
        return Integer.valueOf((Math.round(255.0f * pow9) << 0) | (Math.round(255.0f * b) << 24) | (Math.round(pow7 * 255.0f) << 16) | (Math.round(pow8 * 255.0f) << 8));
    }
}
