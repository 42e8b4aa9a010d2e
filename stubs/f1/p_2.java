// Stand-in for transport-runtime's SQLite event store (renamed): its encoding and its function type.
package f1;

import u0.b_2;

public final class p_2 {
    public static final b_2 h = new b_2("proto");

    public interface a_2 {
        Object apply(Object obj);
    }
}
