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
import com.google.android.material.snackbar.BaseTransientBottomBar$c;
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
        int[] r = Snackbar.r;;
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

        final Context context = Decorvew.getContext();

        final LayoutInflater inflater = LayoutInflater.from(context);

        final TypedArray ta = context.obtainStyledAttributes(r);
        final int maxWidthId = ta.getResourceId(0, -1);
        final int maxHeightId = ta.getResourceId(1, -1);
        // Chooses the Material layout only when the theme resolves both styled attributes;
        // otherwise the older design layout is used.
        final boolean isBackportResource = maxWidthId != -1 && maxHeightId != -1;
        // The TypedArray must be recycled after both ids are read, and no reads may follow.
        ta.recycle();

        final SnackbarContentLayout content = (SnackbarContentLayout) inflater.inflate(isBackportResource ? R.layout.mtrl_layout_snackbar_include : R.layout.design_layout_snackbar_include, Decorvew, false);
        final Snackbar snackbar = new Snackbar(context, Decorvew, content, content);
        final TextView textView = ((SnackbarContentLayout) snackbar.c.getChildAt(0)).getMessageView();

        textView.setText(text);
        BaseTransientBottomBar$c barCallback = snackbar.m;
        // A duration of -1 keeps the bar shown until it is dismissed or replaced.
        snackbar.e = -1;
        int duration = snackbar.g();
        com.google.android.material.snackbar.i_2 manager = com.google.android.material.snackbar.i_2.b();
        // Every change to the current and next records happens under the manager lock, so shows
        // and dismissals from other bars cannot interleave.
        synchronized (manager.a) {
            if (manager.c(barCallback)) {
                // Means we're already the current Snackbar...
                com.google.android.material.snackbar.i_2.c_2 record = manager.c;
                record.b = duration;

                // Make sure we remove any timeouts for the Snackbar
                manager.b.removeCallbacksAndMessages(record);
                manager.d(manager.c);
                return;
            } else if (manager.d != null && barCallback != null && manager.d.a.get() == barCallback) {
                // Means we're already the next Snackbar...
                manager.d.b = duration;
            } else {
                // Else, we need to create a new record and queue it
                manager.d = new com.google.android.material.snackbar.i_2.c_2(duration, barCallback);
            }

            // When the current bar accepts a dismiss request, this one waits as "next" and is
            // shown later by the manager.
            if (manager.c != null && manager.a(manager.c, 4)) {
                // If we currently have a Snackbar, try and cancel it and wait in line
                return;
            } else {
                // Clear out the current snackbar
                manager.c = null;
                // Otherwise, just show it now
                com.google.android.material.snackbar.i_2.c_2 record = manager.d;
                if (record != null) {
                    manager.c = record;
                    manager.d = null;

                    final com.google.android.material.snackbar.i_2.b_2 callback = record.a.get();
                    // The record holds its callback weakly, so the bar's view may already be gone.
                    if (callback != null) {
                        callback.show();
                    } else {
                        // The callback doesn't exist any more, clear out the Snackbar
                        manager.c = null;
                    }
                }
            }
        }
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
