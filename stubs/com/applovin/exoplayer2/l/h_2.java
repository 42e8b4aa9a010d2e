// Stand-in for the consumer interface of the ad SDK's bundled ExoPlayer.
package com.applovin.exoplayer2.l;

public interface h_2 {
    void accept(Object obj);
}
