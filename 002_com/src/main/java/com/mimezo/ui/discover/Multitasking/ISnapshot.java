/*
 * Getters for a saved snapshot's key, name, URL, screenshot, icon bitmap and saved Bundle state.
 */
package com.mimezo.ui.Discover.Multitasking;

import android.graphics.Bitmap;
import android.os.Bundle;

public interface ISnapshot {
    String getUrl();
    Bitmap getScreenshot();
    String getName();
    Bitmap getIconBitmap();
    String getKey();
    Bundle getState();
}
