// Stand-in for the ad SDK's bundled ExoPlayer's Bundle-storable value type and its decoder.
package com.applovin.exoplayer2;

import android.os.Bundle;

public interface g_2 {
    interface a_2 {
        g_2 fromBundle(Bundle bundle);
    }
}
