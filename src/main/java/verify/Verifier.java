package verify;

/** Checks extracted asset pack files. */
public final class Verifier {
}
