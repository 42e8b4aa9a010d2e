package core;

/** Keeps a second error on the first, so the first stays the one thrown. */
public final class Throwables {
    public static void addSuppressed(Throwable e, Throwable suppressed) {
        // Throws if suppressed is null or e itself, as Throwable requires.
        e.addSuppressed(suppressed);
    }
}
