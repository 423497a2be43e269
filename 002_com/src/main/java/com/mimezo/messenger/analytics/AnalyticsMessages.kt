/*
 * Moves tracked events off the caller's thread and sends them to the server as Track requests.
 * eventsMessage wraps an EventDescription in an Android Message and hands it to a Worker, which
 * owns a background HandlerThread. That thread's handler builds a fresh set of device properties,
 * merges in the session metadata and the event's own properties, and calls send. send serializes
 * the merged JSON into the request and fires it through the account's ConnectionsManager without
 * using the reply. getInstance keeps at most one instance per application context.
 */
package com.mimezo.messenger.analytics

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.os.Process
import com.mimezo.core.logging.Logger
import com.mimezo.events.SystemInfo
import com.mimezo.messenger.BuildVars
import com.mimezo.messenger.Utilities
import com.mimezo.net.schema.DataJSON
import com.mimezo.net.schema.analytics.Track
import com.mimezo.tgnet.ConnectionsManager

class AnalyticsMessages(
    val num: Int,
    private val mContext: Context
) {
    private val mWorker: Worker

    init {
        mWorker = createWorker()
    }

    fun eventsMessage(message: EventDescription?) {
        val m = Message.obtain()
        m.what = ENQUEUE_EVENTS
        m.obj = message
        mWorker.runMessage(m)
    }

    fun createWorker(): Worker {
        return Worker()
    }

    inner class Worker {
        /**
         * Guards mHandler, which runMessage reads from whichever thread calls track.
         */
        private val mHandlerLock = Any()
        private var mHandler: Handler? = null
        private var mSystemInformation: SystemInfo? = null

        init {
            mHandler = restartWorkerThread()
        }

        /**
         * The handler's looper processes messages one at a time, in the order they were sent, on
         * the worker thread.
         */
        fun runMessage(msg: Message) {
            synchronized(mHandlerLock) {
                if (mHandler != null) {
                    mHandler!!.sendMessage(msg)
                }
            }
        }

        fun restartWorkerThread(): Handler {
            val thread = HandlerThread(
                "com.mimezo.messenger.AnalyticsWorker",
                Process.THREAD_PRIORITY_BACKGROUND
            )
            thread.start()

            // The handler's init also fetches SystemInfo for the application context, so device
            // data is obtained once when the worker starts.
            val handler = AnalyticsMessageHandler(thread.getLooper())
            return handler
        }

        inner class AnalyticsMessageHandler(looper: Looper) : Handler(looper) {
            /**
             * Builds a new object on every call, so merging event data into the result never
             * changes a shared copy. With no SystemInfo, the result is empty.
             */
            val defaultEventProperties: AnalyticsProperties
                get() {
                    val systemInformation =
                        mSystemInformation ?: return AnalyticsProperties()

                    val ret = AnalyticsProperties()
                        .put("\$app", "android")
                        .put("\$os", "Android")
                        .put("\$os_version", Build.VERSION.RELEASE ?: "UNKNOWN")
                        .put("\$manufacturer", Build.MANUFACTURER ?: "UNKNOWN")
                        .put("\$brand", Build.BRAND ?: "UNKNOWN")
                        .put("\$model", Build.MODEL ?: "UNKNOWN")

                    val dm = systemInformation.displayMetrics
                    ret.put("\$screen_dpi", dm.densityDpi)
                    ret.put("\$screen_height", dm.heightPixels)
                    ret.put("\$screen_width", dm.widthPixels)

                    val applicationVersionName = systemInformation.versionName
                    if (null != applicationVersionName) {
                        ret.put("\$app_version", applicationVersionName)
                    }

                    val applicationVersionCode = systemInformation.versionCode
                    if (null != applicationVersionCode) {
                        ret.put("\$app_build_number", applicationVersionCode.toString())
                    }

                    val currentNetworkOperator = systemInformation.getCurrentNetworkOperator()
                    // Operator names that are empty or made only of whitespace and control
                    // characters are left out.
                    if (null != currentNetworkOperator && currentNetworkOperator.trim { it <= ' ' }.isNotEmpty()) {
                        ret.put("\$carrier", currentNetworkOperator)
                    }

                    val isWifi = systemInformation.isWifiConnected()
                    if (null != isWifi) {
                        ret.put("\$wifi", isWifi)
                    }

                    val systemLanguage = systemInformation.language
                    if (systemLanguage.trim { it <= ' ' }.isNotEmpty()) {
                        ret.put("\$system_language", systemLanguage)
                    }

                    return ret
                }

            init {
                mSystemInformation = SystemInfo.getInstance(mContext)
            }

            override fun handleMessage(msg: Message) {
                try {
                    // Any other message code is ignored. Any error, including a failed cast, is
                    // logged, and the thread keeps handling later messages.
                    if (msg.what == ENQUEUE_EVENTS) {
                        val message = msg.obj as EventDescription
                        val eventProperties = prepareEventProperties(message)

                        send(message.event, eventProperties)
                    }
                } catch (e: Throwable) {
                    if (BuildVars.LOGS_ENABLED) {
                        Logger.default.e("handleMessage analytics error", e)
                    }
                }
            }

            fun prepareEventProperties(message: EventDescription): AnalyticsProperties {
                val messageProperties =
                    message.properties
                val ret = defaultEventProperties
                // Later merges overwrite equal keys, so event properties win over session
                // metadata, which wins over device defaults. For example, an event that sets
                // "$app" would replace "android".
                ret.merge(message.sessionMetadata)
                if (null != messageProperties) {
                    ret.merge(messageProperties)
                }
                return ret
            }
        }
    }

    fun send(event: Event, properties: AnalyticsProperties?) {
        try {
            val tracking = Track()
            // The event's own time is used when it is set; otherwise the connection's current time
            // is used.
            tracking.date = event.eventTime ?: ConnectionsManager.getInstance(num).currentTime
            tracking.event = event.name
            // A random Int widened to Long, so the id can be negative.
            tracking.randomId = Utilities.random.nextInt().toLong()

            val p = DataJSON()
            // The whole merged JSON goes out as a single string parameter.
            p.data = properties!!.getValue().toString()
            tracking.parameters = p
            tracking.volatile = event.volatile
            // The reply and any error are not used, so delivery failures leave no trace here.
            ConnectionsManager.getInstance(num).sendRequest(tracking, { response, error -> }, 8)
        } catch (e: Exception) {
            if (BuildVars.LOGS_ENABLED) {
                Logger.default.critical("Unable to send message", e)
            }
        }
    }

    abstract class MessageDescription(
        val message: AnalyticsProperties?
    )

    class EventDescription(
        val event: Event,
        val sessionMetadata: AnalyticsProperties
    ) : MessageDescription(event.properties) {
        val properties: AnalyticsProperties?
            get() = message
    }

    companion object {
        private const val ENQUEUE_EVENTS = 1
        
        private val sInstances: MutableMap<Context, AnalyticsMessages> = HashMap()

        /**
         * Keyed by application context, so every context of the same app shares one entry. Asking
         * with a different number replaces the cached instance for that context.
         */
        fun getInstance(i: Int, messageContext: Context): AnalyticsMessages {
            synchronized(sInstances) {
                val appContext = messageContext.applicationContext
                var instance = sInstances[appContext]
                if (instance == null || instance.num != i) {
                    instance = AnalyticsMessages(i, appContext)
                    sInstances[appContext] = instance
                }
                return instance
            }
        }
    }
}
