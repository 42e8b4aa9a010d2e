/*
 * Builds one pack component from a wrapped Provider, with the constructor called fixing which:
 * kind 0 a PackVerifier and kind 3 a PackNotifier, each over the provided AssetPackExtractor; kind
 * 1 a LazyPackHandler; kind 2 an ExtractionCallback from a context. Each get call builds a new
 * object.
 */
package app.assetpack;

import android.content.Context;
import core.DoubleCheck;
import core.Lazy;
import core.Provider;

public final class ProviderFactory implements Provider {
    public ProviderFactory(Provider provider, int marker) {
        this.kind = 1;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    Object extractor = this.provider.get();
                    return new PackNotifier((AssetPackExtractor) extractor);
                }
                // This cast holds because only the ContextProvider constructor sets kind 2.
                Context context = ((ContextProvider) this.provider).get();
                return new ExtractionCallback(context);
            }
            // Kind 1 gives the handler a Lazy built from the provider rather than a value fetched
            // now.
            Lazy lazy = DoubleCheck.lazy(this.provider);
            return new LazyPackHandler(lazy);
        }
        Object extractor = this.provider.get();
        return new PackVerifier((AssetPackExtractor) extractor);
    }

    public ProviderFactory(ContextProvider contextProvider) {
        this.kind = 2;
        this.provider = contextProvider;
    }

    public ProviderFactory(Provider provider, Object marker) {
        this.kind = 3;
        this.provider = provider;
    }

    public ProviderFactory(Provider<AssetPackExtractor> provider) {
        this.kind = 0;
        this.provider = provider;
    }

    // Fixed by the constructor used; selects what get() builds.
    public final int kind;
    public final Provider provider;
}
