/*
 * Holds a snapshot's values, all set in the constructor and returned by the getters exactly as
 * given.
 */
package com.mimezo.ui.Discover.Multitasking;

import android.graphics.Bitmap;
import android.os.Bundle;

public class Snapshot implements ISnapshot {
    private final String key;
    private final String url;
    private final String name;
    private final Bundle state;
    private Bitmap screenshot;
    private Bitmap iconBitmap;

    /**
     * Name comes before url in the parameters, unlike the field order; updateState relies on this
     * when passing the new path as the url.
     */
    public Snapshot(String key, String name, String url, Bitmap screenshot, Bitmap iconBitmap, Bundle state) {
        this.url = url;
        this.screenshot = screenshot;
        this.key = key;
        this.name = name;
        this.iconBitmap = iconBitmap;
        this.state = state;
    }

    public String getUrl() {
        return url;
    }

    public Bitmap getScreenshot() {
        return screenshot;
    }

    public String getName() {
        return name;
    }

    public Bitmap getIconBitmap() {
        return iconBitmap;
    }

    public String getKey() {
        return key;
    }
    public Bundle getState() {
        return state;
    }
}
