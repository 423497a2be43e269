/*
 * Finishes a tile download in two hops. Mode 0 removes the request key from the downloader's
 * active requests on the current thread, then reposts itself as mode 1 on the UI thread. Mode 1
 * posts notification 94 with the key and count when value is true, otherwise 95 with the key and
 * 2; value must be non-null there because it is unboxed.
 */
package com.mimezo.tasks2;

public final class DeferredAction2 implements Runnable {
    public final int mode;
    public final TileDownloadTask holder;
    public final Boolean value;

    public DeferredAction2(TileDownloadTask holder, Boolean value, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.value = value;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Boolean value = this.value;
        TileDownloadTask tileDownloadTask = this.holder;
        switch (mode) {
            case 0: {
                tileDownloadTask.downloader.activeRequests.remove(tileDownloadTask.request.key);
                AndroidUtilities.postToUi(new DeferredAction2(tileDownloadTask, value, 1));
                return;
            }
            default: {
                TileRequest request = tileDownloadTask.request;
                if (value.booleanValue()) {
                    NotificationCenter.getInstance(request.accountId).post(94, request.key, request.count);
                    return;
                }
                NotificationCenter.getInstance(request.accountId).post(95, request.key, 2);
                return;
            }
        }
    }
}
