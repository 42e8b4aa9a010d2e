package callback;

/**
 * Told when an image has been loaded or cleared.
 */
public interface ResultCallback<T> {
    void onLoaded(T value);

    /**
     * Called when there is no image to show.
     */
    void onCleared();
}
