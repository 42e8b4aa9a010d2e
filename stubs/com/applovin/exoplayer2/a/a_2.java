// Stand-in for the analytics collector of the ad SDK's bundled ExoPlayer.
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.m_2;

public final class a_2 {
    /** Hands the flags of the finished iteration to the listener. */
    public static void i0(b_2 listener, m_2 flags) {
        listener.a(flags);
    }
}
