// Stand-in for the empty DRM session reference of the ad SDK's bundled ExoPlayer.
package com.applovin.exoplayer2.d;

public final class g0_2 {
    /** The empty reference holds no session, so releasing it does nothing. */
    public static void a() {
    }
}
