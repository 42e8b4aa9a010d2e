// Stand-in for an optimiser-renamed SDK's ID3 decoder (header length, frame predicate).
package e5;

public final class g_2 {
    public static final int b = 10;

    public interface a_2 {
        boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
    }
}
