// Stand-in for the DRM session event listener of the ad SDK's bundled ExoPlayer and its dispatcher.
package com.applovin.exoplayer2.d;

public interface g_2 {
    void a(int windowIndex);

    void b(int windowIndex);

    final class a_2 {
        public final int a;
        public final g_2 e;

        public a_2(int windowIndex, g_2 listener) {
            this.a = windowIndex;
            this.e = listener;
        }

        /** Keys loaded. */
        public void b() {
            d(this, e);
        }

        /** Keys restored. */
        public void c() {
            f(this, e);
        }

        public static void d(a_2 dispatcher, g_2 listener) {
            listener.a(dispatcher.a);
        }

        public static void f(a_2 dispatcher, g_2 listener) {
            listener.b(dispatcher.a);
        }
    }
}
