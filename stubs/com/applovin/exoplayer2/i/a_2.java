// Stand-in for a value type of the ad SDK's bundled ExoPlayer, decoded from (and holding) a Bundle.
package com.applovin.exoplayer2.i;

import android.os.Bundle;

public final class a_2 implements com.applovin.exoplayer2.g_2 {
    public final Bundle a;

    private a_2(Bundle bundle) {
        this.a = bundle;
    }

    public static com.applovin.exoplayer2.i.a_2 b(Bundle bundle) {
        return new com.applovin.exoplayer2.i.a_2(bundle);
    }
}
