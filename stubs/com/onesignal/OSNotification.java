// Stand-in for OneSignal's received notification (only its action buttons are read).
package com.onesignal;

import java.util.List;

public class OSNotification {
    public List<ActionButton> t;

    public static class ActionButton {
        public String id;
        public String text;

        @Override
        public String toString() {
            return "ActionButton{id=" + id + ", text=" + text + "}";
        }
    }
}
