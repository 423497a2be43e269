package com.mimezo.tasks2;

import android.content.Context;

import com.mimezo.messenger.SharedConfig;

import java.io.File;

/**
 * The app's storage folders by type, as the cache settings read them: 0 the root of the app's files
 * (external when mounted, on the chosen storage, else internal), 1 the internal cache, 2 the temporary folder in the internal
 * cache, 3 the media folder under the root, 4 the external cache (internal when none is mounted).
 */
public class FileUtils {

    /** Returns the folder of the given type, made if missing; null without a context or for an unknown type. */
    public static File checkDirectory(int type) {
        Context context = AppContext.applicationContext;
        if (context == null) {
            return null;
        }
        File directory;
        switch (type) {
            case 0:
                directory = context.getExternalFilesDir(null);
                // On the storage the data settings chose (SharedConfig.storageCacheDir), when it is there.
                String chosen = SharedConfig.storageCacheDir;
                for (File dir : chosen == null || chosen.isEmpty() ? new File[0] : context.getExternalFilesDirs(null)) {
                    if (dir != null && dir.getAbsolutePath().startsWith(chosen)) {
                        directory = dir;
                    }
                }
                if (directory == null) {
                    directory = context.getFilesDir();
                }
                break;
            case 1:
                directory = context.getCacheDir();
                break;
            case 2:
                directory = new File(context.getCacheDir(), "temp");
                break;
            case 3:
                File root = checkDirectory(0);
                directory = root == null ? null : new File(root, "media");
                break;
            case 4:
                directory = context.getExternalCacheDir();
                if (directory == null) {
                    directory = context.getCacheDir();
                }
                break;
            default:
                return null;
        }
        if (directory != null) {
            directory.mkdirs();
        }
        return directory;
    }
}
