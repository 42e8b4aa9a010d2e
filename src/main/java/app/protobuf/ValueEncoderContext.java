package app.protobuf;

import java.io.IOException;

import encoders.EncodingException;
import encoders.FieldDescriptor;

/** Lets a value encoder write one value into the field the writer is at. */
public final class ValueEncoderContext {
    /**
     * Set by the first add; any later add throws.
     */
    public boolean nested;
    public FieldDescriptor field;
    public boolean skipDefault;
    public final ProtoWriter writer;

    public ValueEncoderContext(ProtoWriter writer) {
        this.writer = writer;
    }

    public ValueEncoderContext add(Object value) throws IOException {
        // One value per field: a second add would write the field twice.
        if (nested) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        nested = true;
        // Writes into field, honouring the skipDefault flag held by this context.
        writer.encodeObject(field, value, skipDefault);
        return this;
    }
}
