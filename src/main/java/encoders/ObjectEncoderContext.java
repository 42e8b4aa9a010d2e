package encoders;

import java.io.IOException;

/** Receives the fields of an object being encoded. */
public interface ObjectEncoderContext {
    /**
     * Returns a context so calls chain, as in add(a, x).add(b, y).
     */
    ObjectEncoderContext add(FieldDescriptor field, Object obj) throws IOException;

    ObjectEncoderContext add(FieldDescriptor field, int i) throws IOException;

    ObjectEncoderContext add(FieldDescriptor field, long i) throws IOException;
}
