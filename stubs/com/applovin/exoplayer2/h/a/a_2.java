// Stand-in for a type of the ad SDK's bundled ExoPlayer whose nested values are decoded from (and hold) a Bundle.
package com.applovin.exoplayer2.h.a;

import android.os.Bundle;

public final class a_2 {
    public static final class a_3 implements com.applovin.exoplayer2.g_2 {
        public final Bundle a;

        private a_3(Bundle bundle) {
            this.a = bundle;
        }

        public static a_3 b(Bundle bundle) {
            return new a_3(bundle);
        }
    }
}
