/*
 * Shows the activity's large album art view when a drawable loads and hides it with GONE, which
 * also frees its layout space, when the load is cleared; only visibility changes here.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.renratro.radiosoumirock.activities.MainActivity;

import callback.ResultCallback;

public final class LogoLoadCallback implements ResultCallback<Drawable> {
    public final MainActivity activity;

    public LogoLoadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded(Drawable value) {
        activity.albumArtLarge.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCleared() {
        activity.albumArtLarge.setVisibility(View.GONE);
    }
}
