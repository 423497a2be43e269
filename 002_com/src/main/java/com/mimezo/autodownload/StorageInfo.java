/*
 * Measures the total and free space of the storage volume the app writes to. refreshStorageStats
 * derives volume roots from the app's external files directories. It picks the root matching the
 * saved storage folder, or the first root when none is saved, and reads that root's size with
 * StatFs. The byte counters start at -1; refreshStorageStats writes only totalBytes and freeBytes,
 * and only on a successful read.
 */
package com.mimezo.autodownload;

import com.mimezo.messenger.SharedConfig;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import com.mimezo.logging.AndroidLogger;
import com.mimezo.tasks2.AppContext;
import com.mimezo.messenger.BuildVars;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

public final class StorageInfo {

    public final CacheDirectory[] providers;
    public final AtomicBoolean firstRun;
    public final AtomicBoolean running;

    public long totalBytes;
    public long freeBytes;
    public long cachedBytes;

    public StorageInfo() {
        this.providers = new CacheDirectory[]{
                new ExternalCacheDir(),
                new RootCacheDir(),
                new TempCacheDir(),
                new MediaCacheDir(),
                new SecondaryMediaCacheDir(),
                new AnimationCacheDir(),
                new InternalCacheDir(),
                new LogsDir()
        };
        this.firstRun = new AtomicBoolean(true);
        this.running = new AtomicBoolean(false);
        this.totalBytes = -1L;
        this.freeBytes = -1L;
        this.cachedBytes = -1L;
    }

    public final void refreshStorageStats() {
        ArrayList storageRoots = new ArrayList();
        Context storage = AppContext.applicationContext;

        File[] paths = storage != null ? storage.getExternalFilesDirs(null) : null;
        if (paths != null) {
            for (File dir : paths) {
                if (dir != null) {
                    String path = dir.getAbsolutePath();
                    if (path != null) {
                        // Each path is cut before /Android to get its volume root, e.g.
                        // /storage/emulated/0/Android/data/<pkg>/files gives /storage/emulated/0;
                        // paths without /Android are skipped.
                        int locked = path.indexOf("/Android");
                        if (locked >= 0) {
                            String root = path.substring(0, locked);
                            storageRoots.add(new File(root));
                        }
                    }
                }
            }
        }

        // With no usable path, the primary external storage directory becomes the only root.
        if (storageRoots.isEmpty()) {
            File resolvedPrimary = Environment.getExternalStorageDirectory();
            storageRoots.add(resolvedPrimary);
        }

        File selected = null;
        if (SharedConfig.storageCacheDir != null && SharedConfig.storageCacheDir.length() != 0) {
            Object results = storageRoots;
            Iterator iterator = ((Iterable) results).iterator();

            // The update step resets selected after each non-matching root, so when no root starts
            // with the saved folder nothing is selected and no stats are read.
            for (; iterator.hasNext(); selected = null) {
                Object element = iterator.next();
                File candidate = (File) element;
                String featured = candidate.getAbsolutePath();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(featured, "getAbsolutePath(...)");
                String storageDir = SharedConfig.storageCacheDir;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(storageDir, "storageCacheDir");
                if (featured.startsWith(storageDir)) {
                    selected = (File) element;
                    break;
                }
            }
        } else {
            selected = (File) storageRoots.get(0);
        }

        if (selected != null) {
            try {
                StatFs stats = new StatFs(selected.getPath());
                // Sizes are block counts times block size in bytes; free uses the blocks available
                // to applications.
                this.totalBytes = stats.getBlockCountLong() * stats.getBlockSizeLong();
                long available = stats.getAvailableBlocksLong();
                this.freeBytes = available * stats.getBlockSizeLong();
            } catch (Exception error) {
                if (BuildVars.LOGS_ENABLED) {
                    AndroidLogger.defaultLogger.exception(error);
                }
            }
        }
    }
}
