/*
 * Action whose perform does nothing; annotated as needing API level 26 or later.
 */
package app.compat;

import androidx.annotation.RequiresApi;

@RequiresApi(26)
public final class NoOpAction implements Action {
   @Override
   public final void perform() {
   }
}
