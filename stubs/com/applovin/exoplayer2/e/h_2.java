// Stand-in for the media extractor type of the ad SDK's bundled ExoPlayer.
package com.applovin.exoplayer2.e;

public interface h_2 {
}
