// Stand-in for a value type of the ad SDK's bundled ExoPlayer, decoded from (and holding) a Bundle.
package com.applovin.exoplayer2;

import android.os.Bundle;

public final class aq implements com.applovin.exoplayer2.g_2 {
    public final Bundle a;

    private aq(Bundle bundle) {
        this.a = bundle;
    }

    public static aq b(Bundle bundle) {
        return new aq(bundle);
    }
}
