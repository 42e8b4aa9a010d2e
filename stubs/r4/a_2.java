// Stand-in for an optimiser-renamed SDK's listener, told of three events.
package r4;

public interface a_2 {
    void b();

    void g();

    void h();
}
