// Stand-in for a value type of the ad SDK's bundled ExoPlayer, decoded from (and holding) a Bundle.
package com.applovin.exoplayer2;

import android.os.Bundle;

public final class o_2 implements com.applovin.exoplayer2.g_2 {
    public final Bundle a;

    private o_2(Bundle bundle) {
        this.a = bundle;
    }

    public static o_2 b(Bundle bundle) {
        return new o_2(bundle);
    }
}
