// Stand-in for the set of event flags of the ad SDK's bundled ExoPlayer.
package com.applovin.exoplayer2.l;

public final class m_2 {
}
