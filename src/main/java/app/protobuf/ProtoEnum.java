package app.protobuf;

/** An enum with its own protobuf number in place of its ordinal. */
public interface ProtoEnum {
    /**
     * The number written for the constant; it can differ from ordinal().
     */
    int number();
}
