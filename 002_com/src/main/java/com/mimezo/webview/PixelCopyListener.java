/*
 * Receives the outcome of a PixelCopy request and completes a snapshot. The bitmap it holds is the
 * copy target. On success that bitmap goes straight to the SnapshotCallback; on any other result
 * code the host captures the screenshot by its fallback path, using the same callback.
 */
package com.mimezo.webview;

import android.graphics.Bitmap;
import android.view.PixelCopy;

import com.mimezo.logging.BaseLogger;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.messenger.BuildVars;

public final class PixelCopyListener implements PixelCopy.OnPixelCopyFinishedListener {
    public final DiscoverWebView host;
    public final SnapshotCallback callback;
    public final Bitmap bitmap;

    public PixelCopyListener(DiscoverWebView host, SnapshotCallback snapshot, Bitmap bitmap) {
        this.host = host;
        this.callback = snapshot;
        this.bitmap = bitmap;
    }

    @Override
    public final void onPixelCopyFinished(int result) {
        DiscoverWebView host = this.host;
        SnapshotCallback callback = this.callback;
        Bitmap bitmap = this.bitmap;

        if (BuildVars.LOGS_ENABLED) {
            // The message is built only when BuildVars.LOGS_ENABLED is set.
            BaseLogger logger = ToStringHelper.loggerFor(host);
            StringBuilder message = new StringBuilder();
            message.append("PixleCopy completed (code = ").append(result);
            message.append(", ok = ").append(result == PixelCopy.SUCCESS);
            message.append(')');
            logger.debug(message.toString());
        }

        if (result == PixelCopy.SUCCESS) {
            // The copy has now filled the bitmap, and it is passed on unchanged.
            callback.extract(bitmap);
        } else {
            // The fallback receives the same callback, so the snapshot event is still produced if
            // that path succeeds.
            host.captureScreenshotFallback(callback);
        }
    }


}
