// Stand-in for the shared methods of the extractors factory of the ad SDK's bundled ExoPlayer.
package com.applovin.exoplayer2.e;

import android.net.Uri;

import java.util.Map;

public final class b0_2 {
    /** The URI and headers do not change the choice: the factory's own extractors. */
    public static h_2[] a(l_2 factory, Uri uri, Map map) {
        return factory.createExtractors();
    }

    /** The empty factory's extractors. */
    public static h_2[] b() {
        return new h_2[0];
    }
}
