// Stand-in for the AppLovin MAX SDK's banner view: never fills, so it shows nothing.
package com.applovin.mediation.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MaxAdView extends FrameLayout {
    public boolean autoRefresh;

    public MaxAdView(Context context) {
        super(context);
    }

    public MaxAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only sets the flag; nothing reloads, since no ad ever loads.
     */
    public void startAutoRefresh() {
        autoRefresh = true;
    }

    /** No ad is ever served, so the view stays empty. */
    public void loadAd() {
    }

    public void destroy() {
        autoRefresh = false;
        removeAllViews();
    }
}
