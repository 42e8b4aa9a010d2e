// Stand-in for a value type of the ad SDK's bundled ExoPlayer, decoded from (and holding) a Bundle.
package com.applovin.exoplayer2.h;

import android.os.Bundle;

public final class ad implements com.applovin.exoplayer2.g_2 {
    public final Bundle a;

    private ad(Bundle bundle) {
        this.a = bundle;
    }

    public static ad b(Bundle bundle) {
        return new ad(bundle);
    }
}
