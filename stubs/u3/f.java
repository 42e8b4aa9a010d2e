// Stand-in for Firebase's library version component (renamed), which reads a version from the context.
package u3;

import android.content.Context;

public final class f {
    public interface a_2 {
        String a(Context context);
    }
}
