package app.assetpack;

/** The shared store of the asset pack graph. */
public final class PackStore {
}
