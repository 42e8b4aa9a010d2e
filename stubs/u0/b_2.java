// Stand-in for transport-runtime's payload encoding (renamed).
package u0;

public final class b_2 {
    public final String a;

    public b_2(String name) {
        this.a = name;
    }
}
