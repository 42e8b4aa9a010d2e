// Stand-in for the constants class of the ad SDK's bundled ExoPlayer (the nil UUID).
package com.applovin.exoplayer2;

import java.util.UUID;

public final class h_2 {
    public static final UUID a = new UUID(0L, 0L);
}
