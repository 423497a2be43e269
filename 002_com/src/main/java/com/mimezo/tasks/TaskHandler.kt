/*
 * Routes messages for many unrelated owners through one Handler subclass: each instance stores an
 * integer kind and an owner object, and handleMessage switches on kind, casts owner to the type
 * that kind expects, then dispatches on message.what. Several branches keep periodic loops alive
 * by removing and re-posting their own message: Wi-Fi and cell scanning, the daily counter reset,
 * and the service worker's idle quit. Such a loop stops whenever a branch returns before
 * re-posting. Kind 8 has its own constructor, which sets up a process-wide SystemInfo that
 * buildEventProperties reads to attach device fields to analytics events. Any kind outside 0–12
 * falls to the analytics init and report path.
 */
package com.mimezo.tasks

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.telephony.TelephonyManager
import android.text.TextUtils
import com.huawei.hms.framework.network.grs.GrsApp
import com.huawei.hms.hatool.HmsHiAnalyticsUtils
import com.mimezo.cache.CacheManager
import com.mimezo.chatui.ChatListView
import com.mimezo.collector.WifiCollector
import com.mimezo.context.ContextHolder
import com.mimezo.device.LocationUtil
import com.mimezo.device.NetworkUtil
import com.mimezo.events.EventRecord
import com.mimezo.events.EventSender
import com.mimezo.events.SystemInfo
import com.mimezo.keys.AppKeys
import com.mimezo.ui.Components.LayoutHelper
import com.mimezo.log.Logger2
import com.mimezo.logging.AndroidLogger
import com.mimezo.logutil.LogHelper
import com.mimezo.maps.MapProjection
import com.mimezo.nlp.CacheSettings
import com.mimezo.report.ReportTask
import com.mimezo.scan.WifiCellScanner
import com.mimezo.service.ServiceWorker
import com.mimezo.singlescan.CellScanner
import com.mimezo.singlescan.ScanTask
import com.mimezo.messenger.BuildVars
import com.mimezo.tracker.HiAnalyticsTask
import com.mimezo.util.CodecInputQueue
import com.mimezo.util.InputBuffer
import com.mimezo.wifi.WifiData
import com.mimezo.work2.RouteLookup
import java.util.Locale

class TaskHandler : Handler {

    /**
     * Cast in each branch to the type its kind expects; pairing a kind with an owner of another
     * type fails with ClassCastException only when a message arrives.
     */
    val owner: Any?
    val kind: Int

    /**
     * Uses the Handler constructor without a Looper, which binds to the calling thread's Looper
     * and throws if that thread has none; the other constructors take the Looper explicitly.
     */
    constructor(kind: Int, owner: Any?) {
        this.kind = kind
        this.owner = owner
    }

    constructor(owner: Any?, looper: Looper, kind: Int) : super(looper) {
        this.kind = kind
        this.owner = owner
    }

    /**
     * Always creates a kind-8 handler; the LayoutHelper's sender must be an EventSender or the
     * cast throws here.
     */
    constructor(layout: LayoutHelper, looper: Looper) : super(looper) {
        kind = 8
        owner = layout
        val context = (layout.sender as EventSender).context
        // The null check and creation run under SystemInfo.lock, so concurrent constructions
        // create at most one shared SystemInfo, and every kind-8 layout then points at that same
        // instance, which buildEventProperties reads later.
        synchronized(SystemInfo.lock) {
            if (SystemInfo.sharedInstance == null) {
                SystemInfo.sharedInstance = SystemInfo(context.applicationContext)
            }
        }
        layout.deviceInfo = SystemInfo.sharedInstance
    }

    override fun handleMessage(message: Message) {
        // Each branch reads message.what in its own code space, so the same what value means
        // different things across kinds.
        when (kind) {
            0 -> {
                val task = owner as ChatTouchTask
                val chatList = task.chatList
                when (message.what) {
                    MSG_SHOW_PRESS -> {
                        chatList.javaClass // only requires chatList to be set
                    }

                    MSG_LONG_PRESS -> {
                        // A long press cancels the pending single-tap timeout, so the same touch
                        // cannot also be delivered as a tap.
                        task.handler.removeMessages(MSG_SINGLE_TAP_TIMEOUT)
                        task.longPressFired = false
                        task.tapCancelled = true
                        chatList.javaClass // only requires chatList to be set
                    }

                    MSG_SINGLE_TAP_TIMEOUT -> {
                        // With no listener the tap is dropped silently; while a long press is
                        // still pending, the flag is set instead of delivering the tap.
                        val listener = task.listener ?: return
                        if (!task.longPressPending) {
                            (listener as ChatListView).handleSingleTap(task.lastEvent);
                        } else {
                            task.longPressFired = true
                        }
                    }

                    else -> throw RuntimeException("Unknown message $message")
                }
            }

            1 -> {
                val tracker = owner as GestureTracker
                val cb = tracker.callbacks
                when (message.what) {
                    MSG_SHOW_PRESS -> cb.onShowPress(tracker.downEvent)
                    MSG_LONG_PRESS -> {
                        // Removing the tap timeout first means a touch that reaches the long-press
                        // message never gets onSingleTapConfirmed; the flags are updated before
                        // the callback runs, so the callback already sees them.
                        tracker.handler.removeMessages(MSG_SINGLE_TAP_TIMEOUT)
                        tracker.tapPending = false
                        tracker.longPressed = true
                        cb.onLongPress(tracker.downEvent)
                    }

                    MSG_SINGLE_TAP_TIMEOUT -> {
                        // With no tapListener the message is ignored; with ignoreTap set the
                        // confirmation is deferred by marking tapPending rather than delivered.
                        val tapListener = tracker.tapListener ?: return
                        if (!tracker.ignoreTap) {
                            tapListener.onSingleTapConfirmed(tracker.downEvent)
                        } else {
                            tracker.tapPending = true
                        }
                    }

                    else -> throw RuntimeException("Unknown message $message")
                }
            }

            2 -> {
                // Every message is logged, but only what == 0 fires the CacheSettings timer; other
                // codes do nothing more.
                LogHelper.appendAndLog(StringBuilder("msg.what="), message.what, "NLPClient")
                if (message.what == 0) {
                    CacheSettings.onTimer(owner as CacheSettings?, true)
                }
            }

            3 -> {
                val q = owner as CodecInputQueue
                // b holds the buffer to recycle after queueing; the flush and unknown cases yield
                // null, so nothing is recycled for them.
                val b = when (message.what) {
                    0 -> {
                        val b1 = message.obj as InputBuffer
                        try {
                            // Arguments go in MediaCodec's index, offset, size, timestamp, flags
                            // order, with offset fixed at 0 and the buffer's offset field in the
                            // size position.
                            q.codec.queueInputBuffer(
                                b1.index, 0, b1.offset, b1.presentationTimeUs, b1.flags
                            )
                        } catch (re: RuntimeException) {
                            // Keeps only the first error: compareAndSet succeeds only while
                            // errorRef is null, and the loop retries only while it is still null,
                            // so once any error is stored later ones are dropped.
                            while (!q.errorRef.compareAndSet(null, re) && q.errorRef.get() == null) {
                            }
                        }
                        b1
                    }

                    1 -> {
                        val b1 = message.obj as InputBuffer
                        val idx = b1.index
                        val ci = b1.cryptoInfo
                        val pts = b1.presentationTimeUs
                        val fl = b1.flags
                        try {
                            // Secure queueing is serialized across all queues by the shared
                            // CodecInputQueue.lock, while plain queueing above takes no lock.
                            synchronized(CodecInputQueue.lock) {
                                q.codec.queueSecureInputBuffer(idx, 0, ci, pts, fl)
                            }
                        } catch (re: RuntimeException) {
                            while (!q.errorRef.compareAndSet(null, re) && q.errorRef.get() == null) {
                            }
                        }
                        b1
                    }

                    2 -> {
                        // A flush message carries no buffer, so the pool is flushed and nothing is
                        // recycled.
                        q.pool.flush()
                        null
                    }

                    else -> {
                        // An unknown what is not thrown here but stored in errorRef like a codec
                        // failure, with the code as its message.
                        val error = IllegalStateException(message.what.toString())
                        while (!q.errorRef.compareAndSet(null, error) && q.errorRef.get() == null) {
                        }
                        null
                    }
                }
                // Buffers go back to the pool even when queueing threw, so a failed submission
                // does not lose its buffer.
                if (b != null) {
                    CodecInputQueue.recycle(b)
                }
            }

            4 -> {
                val worker = owner as ServiceWorker
                when (message.what) {
                    // quitSafely lets messages already due finish before the Looper stops;
                    // clearing worker.thread makes a second MSG_QUIT do nothing.
                    MSG_QUIT -> {
                        if (worker.thread != null) {
                            worker.thread!!.quitSafely()
                            worker.thread = null
                        }
                    }

                    MSG_PROCESS -> {
                        // Each processed intent pushes the quit back: the pending MSG_QUIT is
                        // removed and re-posted after computeDelay(), with a negative delay
                        // clamped to 0, so the thread quits only after a quiet period.
                        worker.handleIntent(message.obj as Intent)
                        removeMessages(MSG_QUIT)
                        sendEmptyMessageDelayed(
                            MSG_QUIT,
                            if (worker.computeDelay() > 0) worker.computeDelay() else 0L
                        )
                    }
                }
            }

            5 -> {
                val scanner = owner as WifiCellScanner
                LogHelper.appendAndLog(StringBuilder("msg.what="), message.what, "WifiAndCell")
                when (message.what) {
                    MSG_TIMEOUT -> {
                        // The timeout ends the first Wi-Fi scan phase and reports a result only if
                        // either cache is still valid; otherwise the listener is not called.
                        scanner.firstWifiScan = false
                        if (CacheManager.instance().isCellCacheValid() || CacheManager.instance()
                                .isWifiCacheValid()
                        ) {
                            Logger2.info("WifiAndCell", "handlerTimeout onScanResult")
                            scanner.listener.onScanResult()
                        }
                    }

                    MSG_SCAN_WIFI -> {
                        // Returning here without re-posting ends the Wi-Fi loop until something
                        // sends MSG_SCAN_WIFI again.
                        if (!WifiCellScanner.isActive(scanner)) {
                            return
                        }
                        // The next tick is scheduled before deciding whether to scan, so a skipped
                        // scan still keeps the 30 s loop running; removing first leaves only one
                        // pending tick.
                        scanner.handler.removeMessages(MSG_SCAN_WIFI)
                        scanner.handler.sendEmptyMessageDelayed(
                            MSG_SCAN_WIFI,
                            WIFI_SCAN_INTERVAL_MS
                        )
                        val cacheValid = CacheManager.instance().isWifiCacheValid()
                        Logger2.info(
                            "WifiAndCell",
                            "isFirstScanWifi = " + scanner.firstWifiScan + ",isWifiCacheValid = " + cacheValid
                        )
                        // On the first tick a valid Wi-Fi cache replaces the scan: with
                        // firstWifiScan true and the cache valid, the flag is cleared and the
                        // first real scan happens 30 s later.
                        if (scanner.firstWifiScan && cacheValid) {
                            scanner.firstWifiScan = false
                            return
                        }
                        scanner.wifiScanner.requestScan(scanner.wifiFlag)
                    }

                    MSG_SCAN_CELL -> {
                        if (!WifiCellScanner.isActive(scanner)) {
                            return
                        }
                        scanner.handler.removeMessages(MSG_SCAN_CELL)
                        // Cell scans repeat at the scanner's own cellScanInterval rather than the
                        // fixed Wi-Fi interval.
                        scanner.handler.sendEmptyMessageDelayed(
                            MSG_SCAN_CELL,
                            scanner.cellScanInterval
                        )
                        val cacheValid = CacheManager.instance().isCellCacheValid()
                        Logger2.info(
                            "WifiAndCell",
                            "isFirstScanCell = " + scanner.firstCellScan + ", isCellCacheValid = " + cacheValid
                        )
                        // Same first-tick rule as Wi-Fi: a valid cell cache skips only the first
                        // scan, and results of a real scan go to scanResultSink.
                        if (scanner.firstCellScan && cacheValid) {
                            scanner.firstCellScan = false
                            return
                        }
                        scanner.cellScanner.requestScan(scanner.scanResultSink)
                    }
                }
            }

            6 -> {
                val scanner = owner as ScanTask
                LogHelper.appendAndLog(StringBuilder("msg.what="), message.what, "OnlyCell")
                if (message.what != MSG_SCAN) {
                    return
                }
                val context = ContextHolder.getContext()
                // With network or location off, the branch returns without re-posting, so the cell
                // loop stops; the same happens when needScan is false.
                if (!NetworkUtil.isNetworkEnabled(context) || !LocationUtil.isLocationEnabled(
                        ContextHolder.getContext()
                    )
                ) {
                    Logger2.info("OnlyCell", "network and location enable is false")
                    return
                }
                if (!scanner.needScan) {
                    return
                }
                val handler = scanner.handler as TaskHandler
                handler.removeMessages(MSG_SCAN)
                handler.sendEmptyMessageDelayed(
                    MSG_SCAN,
                    scanner.scanInterval
                )
                // firstScan is cleared on the first tick whatever the cache says, so the cache can
                // replace at most one scan.
                val skipCellScan = scanner.firstScan && CacheManager.instance().isCellCacheValid()
                scanner.firstScan = false
                if (skipCellScan) {
                    Logger2.info("OnlyCell", "first scan, cached cell is valid")
                } else {
                    (scanner.scanner as CellScanner).requestScan(scanner.pendingData as MapProjection)
                    Logger2.info("OnlyCell", "requestScan cell")
                }
            }

            7 -> {
                val scanner = owner as ScanTask
                LogHelper.appendAndLog(StringBuilder("msg.what="), message.what, "OnlyWifi")
                if (message.what != MSG_SCAN) {
                    return
                }
                val context = ContextHolder.getContext()
                if (!NetworkUtil.isNetworkEnabled(context) || !LocationUtil.isLocationEnabled(
                        ContextHolder.getContext()
                    )
                ) {
                    Logger2.info("OnlyWifi", "gnssAndNet is false")
                    return
                }
                Logger2.warn("OnlyWifi", "isNeedScan is " + scanner.needScan)
                if (!scanner.needScan) {
                    return
                }
                val handler = scanner.handler as TaskHandler
                // Same loop as the cell branch, but the period is fixed at WIFI_SCAN_INTERVAL_MS
                // instead of the task's scanInterval.
                handler.removeMessages(MSG_SCAN)
                handler.sendEmptyMessageDelayed(
                    MSG_SCAN,
                    WIFI_SCAN_INTERVAL_MS
                )
                val skipWifiScan = scanner.firstScan && CacheManager.instance().isWifiCacheValid()
                scanner.firstScan = false
                if (skipWifiScan) {
                    Logger2.info("OnlyWifi", "first scan, cached wifi is valid")
                } else {
                    (scanner.scanner as WifiScanner).requestScan(scanner.pendingData as WifiData)
                    Logger2.info("OnlyWifi", "requestScan wifi")
                }
            }

            // Only what == 1 sends an event; any Throwable from building or sending it is caught
            // and logged only when LOGS_ENABLED, so it never reaches the Looper.
            8 -> try {
                if (message.what == 1) {
                    val record = message.obj as EventRecord
                    val props = buildEventProperties(record)
                    EventSender.send((owner as LayoutHelper).sender as EventSender, record.event, props)
                }
            } catch (t: Throwable) {
                if (BuildVars.LOGS_ENABLED) {
                    AndroidLogger.defaultLogger.d(
                        "handleMessage analytics error",
                        t
                    )
                }
            }

            // checkReset re-posts message 0 itself, which keeps the daily reset loop alive; other
            // codes are logged and dropped.
            9 -> if (message.what == 0) {
                checkReset()
            } else {
                Logger2.warn("Config", "unknown msg:" + message.what)
            }

            10 -> if (message.what == 0) {
                // Only what == 0 calls the owner's b() after logging; other codes are logged and
                // dropped.
                val recorder = owner as com.huawei.location.crowdsourcing.b
                Logger2.info("Recorder", "wifi connected, try upload")
                recorder.b()
            } else {
                Logger2.warn("Recorder", "unknown msg:" + message.what)
            }

            11 -> if (message.what == 0) {
                val obj = message.obj
                // obj must be a boxed Long; anything else, including null, is logged and leaves
                // locationTimestamp unchanged.
                if (obj !is Long) {
                    Logger2.warn("WifiCollector", "handleMessage not location obj")
                } else {
                    (owner as WifiCollector).locationTimestamp = obj.toLong()
                }
            } else {
                Logger2.warn("WifiCollector", "unknown msg:" + message.what)
            }

            // Only what == 11 runs the ReportTask; other codes are ignored without logging.
            12 -> if (message.what == 11) {
                (owner as ReportTask).execute()
            }

            else -> {
                // Any kind outside 0–12 lands here; Handler's own handleMessage does nothing, so
                // the work is all in the switch below.
                super.handleMessage(message)
                when (message.what) {
                    1 -> {
                        Logger2.trace();
                        // A report runs only when the analytics SDK reports itself initialized,
                        // but reportPending is cleared either way.
                        if (HmsHiAnalyticsUtils.getInitFlag()) {
                            Logger2.trace();
                            HmsHiAnalyticsUtils.onReport()
                        }
                        (owner as HiAnalyticsTask).reportPending = false
                    }

                    2 -> {
                        val task = owner as HiAnalyticsTask
                        val initialized = task.initialized
                        // An earlier successful init returns at once, skipping the uploads below
                        // as well.
                        if (initialized.get()) {
                            return
                        }
                        val countryCode = GrsApp.getInstance()
                            .getIssueCountryCode(ContextHolder.getContext())
                        // The collector address comes from the route lookup for the device's issue
                        // country code; an empty result leaves initialized false and returns, so a
                        // later message 2 can try again.
                        val hiAnalyticsUrl = RouteLookup.lookup(
                            countryCode,
                            "HIANALYTICROUTE",
                            "ROOT"
                        )
                        Logger2.trace();
                        if (TextUtils.isEmpty(hiAnalyticsUrl)) {
                            Logger2.info("LocationTracker", "initHiAnalytics  hiAnalyticsUrl is empty.")
                            initialized.set(false);
                            return
                        }
                        Logger2.info("LocationTracker", "initHiAnalytics begin.");
                        AppKeys.instance();
                        val appId = AppKeys.appId();
                        HmsHiAnalyticsUtils.init(
                            ContextHolder.getContext(),
                            false,
                            false,
                            false,
                            hiAnalyticsUrl,
                            appId
                        )
                        // initialized becomes true only if the SDK reports success, yet both event
                        // lists are uploaded either way, primary first.
                        if (HmsHiAnalyticsUtils.getInitFlag()) {
                            initialized.set(true);
                        }
                        task.upload(task.primaryEvents)
                        task.upload(task.secondaryEvents)
                    }
                }
            }
        }
    }

    /**
     * Builds one event's property map: device and app fields from the shared SystemInfo when one
     * is attached, then putAll of the record's params and then extraParams, in that order. When
     * deviceInfo is null, only the record's own values are included.
     */
    fun buildEventProperties(record: EventRecord): MapProjection {
        val eventSender = owner as LayoutHelper
        val extraParams = record.extraParams
        val deviceProfile = eventSender.deviceInfo as SystemInfo?

        return if (deviceProfile != null) {
            val context = deviceProfile.context
            MapProjection(26).apply {
                putString("\$app", "android")
                putString("\$os", "Android")
                // Build fields can be null, so each one falls back to the literal UNKNOWN.
                putString("\$os_version", Build.VERSION.RELEASE ?: "UNKNOWN")
                putString("\$manufacturer", Build.MANUFACTURER ?: "UNKNOWN")
                putString("\$brand", Build.BRAND ?: "UNKNOWN")
                putString("\$model", Build.MODEL ?: "UNKNOWN")
                val metrics = deviceProfile.displayMetrics
                putInt("\$screen_dpi", metrics.densityDpi)
                putInt("\$screen_height", metrics.heightPixels)
                putInt("\$screen_width", metrics.widthPixels)

                // Version name and code are added only when known, and the code is sent as a
                // string.
                deviceProfile.versionName?.let { putString("\$app_version", it) }
                deviceProfile.versionCode?.let { putString("\$app_build_number", it.toString()) }

                val telephonyManager =
                    context.getSystemService("phone") as? TelephonyManager
                val networkOperatorName = telephonyManager?.networkOperatorName
                // trim { it <= ' ' } drops spaces and control characters, so a carrier name made
                // only of those is omitted.
                if (networkOperatorName != null && networkOperatorName.trim { it <= ' ' }.isNotEmpty()) {
                    putString("\$carrier", networkOperatorName)
                }

                // 0 is PackageManager.PERMISSION_GRANTED; without the permission, $wifi is left
                // out entirely rather than sent as false.
                val hasPermission = context.checkCallingOrSelfPermission(
                    "android.permission.ACCESS_NETWORK_STATE"
                ) == 0
                if (hasPermission) {
                    val connectivityManager =
                        context.getSystemService("connectivity") as ConnectivityManager
                    val networkInfo = connectivityManager.activeNetworkInfo
                    // $wifi is true only for a connected Wi-Fi active network; no active network
                    // gives false.
                    val isWifi = networkInfo != null &&
                            networkInfo.type == ConnectivityManager.TYPE_WIFI &&
                            networkInfo.isConnected
                    putBoolean("\$wifi", isWifi)
                }

                val language = deviceProfile.language
                if (language.trim { it <= ' ' }.isNotEmpty()) {
                    putString("\$system_language", language)
                }
            }
        } else {
            MapProjection(26)
        }.apply {
            putAll(record.params)
            if (extraParams != null) {
                putAll(extraParams)
            }
        }
    }

    /**
     * Zeroes g and h when the current time differs from config.i by more than a day, then
     * schedules itself again. Example: right after a reset i equals now, so delay = 86,400,000 +
     * 10,000 = 86,410,000 ms. If i was set an hour ago and no reset occurs, delay = 86,400,000 −
     * 3,600,000 + 10,000 = 82,810,000 ms.
     */
    fun checkReset() {
        val config = owner as com.huawei.location.crowdsourcing.a
        val millis = System.currentTimeMillis()
        // Math.abs makes a clock moved back by more than a day trigger a reset too.
        if (Math.abs(millis - config.i) > RESET_INTERVAL_MS) {
            Logger2.info("Config", "checkReset reset")
            config.i = millis
            config.p.putLong("RESET_TIMESTAMP", millis).apply()
            Logger2.info("Config", "reset Counters")
            config.g = 0
            config.h = 0
            // WIFI_NUM is written as 0 and CELL_NUM from h, which was just set to 0, so both
            // stored values end up zero.
            config.p.putInt("WIFI_NUM", 0).putInt("CELL_NUM", config.h).apply()
        }
        val delay = config.i + RESET_INTERVAL_MS - millis + RESET_DELAY_BUFFER_MS
        Logger2.info("Config", String.format(Locale.ENGLISH, "reset need wait %sms", delay))
        // Posting 0 to this handler re-enters kind 9, so once started the check repeats
        // indefinitely.
        sendEmptyMessageDelayed(0, delay)
    }

    companion object {
        /**
         * 86,400,000 ms is one day; the 10,000 ms buffer pushes the next check just past the day
         * boundary.
         */
        private const val RESET_INTERVAL_MS = (1000 * 60 * 60 * 24).toLong()
        private const val RESET_DELAY_BUFFER_MS = (1000 * 10).toLong()
        private const val WIFI_SCAN_INTERVAL_MS = 30000L

        private const val MSG_SCAN = 0
        /**
         * MSG_SCAN and MSG_SCAN_WIFI share 0, and MSG_SCAN_CELL shares 1 with MSG_SHOW_PRESS; each
         * constant is read only by branches of its own kinds.
         */
        private const val MSG_SCAN_WIFI = 0
        private const val MSG_SCAN_CELL = 1
        private const val MSG_QUIT = 101
        private const val MSG_PROCESS = 102
        private const val MSG_TIMEOUT = -1
        private const val MSG_SHOW_PRESS = 1
        private const val MSG_LONG_PRESS = 2
        private const val MSG_SINGLE_TAP_TIMEOUT = 3
    }
}
