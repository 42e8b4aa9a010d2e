package review;

import android.app.PendingIntent;

/**
 * The store's answer to a review request: the intent of its review dialog, or noOp when the
 * store will show none.
 */
public final class ReviewInfo {
    public final PendingIntent pendingIntent;
    public final boolean noOp;

    /**
     * pendingIntent may be null when the answer had none; check noOp first.
     */
    public ReviewInfo(PendingIntent pendingIntent, boolean noOp) {
        this.pendingIntent = pendingIntent;
        this.noOp = noOp;
    }
}
