// Stand-in for a value type of the ad SDK's bundled ExoPlayer, decoded from (and holding) a Bundle.
package com.applovin.exoplayer2.m;

import android.os.Bundle;

public final class b_2 implements com.applovin.exoplayer2.g_2 {
    public final Bundle a;

    private b_2(Bundle bundle) {
        this.a = bundle;
    }

    public static b_2 b(Bundle bundle) {
        return new b_2(bundle);
    }
}
