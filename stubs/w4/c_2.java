// Stand-in for an optimiser-renamed SDK's MP3 extractor (its constant-bitrate seeking flag).
package w4;

public final class c_2 {
    public static final int n = 1;
}
