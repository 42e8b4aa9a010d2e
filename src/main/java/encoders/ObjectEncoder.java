package encoders;

import java.io.IOException;

/** Writes the fields of one object to a context. */
public interface ObjectEncoder<T> {
    /**
     * Writes each field through context.add, which may throw IOException.
     */
    void encode(T obj, ObjectEncoderContext context) throws IOException;
}
