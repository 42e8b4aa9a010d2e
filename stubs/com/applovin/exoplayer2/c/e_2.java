// Stand-in for the decoder counters of the ad SDK's bundled ExoPlayer.
package com.applovin.exoplayer2.c;

public final class e_2 {
}
