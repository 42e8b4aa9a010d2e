package keys;

/** Names one entry of a file cache. */
public interface CacheKey {
}
