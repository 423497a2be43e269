/*
 * One step of a tile download, chosen by kind. Kinds 0 and 2 make the downloader process its
 * queue. Kind 1 removes the request key from the active requests and schedules kind 3 on the UI
 * thread. Kind 3 and any other value post notification 95 with the request key and 1.
 */
package com.mimezo.tasks2;

public final class DelayedAction implements Runnable {
    public final int kind;
    public final TileDownloadTask host;

    public DelayedAction(TileDownloadTask tileDownloadTask, int kind) {
        this.kind = kind;
        this.host = tileDownloadTask;
    }

    @Override
    public final void run() {
        int i = kind;
        TileDownloadTask tileDownloadTask = host;
        switch (i) {
            case 0:
            case 2:
                ImageLoaderHelper imageLoader = tileDownloadTask.downloader;
                ThreadLocal threadLocal = ImageLoaderHelper.LOCAL_STATE;
                imageLoader.processQueue(true);
                return;
            case 1:
                tileDownloadTask.downloader.activeRequests.remove(tileDownloadTask.request.key);
                AndroidUtilities.runOnUIThread(new DelayedAction(tileDownloadTask, 3));
                return;
            default:
                TileRequest request = tileDownloadTask.request;
                NotificationCenter.getInstance(request.account).postNotificationName(95, request.key, 1);
                return;
        }
    }
}
