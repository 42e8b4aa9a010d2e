/*
 * execute builds the request parcel, wraps resultSource in a ReviewCallback and sends a one-way
 * transaction to the review service's binder; any other mode value sends nothing. An exception
 * from building or sending reaches ServiceTask.run, which fails source if it is still open.
 */
package playcore;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import internal.ServiceTask;
import review.ReviewCallback;
import review.ReviewSession;
import tasks.TaskSource;

/**
 * A request to the bound review service; mode picks it (1: requestInAppReview). source fails when
 * the request cannot be made, resultSource gets the answer.
 */
public final class ReviewRunnable extends ServiceTask {
    public final ReviewSession session;
    public final TaskSource resultSource;
    public final int mode;

    public ReviewRunnable(ReviewSession session, TaskSource source, TaskSource resultSource, int mode) {
        super(source);
        this.session = session;
        this.resultSource = resultSource;
        this.mode = mode;
    }

    @Override
    protected final void execute() throws RemoteException {
        switch (mode) {
            case 1:
                Bundle options = new Bundle();
                options.putInt("playcore.version.code", 11003);
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.play.core.inappreview.protocol.IInAppReviewService");
                    data.writeString(session.packageName);
                    data.writeInt(1);
                    options.writeToParcel(data, 0);
                    // The cast on the next line holds because ReviewSession's converter returns
                    // the binder itself. The answer comes back through this callback, not through
                    // a reply parcel.
                    data.writeStrongBinder(new ReviewCallback(session, resultSource));
                    ((IBinder) session.serviceClient.service).transact(2, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    // Recycling in finally returns the parcel to the pool even when transact
                    // throws.
                    data.recycle();
                }
                return;
        }
    }
}
