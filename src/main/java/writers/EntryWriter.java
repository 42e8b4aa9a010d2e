package writers;

/** Writes the content of one file cache entry. */
public interface EntryWriter {
}
