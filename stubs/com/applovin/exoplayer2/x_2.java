// Stand-in for a value type of the ad SDK's bundled ExoPlayer, decoded from (and holding) a Bundle.
package com.applovin.exoplayer2;

import android.os.Bundle;

public final class x_2 implements com.applovin.exoplayer2.g_2 {
    public final Bundle a;

    private x_2(Bundle bundle) {
        this.a = bundle;
    }

    public static x_2 c(Bundle bundle) {
        return new x_2(bundle);
    }
}
