// Stand-in for a type of the ad SDK's bundled ExoPlayer whose nested values are decoded from (and hold) a Bundle.
package com.applovin.exoplayer2;

import android.os.Bundle;

public final class ba {
    public static final class c_2 implements com.applovin.exoplayer2.g_2 {
        public final Bundle a;

        private c_2(Bundle bundle) {
            this.a = bundle;
        }

        public static c_2 b(Bundle bundle) {
            return new c_2(bundle);
        }
    }

    public static final class a_2 implements com.applovin.exoplayer2.g_2 {
        public final Bundle a;

        private a_2(Bundle bundle) {
            this.a = bundle;
        }

        public static ba.a_2 b(Bundle bundle) {
            return new ba.a_2(bundle);
        }
    }
}
