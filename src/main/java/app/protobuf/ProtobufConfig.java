package app.protobuf;

import java.lang.annotation.Annotation;

/** A Protobuf annotation made at run time, for field descriptors built in code. */
public final class ProtobufConfig implements Protobuf {
    public final int tag;

    public ProtobufConfig(int tag) {
        this.tag = tag;
    }

    @Override
    public int tag() {
        return tag;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        // Reports Protobuf, so lookups by that annotation type accept this object.
        return Protobuf.class;
    }
}
