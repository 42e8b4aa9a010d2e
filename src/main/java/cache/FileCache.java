package cache;

import java.io.File;

import keys.CacheKey;
import writers.EntryWriter;

/** A cache of files on disk, looked up by key. */
public interface FileCache {
    File get(CacheKey key);

    /**
     * Stores a new entry under key, written through writer.
     */
    void put(CacheKey key, EntryWriter writer);
}
