/*
 * Manages the cache subdirectory that holds call log files and caps how many it keeps. Both path
 * getters resolve the directory and trim it to 20 files before returning a path, and they return
 * null when no application context is set. Trimming counts every file in the directory, whatever
 * its kind.
 */
package com.mimezo.voip;

import android.content.Context;

import com.mimezo.tasks2.AppContext;
import com.mimezo.messenger.BuildVars;
import kotlin.collections.CollectionsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public abstract class VoipLogFiles {
    // Deletes the least recently modified files until at most maxFiles remain.
    public static void trimOldFiles(File dir, int maxFiles) {
        boolean debug = BuildVars.LOGS_ENABLED;
        File[] files = dir.listFiles();
        // listFiles returns null when the path is not a readable directory, and then there is
        // nothing to trim.
        if (files == null) {
            return;
        }
        ArrayList arrayList = CollectionsKt.arrayListOf(files);
        // Each pass scans the whole list for the oldest file. Strict comparison keeps the first
        // one found on a tie. For example, 23 files with maxFiles 20 take three passes and remove
        // the three oldest.
        while (arrayList.size() > maxFiles) {
            Iterator it = arrayList.iterator();
            File file = !it.hasNext() ? null : (File) it.next();
            if (it.hasNext()) {
                long lastModified = file.lastModified();
                do {
                    File next = (File) it.next();
                    long lastModified2 = next.lastModified();
                    if (lastModified > lastModified2) {
                        file = next;
                        lastModified = lastModified2;
                    }
                } while (it.hasNext());
            }
            File file2 = file;
            if (file2 != null) {
                file2.delete();
                // The entry leaves the list whether or not delete succeeds, so the list shrinks on
                // every pass.
                arrayList.remove(file2);
            }
        }
    }

    public static File getLogDirectory() {
        Context context = AppContext.applicationContext;
        if (context == null) {
            return null;
        }
        File file = new File(context.getCacheDir(), "voip_logs");
        if (!file.exists()) {
            // The directory is created on demand, so the first caller makes it.
            file.mkdirs();
        }
        return file;
    }

    public static String getProtoFilePath(long id) {
        File logDirectory = getLogDirectory();
        if (logDirectory == null) {
            return null;
        }
        // The trim runs before the new name is produced, so once the caller writes that file the
        // directory can hold 21 files.
        trimOldFiles(logDirectory, 20);
        return new File(logDirectory, id + ".pb.bin").getAbsolutePath();
    }

    public static String getLogFilePath(long id, boolean stats) {
        File logDirectory = getLogDirectory();
        if (logDirectory == null) {
            return null;
        }
        trimOldFiles(logDirectory, 20);
        StringBuilder sb = new StringBuilder();
        sb.append(id);
        // For id 42 this yields 42_stats.json when stats is set, or 42.log otherwise.
        sb.append(stats ? "_stats.json" : ".log");
        return new File(logDirectory, sb.toString()).getAbsolutePath();
    }
}
