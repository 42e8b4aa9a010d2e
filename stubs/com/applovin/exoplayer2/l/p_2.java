// Stand-in for the listener set of the ad SDK's bundled ExoPlayer (its iteration-finished event).
package com.applovin.exoplayer2.l;

public final class p_2 {
    public interface b_2 {
        void invoke(Object listener, m_2 flags);
    }
}
