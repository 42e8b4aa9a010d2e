// Stand-in for one of the media extractors of the ad SDK's bundled ExoPlayer.
package com.applovin.exoplayer2.e.f;

import com.applovin.exoplayer2.e.h_2;

public final class d implements h_2 {
    public static h_2[] e() {
        return new h_2[]{new d()};
    }

    /** Keeps the COMM and MLLT ID3 frames; a version 2 frame ID has only three characters. */
    public static boolean f(int majorVersion, int id0, int id1, int id2, int id3) {
        return id0 == 'C' && id1 == 'O' && id2 == 'M' && (id3 == 'M' || majorVersion == 2)
                || id0 == 'M' && id1 == 'L' && id2 == 'L' && (id3 == 'T' || majorVersion == 2);
    }
}
