package ui.transition;

import android.animation.TypeEvaluator;
import android.graphics.Color;

import androidx.annotation.NonNull;

public final class GammaArgbEvaluator implements TypeEvaluator {
    public static final GammaArgbEvaluator INSTANCE = new GammaArgbEvaluator();

    // Colors are decoded with gamma 2.2, blended linearly and encoded again.
    @Override // android.animation.TypeEvaluator
    @NonNull
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        // Both inputs must be Integer color ints, or the cast throws.
        int startColor = (Integer) startValue;
        int endColor = (Integer) endValue;
        float startA = Color.alpha(startColor) / 255.0f;
        float startR = (float) Math.pow(Color.red(startColor) / 255.0f, 2.2d);
        float startG = (float) Math.pow(Color.green(startColor) / 255.0f, 2.2d);
        float startB = (float) Math.pow(Color.blue(startColor) / 255.0f, 2.2d);
        float endR = (float) Math.pow(Color.red(endColor) / 255.0f, 2.2d);
        float endG = (float) Math.pow(Color.green(endColor) / 255.0f, 2.2d);
        float endB = (float) Math.pow(Color.blue(endColor) / 255.0f, 2.2d);
        // Each channel moves from its start value toward its end value by the fraction; alpha is
        // blended directly, without gamma.
        float a = (Color.alpha(endColor) / 255.0f - startA) * fraction + startA;
        float r = (endR - startR) * fraction + startR;
        float g = (endG - startG) * fraction + startG;
        float b = (endB - startB) * fraction + startB;
        // 1/2.2 turns the blended linear value back into gamma space, so the start and end colors
        // come back unchanged at fraction 0 and 1.
        float red = (float) Math.pow(r, 0.45454545454545453d);
        float green = (float) Math.pow(g, 0.45454545454545453d);
        float blue = (float) Math.pow(b, 0.45454545454545453d);
        // Each channel goes back to 0..255 and is packed as ARGB: alpha in the top byte, then red,
        // green and blue.
        return (Math.round(a * 255.0f) << 24) | (Math.round(red * 255.0f) << 16) | (Math.round(green * 255.0f) << 8) | Math.round(blue * 255.0f);
    }
}
