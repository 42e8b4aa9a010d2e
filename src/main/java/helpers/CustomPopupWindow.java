package helpers;

import android.content.Context;
import android.widget.PopupWindow;

/**
 * The popup window of the player screen's volume control; the caller sets its content and size.
 */
public class CustomPopupWindow extends PopupWindow {
    public CustomPopupWindow(Context context) {
        super(context);
    }
}
