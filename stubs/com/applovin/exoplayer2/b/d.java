// Stand-in for a value type of the ad SDK's bundled ExoPlayer, decoded from (and holding) a Bundle.
package com.applovin.exoplayer2.b;

import android.os.Bundle;

public final class d implements com.applovin.exoplayer2.g_2 {
    public final Bundle a;

    private d(Bundle bundle) {
        this.a = bundle;
    }

    public static d b(Bundle bundle) {
        return new d(bundle);
    }
}
