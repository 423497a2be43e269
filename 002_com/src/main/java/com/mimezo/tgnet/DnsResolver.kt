/*
 * Resolves host names to address strings off the main thread, caches each result for five minutes
 * and shares one pending lookup per host. getHostByName runs on the UI thread and answers from a
 * fresh cache entry when it can. Otherwise it attaches the callback to an existing or new
 * ResolveHostByNameTask that runs on a dedicated thread pool. The task asks an HTTPS JSON resolve
 * endpoint for A records and falls back to the system resolver. In onPostExecute it stores the
 * result, calls the waiting callbacks and removes itself from the pending map. Both maps are read
 * and written only on the UI thread.
 */
package com.mimezo.tgnet

import android.os.AsyncTask
import android.os.SystemClock
import com.mimezo.core.logging.Logger
import com.mimezo.messenger.BuildVars
import com.mimezo.messenger.Utilities
import com.mimezo.ui.framework.utils.runOnUiThread
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.net.InetAddress
import java.net.URL
import java.util.ArrayList
import java.util.concurrent.BlockingQueue
import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import org.json.JSONObject

object DnsResolver {
    /**
     * Holds only successful results; entries are overwritten by later lookups but never removed.
     */
    private val dnsCache: MutableMap<String, ResolvedDomain> = mutableMapOf()
    /**
     * At most one pending task per host; an entry is added after a successful submission and
     * removed in onPostExecute.
     */
    private val resolvingHostnameTasks: MutableMap<String, ResolveHostByNameTask> =
        mutableMapOf()

    /**
     * Capacity 128; the pool starts threads beyond the core size only when this queue is full, and
     * when both are full the submission is rejected and getHostByName reports null.
     */
    private val sPoolWorkQueue: BlockingQueue<Runnable> = LinkedBlockingQueue(128)
    private val CPU_COUNT = Runtime.getRuntime().availableProcessors()
    /**
     * With 8 CPUs: min(7, 4) = 4, so the core size is 4; with 2 CPUs: min(1, 4) = 1, raised to 2.
     */
    private val CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 4))
    /**
     * With 8 CPUs this gives 17 threads.
     */
    private val MAXIMUM_POOL_SIZE = CPU_COUNT * 2 + 1
    private val sThreadFactory: ThreadFactory = object : ThreadFactory {
        private val mCount = AtomicInteger(1)
        override fun newThread(r: Runnable): Thread {
            return Thread(r, "DnsAsyncTask #" + mCount.getAndIncrement())
        }
    }
    val DNS_THREAD_POOL_EXECUTOR: Executor

    init {
        val threadPoolExecutor = ThreadPoolExecutor(
            CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, 30, TimeUnit.SECONDS,
            sPoolWorkQueue, sThreadFactory
        )
        // Even core threads end after 30 seconds idle, so the pool holds no threads while no
        // lookups run.
        threadPoolExecutor.allowCoreThreadTimeOut(true)
        DNS_THREAD_POOL_EXECUTOR = threadPoolExecutor
    }

    private class ResolveHostByNameTask(private val hostName: String): AsyncTask<Void, Void, ResolvedDomain?>() {
        private val callbacks: MutableList<(ResolvedDomain?) -> Unit> = mutableListOf()

        /**
         * Returns null only when both the HTTP query and the system lookup fail.
         */
        override fun doInBackground(vararg voids: Void?): ResolvedDomain? {
            var error: Throwable? = null
            var inputStream: InputStream? = null
            var outbuf: ByteArrayOutputStream? = null
            var domain: ResolvedDomain? = null
            try {
                val url =
                    URL("https://www.google.com/resolve?name=$hostName&type=A")

                val connection = url.openConnection()
                connection.setRequestProperty(
                    "User-Agent",
                    "Mozilla/5.0 (iPhone; CPU iPhone OS 10_0 like Mac OS X) AppleWebKit/602.1.38 (KHTML, like Gecko) Version/10.0 Mobile/14A5297c Safari/602.1"
                )
                connection.setRequestProperty("Host", "dns.google.com")
                // The short timeouts limit how long the HTTP attempt can delay the fallback.
                connection.setConnectTimeout(1000)
                connection.setReadTimeout(2000)
                connection.connect()

                inputStream = connection.getInputStream()
                outbuf = ByteArrayOutputStream()

                val buffer = ByteArray(32768)
                var readedBytes: Int
                while (inputStream.read(buffer).also { readedBytes = it } > 0) {
                    outbuf.write(buffer, 0, readedBytes)
                }

                val response = JSONObject(outbuf.toString())
                // A missing or empty "Answer" array leaves domain null, which triggers the system
                // lookup below.
                if (response.has("Answer")) {
                    val answers = response.getJSONArray("Answer")
                    val answersCount = answers.length()
                    if (answersCount > 0) {
                        val arr: MutableList<String> = ArrayList()
                        for (i in 0 until answersCount) {
                            val answer = answers.getJSONObject(i)
                            val ip = answer.getString("data")
                            arr.add(ip)
                        }
                        domain = ResolvedDomain(arr, SystemClock.elapsedRealtime())
                    }
                }
            } catch (e: Throwable) {
                error = e
            }
            if (error != null) {
                if (BuildVars.LOGS_ENABLED) {
                    Logger.default.e(error)
                }
            }
            try {
                inputStream?.close()
            } catch (e: Throwable) {
                if (BuildVars.LOGS_ENABLED) {
                    Logger.default.e(e)
                }
            }
            try {
                outbuf?.close()
            } catch (e: Exception) {
            }
            // The fallback yields exactly one address.
            if (domain == null) {
                try {
                    val address = InetAddress.getByName(hostName)
                    val arr = listOf(address.hostAddress!!)
                    domain = ResolvedDomain(arr, SystemClock.elapsedRealtime())
                } catch (e: Exception) {
                    if (BuildVars.LOGS_ENABLED) {
                        Logger.default.e(e)
                    }
                }
            }
            return domain
        }

        fun addCallback(callback: (ResolvedDomain?) -> Unit) {
            callbacks.add(callback)
        }

        /**
         * The cache is written before the callbacks run, so a callback that asks for the same host
         * again gets the cached entry.
         */
        override fun onPostExecute(result: ResolvedDomain?) {
            if (result != null) {
                dnsCache[hostName] = result
            }
            for (callback in callbacks) {
                callback(result)
            }
            resolvingHostnameTasks.remove(hostName)
        }
    }

    fun getHostByName(hostName: String, callback: (ResolvedDomain?) -> Unit) {
        runOnUiThread {
            val cachedResponse: ResolvedDomain? = dnsCache[hostName]
            // ttl holds the time the result was produced; for example, resolved at 1,000,000 ms
            // and asked at 1,200,000 ms gives 200,000 < 300,000, so the cached entry is used.
            if (cachedResponse != null && SystemClock.elapsedRealtime() - cachedResponse.ttl < 5 * 60 * 1000) {
                callback(cachedResponse)
                return@runOnUiThread
            }
            var existingTask: ResolveHostByNameTask? = resolvingHostnameTasks[hostName]
            if (existingTask == null) {
                try {
                    existingTask = ResolveHostByNameTask(hostName)
                    existingTask.executeOnExecutor(DNS_THREAD_POOL_EXECUTOR, null, null, null)
                    // Registered only after the submission succeeds, so a rejected task never
                    // blocks later lookups.
                    resolvingHostnameTasks[hostName] = existingTask
                } catch (error: Throwable) {
                    existingTask = null
                    if (BuildVars.LOGS_ENABLED) {
                        Logger.default.e(error)
                    }
                    // A failed submission reports null at once, and the null existingTask skips
                    // addCallback below.
                    callback(null)
                }
            }
            // This runs within the same UI-thread runnable, and onPostExecute also runs on the UI
            // thread, so the callback is in the list before results are delivered.
            existingTask?.addCallback(callback)
        }
    }

    class ResolvedDomain(
        private val addresses: List<String>,
        val ttl: Long
    ) {
        /**
         * Picks a random entry; every instance built in this file has at least one address.
         */
        fun getAddress(): String? {
            return addresses[Utilities.fastRandom.nextInt(addresses.size)]
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ResolvedDomain

            if (addresses != other.addresses) return false
            if (ttl != other.ttl) return false

            return true
        }

        override fun hashCode(): Int {
            var result = addresses.hashCode()
            result = 31 * result + ttl.hashCode()
            return result
        }

        override fun toString(): String {
            return "ResolvedDomain(addresses=$addresses, ttl=$ttl)"
        }
    }
}
