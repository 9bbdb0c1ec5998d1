/*
 * Carries the bundle for a repeated goods search; the event stores it and hands back that same
 * instance.
 */
package net.selrozo.b2b2c.android.event;

import android.os.Bundle;

/**
 * Search goods again with the category chosen; the bundle holds "cat" and "catname".
 */
public class SearchGoodsEvent {
    private Bundle bundle;

    public SearchGoodsEvent(Bundle bundle) {
        this.bundle = bundle;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
