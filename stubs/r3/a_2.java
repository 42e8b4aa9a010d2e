// Stand-in for Firebase's data-collection settings store (optimiser-renamed).
package r3;

import android.content.Context;

public final class a_2 {
    /** Whether data collection is on by default (on unless the app stored otherwise). */
    public boolean b;

    public a_2(Context context) {
        b = context.getSharedPreferences("com.google.firebase.common.prefs", 0)
                .getBoolean("firebase_data_collection_default_enabled", true);
    }
}
