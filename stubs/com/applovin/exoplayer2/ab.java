// Stand-in for a type of the ad SDK's bundled ExoPlayer whose nested values are decoded from (and hold) a Bundle.
package com.applovin.exoplayer2;

import android.os.Bundle;

public final class ab {
    public static final class e_2 implements com.applovin.exoplayer2.g_2 {
        public final Bundle a;

        private e_2(Bundle bundle) {
            this.a = bundle;
        }

        public static e_2 b(Bundle bundle) {
            return new e_2(bundle);
        }
    }
}
