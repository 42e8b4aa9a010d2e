// Stand-in for transport-runtime's transport context (renamed): backend name, extras, priority.
package x0;

import com.google.android.datatransport.Priority;

public abstract class s_2 {
    public final String a;
    public final byte[] b;
    public final Priority c;

    s_2(String backendName, byte[] extras, Priority priority) {
        this.a = backendName;
        this.b = extras;
        this.c = priority;
    }

    public static j_2.a_2 a() {
        return new j_2.a_2();
    }
}
