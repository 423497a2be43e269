/*
 * Resolves one host name on a background thread, first through an HTTPS JSON DNS query for A
 * records and, when that yields nothing, through the system resolver. DnsResolver.resolve creates
 * the task, registers it in DnsResolver.pending and appends callbacks. doInBackground builds a
 * ResolvedDomain stamped with the elapsed-realtime clock. onPostExecute stores a non-null result
 * in DnsResolver.cache, drops the pending entry and hands the result, possibly null, to every
 * queued callback.
 */
package com.mimezo.dns;

import android.os.AsyncTask;
import android.os.SystemClock;

import com.mimezo.callbacks2.Extractor;
import com.mimezo.gestures.GestureExclusionRects;
import com.mimezo.logging.AndroidLogger;
import com.mimezo.messenger.BuildVars;
import kotlin.jvm.internal.Intrinsics;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DnsLookupTask extends AsyncTask {
    public final String host;
    /**
     * Filled by DnsResolver.resolve with every caller waiting on this host; each entry is invoked
     * once, in onPostExecute.
     */
    public final ArrayList callbacks;

    public DnsLookupTask(String host) {
        this.host = host;
        this.callbacks = new ArrayList();
    }

    @Override // android.os.AsyncTask
    public final Object doInBackground(Object[] params) {
        ResolvedDomain resolvedDomain;
        Void[] voids = (Void[]) params;
        String domain = this.host;
        Intrinsics.checkNotNullParameter(voids, "voids");
        ResolvedDomain result = null;
        InputStream inputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;

        // Resolve over DNS-over-HTTPS first, falling back to the system resolver below.
        try {
            URLConnection connection = new URL("https://www.google.com/resolve?name=" + domain + "&type=A").openConnection();
            connection.setRequestProperty("User-Agent", "Mozilla/5.0 (iPhone; CPU iPhone OS 10_0 like Mac OS X) AppleWebKit/602.1.38 (KHTML, like Gecko) Version/10.0 Mobile/14A5297c Safari/602.1");
            connection.setRequestProperty("Host", "dns.google.com");
            // A one-second connect timeout and a two-second read timeout keep a stalled HTTPS
            // query short; the resulting exception lands in the outer catch, and the system
            // resolver is tried instead.
            connection.setConnectTimeout(1000);
            connection.setReadTimeout(2000);
            connection.connect();

            inputStream = connection.getInputStream();
            byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[32768];
            // Copies the whole response body into memory in 32 KB chunks until read reports end of
            // stream.
            while (true) {
                int read = inputStream.read(buffer);
                if (read <= 0) {
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
            JSONObject json = new JSONObject(byteArrayOutputStream.toString());

            // A reply without an Answer array, or with an empty one, leaves resolvedDomain null,
            // so the system resolver is consulted.
            if (json.has("Answer")) {
                JSONArray answers = json.getJSONArray("Answer");
                int length = answers.length();
                if (length > 0) {
                    ArrayList addresses = new ArrayList();
                    for (int i = 0; i < length; i++) {
                        // Every answer's data string is kept as is, in reply order.
                        String address = answers.getJSONObject(i).getString("data");
                        Intrinsics.checkNotNullExpressionValue(address, "getString(...)");
                        addresses.add(address);
                    }
                    // This timestamp, not a value from the reply, is what DnsResolver.resolve
                    // later compares against its five-minute limit.
                    resolvedDomain = new ResolvedDomain(SystemClock.elapsedRealtime(), addresses);
                } else {
                    resolvedDomain = null;
                }
            } else {
                resolvedDomain = null;
            }

            try {
                inputStream.close();
            } catch (Throwable closeError) {
                if (BuildVars.LOGS_ENABLED) {
                    AndroidLogger.defaultLogger.e(closeError);
                }
            }
            try {
                byteArrayOutputStream.close();
            } catch (Exception ignored) {
            }
        } catch (Throwable e) {
            // Any failure in the HTTPS path, such as a timeout, a non-JSON body or a missing data
            // field, is logged and treated as no answer; the finally block closes whichever
            // streams were opened.
            try {
                if (BuildVars.LOGS_ENABLED) {
                    AndroidLogger.defaultLogger.e(e);
                }
                resolvedDomain = null;
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Throwable closeError) {
                        if (BuildVars.LOGS_ENABLED) {
                            AndroidLogger.defaultLogger.e(closeError);
                        }
                    }
                }
                if (byteArrayOutputStream != null) {
                    try {
                        byteArrayOutputStream.close();
                    } catch (Exception ignored) {
                    }
                }
            }
        }

        if (resolvedDomain != null) {
            result = resolvedDomain;
        } else {
            try {
                // The system resolver gives a single address, wrapped in a one-element list; if it
                // also fails, result stays null.
                String hostAddress = InetAddress.getByName(domain).getHostAddress();
                Intrinsics.checkNotNull(hostAddress);
                List addresses = GestureExclusionRects.listOf(hostAddress);
                result = new ResolvedDomain(SystemClock.elapsedRealtime(), addresses);
            } catch (Exception e) {
                if (BuildVars.LOGS_ENABLED) {
                    AndroidLogger.defaultLogger.e(e);
                }
            }
        }
        return result;
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Object obj) {
        ResolvedDomain resolvedDomain = (ResolvedDomain) obj;

        String domain = this.host;
        if (resolvedDomain != null) {
            // Failed lookups are not cached, so the next resolve call for this host starts a fresh
            // task.
            DnsResolver.cache.put(domain, resolvedDomain);
        }

        // Removed before the callbacks run, so a callback that resolves the same host again
        // starts a new lookup rather than joining this finished one.
        DnsResolver.pending.remove(domain);

        // Every waiting callback gets the same object, which is null when both lookup paths
        // failed.
        for (Extractor callback : (ArrayList<Extractor>) this.callbacks) {
            callback.extract(resolvedDomain);
        }
    }
}
