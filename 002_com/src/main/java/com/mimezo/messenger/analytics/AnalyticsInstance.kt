/*
 * Ties one account number's analytics together. It registers activity lifecycle callbacks that
 * drive sessions, stamps each tracked event with session metadata, and queues it on the message
 * pipeline for that account. The callbacks call back into onForeground, track and
 * getTrackAutomaticEvents, so this object and its callbacks depend on each other. Separately,
 * firstStartCheck runs on the UI thread to send a one-time first-open event, plus an update-done
 * event when an installed update is detected.
 */
package com.mimezo.messenger.analytics

import android.app.Application
import android.content.Context
import com.mimezo.core.logging.Logger
import com.mimezo.messenger.Analytics
import com.mimezo.tasks2.AppContext as ApplicationLoader
import com.mimezo.messenger.BuildVars
import com.mimezo.tasks2.MessagesController
import com.mimezo.messenger.SharedConfig
import com.mimezo.tgnet.ConnectionsManager
import com.mimezo.ui.framework.utils.runOnUiThread

class AnalyticsInstance(
    val num: Int,
    private val mContext: Context
) {
    private val mConfig: AnalyticsConfig = AnalyticsConfig.instance
    private val mSessionMetadata = SessionMetadata()
    private val mMessages: AnalyticsMessages
    private var mAnalyticsActivityLifecycleCallbacks: AnalyticsActivityLifecycleCallbacks? = null
    /**
     * Looked up by num on every access rather than stored.
     */
    val connectionsManager: ConnectionsManager
        get() = ConnectionsManager.getInstance(num)
    val currentTime: Int
        get() = connectionsManager.currentTime

    val isTelemetryDisabled: Boolean = false
    val isDebugAnalyticsDisabled: Boolean

    /**
     * Property initializers and init blocks run in textual order, so this block must stay after
     * the fields above. Registering earlier would let the "= null" initializer of
     * mAnalyticsActivityLifecycleCallbacks wipe out the stored callbacks.
     */
    init {
        mMessages = getAnalyticsMessages()
        isDebugAnalyticsDisabled = MessagesController.getInstance(num).debugAnalyticsDisabled

        registerAnalyticsActivityLifecycleCallbacks()
    }

    fun getAnalyticsMessages(): AnalyticsMessages {
        return AnalyticsMessages.getInstance(num, mContext)
    }

    /**
     * Everything in the block runs inside one runOnUiThread call. Any failure in the
     * pending-update check is caught and logged, so the store-update check below still runs.
     */
    fun firstStartCheck() {
        runOnUiThread {
            val isInstalled = SharedConfig.analyticsFirstStartChecked
            if (!isInstalled) {
                Analytics.send(FirstOpenEvent)

                SharedConfig.setAnalyticsFirstStartChecked(true)
            }

            // Set when the pending-update branch has already sent a Done event, so the
            // store-update branch below does not send a second one in the same call.
            var sentFinish = false
            try {
                val applicationContext = ApplicationLoader.applicationContext
                if (SharedConfig.pendingAppUpdate != null && applicationContext != null) {
                    var versionCode = 0
                    var versionName: String? = null
                    try {
                        val manager = applicationContext.packageManager
                        val packageInfo = manager.getPackageInfo(applicationContext.packageName, 0)
                        versionCode = packageInfo.versionCode
                        try {
                            versionName = packageInfo.versionName
                        } catch (e: Exception) {
                            if (BuildVars.LOGS_ENABLED) {
                                Logger.default.e(e)
                            }
                        }
                    } catch (e: Exception) {
                        if (BuildVars.LOGS_ENABLED) {
                            Logger.default.e(e)
                        }
                    }
                    // If the package lookup failed, the build constants supply the version code
                    // and name.
                    if (versionCode == 0) {
                        versionCode = BuildVars.BUILD_VERSION
                    }
                    if (versionName == null) {
                        versionName = BuildVars.BUILD_VERSION_STRING
                    }
                    val appVersion = SharedConfig.pendingAppUpdate?.version
                    // The pending update counts as finished if any of these holds: the stored
                    // build differs from the installed one, the pending version is unknown, or the
                    // installed name sorts at or after it. The names are compared part by part
                    // as numbers.
                    if (SharedConfig.pendingAppUpdateBuildVersion != versionCode || appVersion == null || (versionName != null && compareVersionNames(versionName, appVersion) >= 0)) {
                        SharedConfig.pendingAppUpdate = null
                        sentFinish = true
                        Analytics.send(AppUpdateEvent(
                            state = AppUpdateEvent.State.Done,
                            mandatory = true
                        ))

                        runOnUiThread {
                            SharedConfig.saveConfig()
                        }
                    }
                }
            } catch (e: Throwable) {
                if (BuildVars.LOGS_ENABLED) {
                    Logger.default.e(e)
                }
            }

            // Fires once per build: storing the current build number makes this condition false on
            // later starts until the build changes.
            if (SharedConfig.hasStoreUpdate && SharedConfig.storeAppUpdateBuildVersion != BuildVars.BUILD_VERSION) {
                SharedConfig.hasStoreUpdate = false
                SharedConfig.storeAppUpdateBuildVersion = BuildVars.BUILD_VERSION

                if (!sentFinish) {
                    Analytics.send(AppUpdateEvent(
                        state = AppUpdateEvent.State.Done,
                        mandatory = false
                    ))
                }

                runOnUiThread {
                    SharedConfig.saveConfig()
                }
            }

        }
    }

    fun registerAnalyticsActivityLifecycleCallbacks() {
        // Without an Application context no callbacks exist, so no sessions start and
        // checkSessionEnd below does nothing.
        if (mContext.applicationContext is Application) {
            val callbacks = AnalyticsActivityLifecycleCallbacks(this, mConfig)
            mAnalyticsActivityLifecycleCallbacks = callbacks
            (mContext.applicationContext as Application).registerActivityLifecycleCallbacks(
                callbacks
            )
        } else {
            if (BuildVars.LOGS_ENABLED) {
                Logger.default.d("Context is not an Application, Mixpanel won't be able to automatically flush on an app background.")
            }
        }
    }

    fun checkSessionEnd() {
        mAnalyticsActivityLifecycleCallbacks?.checkSessionEnd()
    }

    fun track(e: Event) {
        if (isTelemetryDisabled) {
            return
        }

        // The event's own properties travel inside the EventDescription. Session metadata is taken
        // now, on the caller's thread, before the worker thread handles the message.
        val message = AnalyticsMessages.EventDescription(e, mSessionMetadata.getMetadataForEvent())
        mMessages.eventsMessage(message)
    }

    /**
     * Called by the lifecycle callbacks only when the app returns from background.
     */
    fun onForeground() {
        mSessionMetadata.initSession()
    }

    fun onBackground() {
    }

    /**
     * Always true here, so checkSessionEnd reports every session that meets the duration limits.
     */
    fun getTrackAutomaticEvents(): Boolean {
        return true
    }

    companion object {
        /**
         * Compares version names part by part as numbers, so "1.10" comes after "1.9"; a missing
         * or non-numeric part counts as 0.
         */
        @JvmStatic
        fun compareVersionNames(a: String, b: String): Int {
            val pa = a.split('.')
            val pb = b.split('.')
            for (i in 0 until maxOf(pa.size, pb.size)) {
                // Only the digits before the first non-digit count. Comparing "2.3.1b" with "2.3",
                // the third parts are 1 and a missing 0, so the result is positive.
                val x = pa.getOrNull(i)?.trim()?.takeWhile { it.isDigit() }?.toIntOrNull() ?: 0
                val y = pb.getOrNull(i)?.trim()?.takeWhile { it.isDigit() }?.toIntOrNull() ?: 0
                if (x != y) return x.compareTo(y)
            }
            return 0
        }
    }
}
