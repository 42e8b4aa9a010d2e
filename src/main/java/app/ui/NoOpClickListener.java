/*
 * Gives a view a click listener with an empty body, so clicks have no effect.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        // Intentionally does nothing
    }
}
