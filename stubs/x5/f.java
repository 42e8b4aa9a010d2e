// Stand-in for an optimiser-renamed SDK's listener set (the event run on each listener).
package x5;

public final class f {
    public interface a_2 {
        void b(Object listener);
    }
}
