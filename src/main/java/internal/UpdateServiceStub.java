package internal;

/**
 * The update service's protocol: id is the transaction code of requestUpdateInfo.
 */
public final class UpdateServiceStub {
    /**
     * Not final, so changing it changes the code of every later request.
     */
    public static int id = 2;
}
