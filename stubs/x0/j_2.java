// Stand-in for transport-runtime's generated transport context and its builder (renamed).
package x0;

import com.google.android.datatransport.Priority;

public final class j_2 extends s_2 {
    j_2(String backendName, byte[] extras, Priority priority) {
        super(backendName, extras, priority);
    }

    public static final class a_2 {
        private String name;
        private Priority priority;
        public byte[] b;

        public a_2 b(String backendName) {
            this.name = backendName;
            return this;
        }

        public a_2 c(Priority priority) {
            this.priority = priority;
            return this;
        }

        /**
         * Unlike transport-runtime, never throws when name or priority is unset.
         */
        public s_2 a() {
            return new j_2(name, b, priority);
        }
    }
}
