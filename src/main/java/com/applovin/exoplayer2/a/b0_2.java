package com.applovin.exoplayer2.a;

import app.social.SocialAdapter;

/**
 * The social adapter's click listener; c holds the page fragment that opens the tapped link.
 */
public final class b0_2 implements SocialAdapter.ItemClickListener {
    public final Object c;

    public b0_2(Object c) {
        this.c = c;
    }
}
