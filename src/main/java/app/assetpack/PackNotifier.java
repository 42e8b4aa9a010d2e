package app.assetpack;

/** The asset pack graph's slice notifier: holds the extractor. */
public final class PackNotifier {
    public final AssetPackExtractor extractor;

    public PackNotifier(AssetPackExtractor extractor) {
        // Only the extractor is kept, stored as given.
        this.extractor = extractor;
    }
}
