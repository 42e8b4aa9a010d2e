// Stand-in for the video renderer event listener of the ad SDK's bundled ExoPlayer and its dispatcher.
package com.applovin.exoplayer2.m;

public interface n_2 {
    void a(Exception error);

    void a(String decoderName);

    final class a_2 {
        public final n_2 a;

        public a_2(n_2 listener) {
            this.a = listener;
        }

        public static void a(a_2 dispatcher, Exception error) {
            dispatcher.a.a(error);
        }

        public static void f(a_2 dispatcher, String decoderName) {
            dispatcher.a.a(decoderName);
        }
    }
}
