package platform;

/** Calls that depend on the platform's Java version. */
public class PlatformSupport {
    public static final PlatformSupport implementation = new PlatformSupport();

    public void addSuppressed(Throwable cause, Throwable exception) {
        // Throws if exception is null or cause itself.
        cause.addSuppressed(exception);
    }
}
