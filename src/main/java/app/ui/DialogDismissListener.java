/*
 * A DialogInterface click listener whose behaviour is fixed by the mode given at construction.
 */
package app.ui;

import android.content.DialogInterface;

// Dismisses the dialog in mode 0; other modes do nothing
public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int mode;

    public DialogDismissListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        switch(mode) {
            case 0:
                dialogInterface.dismiss();
                break;
            default:
            // Mode 1 shares the empty branch with default; an AlertDialog button still closes its
            // dialog after the click.
            case 1:
                break;
        }
    }
}
