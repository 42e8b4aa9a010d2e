package app.assetpack;

/** The asset pack graph's download policy. */
public final class PackPolicy {
}
