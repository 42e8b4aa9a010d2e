package app.assetpack;

/** The asset pack graph's slice verifier: holds the extractor. */
public final class PackVerifier {
    public final AssetPackExtractor extractor;

    public PackVerifier(AssetPackExtractor extractor) {
        // Only the extractor is kept, stored as given.
        this.extractor = extractor;
    }
}
