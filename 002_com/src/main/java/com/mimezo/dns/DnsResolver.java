/*
 * Holds one bounded thread pool, a per-host result cache and a per-host map of lookups in flight.
 * resolve answers from the cache while an entry is under five minutes old. Otherwise it attaches
 * the callback to the host's running DnsLookupTask or starts a new one, so requests made for one
 * host while its lookup runs share a single lookup.
 */
package com.mimezo.dns;

import android.os.SystemClock;

import com.mimezo.concurrent.NamedThreadFactory;
import com.mimezo.logging.AndroidLogger;
import com.mimezo.resolve.ResolveCallback;
import com.mimezo.messenger.BuildVars;

import j$.util.Map$_EL;

import java.util.LinkedHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class DnsResolver {
    public static final ThreadPoolExecutor executor;
    /**
     * Maps a host to its last successful ResolvedDomain, written by DnsLookupTask.onPostExecute.
     */
    public static final LinkedHashMap cache;
    /**
     * Maps a host to its running DnsLookupTask; the task removes its own entry when it finishes.
     */
    public static final LinkedHashMap pending;

    static {
        LinkedBlockingQueue queue = new LinkedBlockingQueue(128);
        NamedThreadFactory threadFactory = new NamedThreadFactory(1);

        cache = new LinkedHashMap();
        pending = new LinkedHashMap();

        int availableProcessors = Runtime.getRuntime().availableProcessors();
        // Core size is processors minus one, clamped to 2..4, and the maximum is twice the
        // processors plus one: 8 processors give core 4 and maximum 17, and 2 processors give core
        // 2 and maximum 5. Threads beyond the core start only once the 128-slot queue is full.
        int max = Math.max(2, Math.min(availableProcessors - 1, 4));
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(max, (availableProcessors * 2) + 1, 30L, TimeUnit.SECONDS, queue, threadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        executor = threadPoolExecutor;
    }

    public static void resolve(String host, ResolveCallback resolveCallback) {
        DnsLookupTask createdTask = null;
        LinkedHashMap cacheMap = cache;
        ResolvedDomain resolvedDomain = (ResolvedDomain) Map$_EL.getOrDefault(cacheMap, host, null);
        // A cached result is reused for five minutes.
        if (resolvedDomain == null || SystemClock.elapsedRealtime() - resolvedDomain.ttl >= 300000) {
            LinkedHashMap pendingMap = pending;
            DnsLookupTask task = (DnsLookupTask) pendingMap.get(host);
            if (task == null) {
                // If the executor rejects the task, the caller gets null at once and nothing is
                // recorded in pending.
                try {
                    task = new DnsLookupTask(host);
                    task.executeOnExecutor(executor, new Void[]{null, null, null});
                    pendingMap.put(host, task);
                    createdTask = task;
                } catch (Throwable e) {
                    if (BuildVars.LOGS_ENABLED) {
                        AndroidLogger.defaultLogger.e(e);
                    }
                    resolveCallback.onResolved(null);
                }
                task = createdTask;
            }
            if (task != null) {
                task.callbacks.add(resolveCallback);
                return;
            }
            return;
        }
        resolveCallback.onResolved(resolvedDomain);
    }
}
