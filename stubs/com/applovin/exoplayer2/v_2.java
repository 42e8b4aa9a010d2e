// Stand-in for the media format type of the ad SDK's bundled ExoPlayer.
package com.applovin.exoplayer2;

public final class v_2 {
}
