/*
 * Holds the bundle of a picture-view request; BaseBargainActivity fills it and posts the event on
 * the default EventBus.
 */
package net.selrozo.b2b2c.android.event;

import android.os.Bundle;

/**
 * Open the big-picture view; the bundle holds "page" (1-based) and "picList" (comma-separated URLs).
 */
public class BrowseImagePageEvent {
    private Bundle bundle;

    public BrowseImagePageEvent(Bundle bundle) {
        this.bundle = bundle;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
