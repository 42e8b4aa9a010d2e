/*
 * A dialog button listener that dismisses explicitly only in mode 0.
 */
package app.ui;

import android.content.DialogInterface;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;

    public DismissDialogClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        switch(mode) {
            case 0:
                dialogInterface.dismiss();
                break;
            // Mode 1 and any unknown mode do nothing here, leaving closing to the dialog itself.
            default:
            case 1:
                break;
        }
    }
}
