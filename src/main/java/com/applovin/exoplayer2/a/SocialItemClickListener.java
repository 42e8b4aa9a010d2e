package com.applovin.exoplayer2.a;

import app.social.SocialAdapter;

/**
 * The social adapter's click listener; fragment holds the page fragment that opens the tapped link.
 */
public final class SocialItemClickListener implements SocialAdapter.ItemClickListener {
    /**
     * Held as Object, so any use has to cast it.
     */
    public final Object fragment;

    public SocialItemClickListener(Object fragment) {
        this.fragment = fragment;
    }
}
