// Stand-in for the DRM session manager of the ad SDK's bundled ExoPlayer (its session reference).
package com.applovin.exoplayer2.d;

public final class h_2 {
    public interface a_2 {
        void release();
    }
}
