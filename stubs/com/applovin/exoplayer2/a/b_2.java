// Stand-in for the analytics listener of the ad SDK's bundled ExoPlayer.
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.m_2;

public interface b_2 {
    void a(m_2 events);
}
