package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.renratro.radiosoumirock.activities.ActivityRedirect;
import com.renratro.radiosoumirocknettiradio.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.safedk.android.utils.Logger;

/**
 * Opens the stored redirect URL in a viewer and closes the screen, or shows an error snackbar when
 * no URL is stored.
 */
public final class RedirectClickListener implements View.OnClickListener {
    public final ActivityRedirect activity;

    public RedirectClickListener(ActivityRedirect activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A missing key and an empty value both count as "no URL" because the default is "".
        if (activity.redirectHelper.prefs.getString("redirect_url", "").equals("")) {
            showSnackbar(activity.findViewById(android.R.id.content), activity.getString(R.string.redirect_error));
        } else {
            // Starts the view intent before finishing, so the redirect screen is not left behind
            // when the user returns.
            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(activity.redirectHelper.prefs.getString("redirect_url", ""))));
            activity.finish();
        }
    }

    // Builds and shows a snackbar with the given text
    private static void showSnackbar(View view, CharSequence text) {
        ViewGroup Decorvew = null;
        // Walks up from the given view. A CoordinatorLayout or the content frame stops the walk.
        // Any other FrameLayout is kept as a fallback, and a nearer one is replaced by a farther
        // one.
        do {
            if (view instanceof CoordinatorLayout) {
                // We've found a CoordinatorLayout, use it
                Decorvew = (ViewGroup) view;
                break;
            } else if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    // If we've hit the decor content view, then we didn't find a CoL in the
                    // hierarchy, so use it.
                    Decorvew = (ViewGroup) view;
                    break;
                }

                // It's not the content view but we'll use it as our fallback
                Decorvew = (ViewGroup) view;
            }

            if (view != null) {
                // Else, we will loop and crawl up the view hierarchy and try to find a parent
                final ViewParent parent = view.getParent();
                view = parent instanceof View ? (View) parent : null;
            }
        } while (view != null);

        // Only reached when no CoordinatorLayout or FrameLayout sits anywhere above the view.
        if (Decorvew == null)
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");

        Snackbar.make(Decorvew, text, Snackbar.LENGTH_INDEFINITE).show();
    }

    // Safedk: Intent interceptor
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        // Logs the call, then drops a null intent without starting anything.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null)
            return;
        context.startActivity(intent);
    }
}
