// Stand-in for the utilities of the ad SDK's bundled ExoPlayer (null-safe equals, non-null cast).
package com.applovin.exoplayer2.l;

public final class ai {
    public static boolean a(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    @SuppressWarnings("unchecked")
    public static <T> T a(Object value) {
        return (T) value;
    }
}
