package app.protobuf;

import java.io.IOException;
import java.util.Map;

import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

/** A map entry as a nested message: key is field 1, value field 2. */
public final class MapEntryEncoder implements ObjectEncoder<Map.Entry<?, ?>> {
    /**
     * Key is written before value, so field 1 precedes field 2.
     */
    @Override
    public void encode(Map.Entry<?, ?> entry, ObjectEncoderContext context) throws IOException {
        context.add(ProtoWriter.KEY_DESCRIPTOR, entry.getKey());
        context.add(ProtoWriter.VALUE_DESCRIPTOR, entry.getValue());
    }
}
