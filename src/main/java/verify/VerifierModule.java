package verify;

import core.Provider;

/** Binds the verifier of the asset pack graph. */
public final class VerifierModule {
    /**
     * Each get() builds a new Verifier; none is shared.
     */
    public static final Provider<Verifier> provider = Verifier::new;
}
