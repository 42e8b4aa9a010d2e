// Stand-in for the audio renderer event listener of the ad SDK's bundled ExoPlayer and its dispatcher.
package com.applovin.exoplayer2.b;

import com.applovin.exoplayer2.c.e_2;

public interface g_2 {
    void a(e_2 counters);

    void a(Exception error);

    final class a_2 {
        public final g_2 a;

        public a_2(g_2 listener) {
            this.a = listener;
        }

        public static void h(a_2 dispatcher, e_2 counters) {
            dispatcher.a.a(counters);
        }

        public static void d(a_2 dispatcher, Exception error) {
            dispatcher.a.a(error);
        }
    }
}
