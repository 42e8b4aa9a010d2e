// Stand-in for a value type of the ad SDK's bundled ExoPlayer, decoded from (and holding) a Bundle.
package com.applovin.exoplayer2;

import android.os.Bundle;

public final class az implements com.applovin.exoplayer2.g_2 {
    public final Bundle a;

    private az(Bundle bundle) {
        this.a = bundle;
    }

    public static az c(Bundle bundle) {
        return new az(bundle);
    }
}
