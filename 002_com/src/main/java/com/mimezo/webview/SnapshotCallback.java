/*
 * Turns a captured bitmap into a pending-snapshot event. It keeps the page title, subtitle, source
 * url, extras and thumbnail given at construction. When extract receives the screenshot, it posts
 * all of them together on the event bus of the host fragment's current account.
 */
package com.mimezo.webview;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.mimezo.callbacks2.Extractor;
import com.mimezo.core2.Unit;
import com.mimezo.discover.AppPendingSnapshot;
import com.mimezo.events2.OnDiscoverSnapshotCaptured;
import com.mimezo.tasks2.AccountInstance;

public final class SnapshotCallback implements Extractor {
    public final Bundle extras;
    public final DiscoverWebView host;

    public final String subtitle;
    public final Bitmap thumbnail;
    public final String title;
    public final String url;

    public SnapshotCallback(DiscoverWebView host, String title, String subtitle, String src, Bundle bundle, Bitmap bitmap) {
        this.host = host;
        this.title = title;
        this.subtitle = subtitle;
        this.url = src;
        this.extras = bundle;
        this.thumbnail = bitmap;
    }

    @Override
    public final Object extract(Object obj) {
        // The argument must be a Bitmap; anything else fails the cast.
        Bitmap bmp = (Bitmap) obj;
        // When the host's pageUrl is set, it replaces title as the first value of the snapshot.
        AccountInstance.getInstance(host.parentFragment.currentAccount).getEventBus().post(new OnDiscoverSnapshotCaptured(new AppPendingSnapshot(host.pageUrl != null ? host.pageUrl : title, subtitle, url, extras, thumbnail, bmp)));
        return Unit.INSTANCE;
    }
}
