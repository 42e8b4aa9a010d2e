package utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a pushed message's link in a viewer app (title and mode are not needed for that).
 */
public final class LinkOpener implements Runnable {
    public final String link;
    public final Activity activity;

    public LinkOpener(String title, String link, Activity activity, int mode) {
        this.link = link;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Throws ActivityNotFoundException when no installed app handles the link.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }
}
