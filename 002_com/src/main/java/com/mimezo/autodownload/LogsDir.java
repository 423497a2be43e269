/*
 * Locates the logs folder under the app's external files directory, creating it on every call. It
 * yields null, and so a size of 0, when the app context or that directory is missing.
 */
package com.mimezo.autodownload;

import android.content.Context;

import com.mimezo.tasks2.AppContext;

import java.io.File;

public final class LogsDir extends CacheDirectory {
    @Override // com.mimezo.autodownload.CacheDirectory
    public final File getDirectory() {
        Context context = AppContext.applicationContext;
        if (context == null) {
            return null;
        }
        File externalFilesDir = context.getExternalFilesDir(null);
        if (externalFilesDir == null) {
            return null;
        }
        File directory = new File(externalFilesDir.getAbsolutePath() + "/logs");
        directory.mkdirs();
        return directory;
    }
}
