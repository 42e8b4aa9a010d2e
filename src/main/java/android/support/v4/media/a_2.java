package android.support.v4.media;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** String joins and a read-only map copy shared by several callers. */
public final class a_2 {
    public static String g(String str, int i) {
        return str + i;
    }

    public static String h(String str, String str2) {
        return str + str2;
    }

    public static String i(String str, String str2, String str3) {
        return str + str2 + str3;
    }

    public static Map l(Map map) {
        return Collections.unmodifiableMap(new HashMap(map));
    }
}
