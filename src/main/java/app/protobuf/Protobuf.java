package app.protobuf;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The protobuf field number of a field. */
@Retention(RetentionPolicy.RUNTIME)
public @interface Protobuf {
    /**
     * The field number that goes into the field's tag.
     */
    int tag();
}
