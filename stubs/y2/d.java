// Stand-in for FirebaseApp (optimiser-renamed): the app handle holding the data-collection store.
package y2;

import android.content.Context;

import java.util.function.Supplier;

public final class d {
    public final Context context;
    public final Supplier<r3.a_2> g;

    public d(Context context) {
        this.context = context;
        r3.a_2 storage = new r3.a_2(context);
        this.g = () -> storage;
    }

    /** Checks the app is not deleted; this stand-in is never deleted. */
    public void a() {
    }
}
