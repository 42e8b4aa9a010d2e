package encoders;

/** A value that cannot be encoded. */
public final class EncodingException extends RuntimeException {
    /**
     * Unchecked, so encoders can throw it through methods declaring only IOException.
     */
    public EncodingException(String message) {
        super(message);
    }
}
