/*
 * Copies files in 4096-byte steps, posting percentage progress to the UI thread, and tracks remote
 * downloads through notifications. The progress field accumulates an equal share of 100 per
 * finished item in items, so each copy reports its partial progress on top of the files already
 * done. didReceivedNotification drops finished or failed paths from activeDownloads and counts
 * down completionLatch for each, so a waiting thread learns when the tracked downloads are over.
 * Setting cancelled stops a copy between steps.
 */
package com.mimezo.tasks2;

import android.app.DownloadManager;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.mimezo.ui.ActionBar.AlertDialog;
import com.mimezo.util.ByteArrayFormatter;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

public final class FileCopyTask implements NotificationListener {
    public AlertDialog context;
    public boolean cancelled;
    public float progress;
    public TransferTask task;
    public boolean moveFile;
    public HashMap activeDownloads;
    public boolean finished;
    public CountDownLatch completionLatch;
    public ArrayList items;
    public int requestCount;
    public AccountInstance listener;

    /**
     * Returns with the target untouched when the source passes the first isLocalFile check. On
     * cancellation or any exception, the partly written target is deleted at the end.
     */
    public final void copyWithProgress(File file, File file2, String str) {
        if (AndroidUtilities.isLocalFile(Uri.fromFile(file), 0)) {
            return;
        }
        try (FileInputStream stream = new FileInputStream(file);
             FileChannel source = stream.getChannel();
             FileChannel destination = new FileOutputStream(file2).getChannel()) {
            long size = source.size();
            try {
                // Reads the stream's numeric descriptor through reflection for a second
                // isLocalFile check. If it passes, a CopyStateTask with 2 is posted when a dialog
                // exists, and the method returns without reaching the delete. Reflection failures
                // are only logged, and the copy goes on.
                if (AndroidUtilities.isLocalFile(null, (Integer) FileDescriptor.class.getDeclaredMethod("getInt$", new Class[0]).invoke(stream.getFD(), new Object[0]))) {
                    if (this.context != null) {
                        AndroidUtilities.runOnUiThread(new CopyStateTask(this, 2));
                    }
                    return;
                }
            } catch (Throwable th) {
                Logger2.log(th);
            }
            long j2 = 0;
            long next;
            for (long j = 0; j < size && !this.cancelled; j = next) {
                destination.transferFrom(source, j, Math.min(4096L, size - j));
                next = j + 4096;
                // Reports at most once per 500 ms, and always on the last step. For example, with
                // 4 items, progress 25 and j at half the size, 25*0.5+25 posts 37.
                if (next >= size || j2 <= SystemClock.elapsedRealtime() - 500) {
                    j2 = SystemClock.elapsedRealtime();
                    AndroidUtilities.runOnUiThread(new CopyProgressTask(this, (int) (100.0f / this.items.size() * j / size + this.progress), 1));
                }
            }
            if (!this.cancelled) {
                // When moving, the source is deleted; otherwise the copy is registered with the
                // system DownloadManager as a completed download.
                if (this.moveFile) {
                    AndroidUtilities.deleteFile(file);
                } else {
                    DownloadManager downloadManager = (DownloadManager) AppContext.context.getSystemService("download");
                    String mimeType;
                    // With no type given, the type comes from the lowercased text after the last
                    // '.' in the target name. It falls back to text/plain when there is no dot or
                    // the extension is unknown.
                    if (TextUtils.isEmpty(str)) {
                        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
                        String name = file2.getName();
                        int lastIndexOf = name.lastIndexOf(46);
                        if (lastIndexOf != -1) {
                            String fromExtension = mimeTypeMap.getMimeTypeFromExtension(name.substring(lastIndexOf + 1).toLowerCase());
                            mimeType = TextUtils.isEmpty(fromExtension) ? "text/plain" : fromExtension;
                        } else {
                            mimeType = "text/plain";
                        }
                    } else {
                        mimeType = str;
                    }
                    downloadManager.addCompletedDownload(file2.getName(), file2.getName(), false, mimeType, file2.getAbsolutePath(), file2.length(), true);
                }
                // Each finished file adds an equal share (25 with four items), and the new total
                // is posted.
                this.progress += 100.0f / ((float) this.items.size());
                AndroidUtilities.runOnUiThread(new CopyProgressTask(this, (int) this.progress, 2));
                return;
            }
        } catch (Exception e) {
            Logger2.log(e);
        }
        file2.delete();
    }

    @Override
    public final void didReceivedNotification(int i, int i2, Object... objArr) {
        HashMap hashMap = this.activeDownloads;
        // Loaded and failed notices both fall through to the removal below. Progress is reported
        // only for paths still tracked, using the loaded and total byte counts in objArr[1] and
        // objArr[2].
        if (i != NotificationCenter.fileLoaded) {
            if (i != NotificationCenter.fileFailed) {
                if (i == NotificationCenter.fileProgress && hashMap.containsKey((String) objArr[0])) {
                    float fraction = (float) ((Long) objArr[1]).longValue() / ((Long) objArr[2]).longValue();
                    int b = (int) ByteArrayFormatter.computeProgress(fraction, this.items.size(), 100.0f, this.progress);
                    AndroidUtilities.runOnUiThread(new CopyProgressTask(this, b, 0));
                }
                return;
            }
        }
        // The latch is counted down only when the path was still tracked, so repeated notices for
        // one path count once.
        if (hashMap.remove((String) objArr[0]) != null) {
            this.completionLatch.countDown();
        }
    }
}
