package encoders;

import java.io.IOException;

import app.protobuf.ValueEncoderContext;

/** Writes an object as one single value. */
public interface ValueEncoder<T> {
    /**
     * Unlike ObjectEncoder, writes no field names, only the value itself.
     */
    void encode(T obj, ValueEncoderContext context) throws IOException;
}
