package app.assetpack;

/** Either the store's service or the local testing one: what serves the app's asset packs. */
public interface LocalAssetPackManager {
}
