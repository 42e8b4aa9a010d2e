package metadata;

/**
 * Metadata read from the stream.
 */
public final class StreamMetadata {
    /** The stream's current title (the ICY StreamTitle); empty when the stream sends none. */
    public static final class Info {
        public String title;
    }
}
