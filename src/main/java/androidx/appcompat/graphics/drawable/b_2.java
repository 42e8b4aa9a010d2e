package androidx.appcompat.graphics.drawable;

import java.util.HashMap;
import java.util.Map;

/** A one-entry map keyed by an annotation type, and a linear blend. */
public final class b_2 {
    public static Map f(Class cls, Object obj) {
        HashMap map = new HashMap();
        map.put(cls, obj);
        return map;
    }

    // (end - start) * fraction + start
    public static float b(float end, float start, float fraction, float base) {
        return ((end - start) * fraction) + base;
    }
}
