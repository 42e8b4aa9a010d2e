/*
 * Handles a tap on a social link row. It reads the adapter's click listener at click time, takes
 * the fragment from it, and starts an ACTION_VIEW intent for the link's URL. Nothing happens while
 * the adapter has no listener set.
 */
package app.social;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.applovin.exoplayer2.a.SocialItemClickListener;
import com.safedk.android.utils.Logger;

import fragments.ContentDialogFragment;

import models.SocialLink;

public final class OpenLinkListener implements View.OnClickListener{

    public final SocialLink socialLink;
    public final SocialAdapter socialAdapter;

    public OpenLinkListener(SocialAdapter socialAdapter, SocialLink socialLink, int position) {
        this.socialAdapter = socialAdapter;
        this.socialLink = socialLink;
    }

    @Override
    public void onClick(View v) {
        // Read at click time, so a listener assigned after the row was bound still takes effect.
        SocialAdapter.ItemClickListener clickListener = socialAdapter.clickListener;
        if (clickListener != null) {
            // The listener holds the fragment that opens the link
            ContentDialogFragment fragment = (ContentDialogFragment) ((SocialItemClickListener) clickListener).fragment;
            startFragmentActivity(fragment,
                    new Intent("android.intent.action.VIEW", Uri.parse(socialLink.url)));
        }
    }

    /**
     * Logs a fixed message on every call, then starts the activity from the fragment; a null
     * intent is skipped after logging.
     */
    public static void startFragmentActivity(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
}
