// Stand-in for transport-runtime's synchronization exception (renamed).
package g1;

public final class a_2 extends RuntimeException {
    public a_2(String message, Throwable cause) {
        super(message, cause);
    }
}
