/*
 * Background HTTP download of one URL into the request's temp file, with throttled progress
 * reported to the UI thread. doInBackground opens the connection, sorts failures to decide whether
 * a retry makes sense, streams the body and closes everything. On success it moves the temp file
 * to the final path. onPostExecute posts CacheTask when the download failed and may be retried,
 * otherwise CacheStoreTask, to the downloader's looper and then notifies the UI thread;
 * onCancelled posts its own follow-up tasks instead.
 */
package com.mimezo.tasks2;

import android.os.AsyncTask;
import android.os.SystemClock;

import com.mimezo.cdn.GetWebFile;
import com.mimezo.tgnet.ConnectionsManager;
import com.mimezo.schema.InputNotifyPeer;
import com.mimezo.tasks.CacheStoreTask;
import com.mimezo.tasks.StaticInitializer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Map;

public final class TileDownloadTask extends AsyncTask {

    public static final int status = 0;
    public final ImageLoaderHelper downloader;
    /**
     * Elapsed-realtime millis of the last progress post; 0 means none has been posted yet.
     */
    public long lastProgressTime;
    public RandomAccessFile outputFile;
    public String overrideUrl;
    /**
     * 0 means the size is unknown. doInBackground then tries the Content-Length header, and
     * progress is reported only for a nonzero size.
     */
    public int contentLength;
    public HttpURLConnection connection;
    public final TileRequest request;
    /**
     * Starts true and is cleared by failures treated as permanent. onPostExecute reads it to
     * choose the follow-up task.
     */
    public boolean retryable;

    public TileDownloadTask(ImageLoaderHelper downloader, TileRequest request, int contentLength) {
        retryable = true;
        this.downloader = downloader;
        this.request = request;
        this.contentLength = contentLength;
    }

    public TileDownloadTask(ImageLoaderHelper downloader, TileRequest request, String overrideUrl) {
        retryable = true;
        this.downloader = downloader;
        this.request = request;
        contentLength = 0;
        this.overrideUrl = overrideUrl;
    }

    public void reportProgress(long latest, long total) {
        long time = SystemClock.elapsedRealtime();
        // Posts at most about once per 100 ms, but always the first time and whenever latest
        // equals total. Example: with the last post at 1000, the test 1000 < 950 fails at 1050 and
        // nothing is posted; at 1101 the test 1000 < 1001 holds and it posts.
        if (latest == total || lastProgressTime == 0 || lastProgressTime < time - 100) {
            lastProgressTime = time;
            SecureRandoms.uiThread.post(new ProgressRunnable(this, latest, total, 0));
        }
    }

    @Override
    public Object doInBackground(Object[] objArr) {
        boolean result = false;
        if (isCancelled()) {
            return false;
        }
        InputStream inputStream = null;
        try {
            String url = request.source.url;
            // For these two map URL prefixes, on network type 3 or 4 with a pending entry, a
            // GetWebFile request with offset and limit 0 is sent for that entry's location. The
            // HTTP download below still proceeds.
            if (url.startsWith("https://static-maps") || url.startsWith("https://maps.googleapis")) {
                MessagesController controller = MessagesController.forAccount(request.accountId);
                int type = controller.networkType;
                if (type == 3 || type == 4) {
                    PendingDownload pending = (PendingDownload) downloader.pendingDownloads.get(url);
                    if (pending != null) {
                        // This local shadows the request field, so the account id is read through
                        // this.request.
                        GetWebFile request = new GetWebFile();
                        InputNotifyPeer peer = pending.peer;
                        request.location = peer;
                        request.offset = 0;
                        request.limit = 0;
                        ConnectionsManager.getInstance(this.request.accountId).sendRequest(request, new StaticInitializer(4), 0);
                    }
                }
            }
            // overrideUrl wins over the request URL when it is set.
            URL url1 = new URL(overrideUrl != null ? overrideUrl : url);
            connection = (HttpURLConnection) url1.openConnection();
            connection.addRequestProperty("User-Agent", "Mozilla/5.0 (iPhone; CPU iPhone OS 10_0 like Mac OS X) AppleWebKit/602.1.38 (KHTML, like Gecko) Version/10.0 Mobile/14A5297c Safari/602.1");
            // Connect and read each give up after 5 seconds and raise SocketTimeoutException.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setInstanceFollowRedirects(true);
            // If the task is already cancelled, no connect happens, no stream or file is opened,
            // and the task ends with false.
            if (!isCancelled()) {
                connection.connect();
                inputStream = connection.getInputStream();
                // Mode rws writes content and metadata to storage synchronously on each write.
                outputFile = new RandomAccessFile(request.tempFile, "rws");
            }
        } catch (Throwable exception) {
            // These failures mark the download as not retryable: a timeout while the network is
            // up, an unknown host, a connection reset, or a FileNotFoundException, which
            // HttpURLConnection throws from getInputStream for error statuses such as 404. Other
            // failures keep retryable true.
            if (exception instanceof SocketTimeoutException) {
                if (AppContext.isNetworkAvailable()) {
                    retryable = false;
                }
            } else if (exception instanceof UnknownHostException) {
                retryable = false;
            } else if (exception instanceof SocketException) {
                if (exception.getMessage() != null && exception.getMessage().contains("ECONNRESET")) {
                    retryable = false;
                }
            } else if (exception instanceof FileNotFoundException) {
                retryable = false;
            }
            Logger2.logException(exception);
        }
        if (!isCancelled()) {
            try {
                if (connection != null) {
                    int code = connection.getResponseCode();
                    // Any status other than 200, 202 or 304 is treated as permanent.
                    if (code != 200 && code != 202 && code != 304) {
                        retryable = false;
                    }
                }
            } catch (Exception error) {
                Logger2.logException(error);
            }
            // The header is read only when no size was given to the constructor.
            if (contentLength == 0 && connection != null) {
                try {
                    final Map<String, List<String>> headers = connection.getHeaderFields();
                    if (headers != null) {
                        final List<String> values = headers.get("content-Length");
                        if (values != null && !values.isEmpty()) {
                            String length = values.get(0);
                            if (length != null) {
                                contentLength = SecureRandoms.parseInt(length);
                            }
                        }
                    }
                } catch (Exception error) {
                    Logger2.logException(error);
                }
            }
            if (inputStream != null) {
                try {
                    // Reads 8 KB at a time until end of stream, cancellation, a zero-length read
                    // or an error; only end of stream sets the result to true. Example: a size of
                    // 20000 with reads of 8192, 8192 and 3616 reports 8192, 16384 and 20000, then
                    // -1 reports 20000 of 20000 again.
                    byte[] buffer = new byte[8192];
                    int totalRead = 0;
                    while (true) {
                        if (isCancelled()) {
                            break;
                        }
                        try {
                            int read = inputStream.read(buffer);
                            if (read > 0) {
                                totalRead += read;
                                outputFile.write(buffer, 0, read);
                                if (contentLength != 0) {
                                    reportProgress(totalRead, contentLength);
                                }
                            } else if (read == -1) {
                                result = true;
                                if (contentLength != 0) {
                                    reportProgress(contentLength, contentLength);
                                }
                                break;
                            } else {
                                break;
                            }
                        } catch (Exception error) {
                            Logger2.logException(error);
                            break;
                        }
                    }
                } catch (Throwable error) {
                    Logger2.logException(error);
                }
            }
        }
        // Each resource is released in its own try, so a failure closing the file doesn't stop the
        // disconnect or the stream close.
        try {
            if (outputFile != null) {
                outputFile.close();
                outputFile = null;
            }
        } catch (Throwable error) {
            Logger2.logException(error);
        }
        try {
            HttpURLConnection connection1 = this.connection;
            if (connection1 != null) {
                connection1.disconnect();
            }
        } catch (Throwable ignored) {
        }
        try {
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (Throwable error) {
            Logger2.logException(error);
        }
        if (result) {
            File temp = request.tempFile;
            if (temp != null) {
                // If the rename fails, finalFile is pointed at the temp file so later steps still
                // find the downloaded data.
                if (!temp.renameTo(request.finalFile)) {
                    request.finalFile = request.tempFile;
                }
            }
        }
        return result;
    }

    @Override
    public void onCancelled() {
        // Cancellation posts DelayedAction mode 0 on the downloader's looper and mode 1 on the UI
        // thread, in place of the onPostExecute tasks.
        downloader.looper.post(new DelayedAction(this, 0));
        SecureRandoms.uiThread.post(new DelayedAction(this, 1));
    }

    @Override
    public void onPostExecute(Object o) {
        Boolean completed = (Boolean) o;
        // Only a failed download that may be retried posts CacheTask. Success and non-retryable
        // failures both post CacheStoreTask with finalFile.
        if (!completed && retryable) {
            ImageLoaderHelper loaderHelper = downloader;
            String key = request.key;
            loaderHelper.looper.post(new CacheTask(loaderHelper, key, 0));
        } else {
            ImageLoaderHelper loaderHelper = downloader;
            String key = request.key;
            File file = request.finalFile;
            loaderHelper.looper.post(new CacheStoreTask(loaderHelper, key, 0, file, 5));
        }
        // After the cache task, the UI thread gets the outcome and the looper gets DelayedAction
        // mode 2.
        SecureRandoms.uiThread.post(new DeferredAction2(this, completed, 0));
        downloader.looper.post(new DelayedAction(this, 2));
    }
}
