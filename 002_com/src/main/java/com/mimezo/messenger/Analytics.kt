/*
 * Routes analytics events to one lazily created AnalyticsInstance per account index, and lets
 * telemetry be switched off per account. send looks up the instance, applies the opt-out checks
 * and tracks the event. It catches any exception so that a failure is only logged.
 */
package com.mimezo.messenger

import com.mimezo.tasks2.AndroidUtilities
import com.mimezo.core.logging.Logger
import com.mimezo.messenger.analytics.AnalyticsInstance
import com.mimezo.messenger.analytics.Event
import com.mimezo.clicks.BaseFragment
import com.mimezo.tasks2.AppContext as ApplicationLoader
import com.mimezo.tasks2.UserConfig

object Analytics {

    @Volatile
    private var instances = arrayOfNulls<AnalyticsInstance>(3)
    private val telemetryDisabled = arrayOfNulls<Boolean>(3)

    @JvmStatic
    fun getInstance(account: Int): AnalyticsInstance? =
        instances[account] ?: synchronized(AnalyticsInstance::class.java) {
            if (instances[account] == null) {
                if (!NativeLoader.getNativeLoaded() || ApplicationLoader.applicationContext == null) {
                    if (BuildVars.LOGS_ENABLED) {
                        Logger.default.w("Analytics.getInstance invoked before native libraries initialization")
                    }
                    // Nothing is cached on this path, so a later call tries again once native
                    // libraries and the context are ready.
                    return null
                }
                instances[account] = AnalyticsInstance(account, ApplicationLoader.applicationContext!!)
            }
            instances[account]
        }

    @JvmStatic
    fun init() {
        getInstance(UserConfig.selectedAccount)
    }

    @JvmStatic
    fun firstStartCheck() {
        getInstance(UserConfig.selectedAccount)?.firstStartCheck()
    }

    @JvmStatic
    fun setTelemetryDisabled(account: Int, disabled: Boolean) {
        try {
            telemetryDisabled[account] = disabled
        } catch (e: Exception) {
            AndroidUtilities.appCenterLog(e)
        }
    }

    @JvmStatic
    fun send(event: Event, account: Int) {
        try {
            val instance = getInstance(account) ?: return
            // The event is skipped if this account was disabled here, if the instance reports
            // telemetry disabled, or if the event is volatile while debug analytics are off. A
            // null flag counts as enabled.
            if (telemetryDisabled[account] == true || instance.isTelemetryDisabled || (event.volatile && instance.isDebugAnalyticsDisabled)) return
            instance.track(event)
        } catch (e: Exception) {
            if (BuildVars.LOGS_ENABLED) {
                Logger.default.critical("Unable to send event", e)
            }
        }
    }

    @JvmStatic
    fun send(event: Event) {
        send(event, UserConfig.selectedAccount)
    }

    @JvmStatic
    fun send(event: Event, baseFragment: BaseFragment) {
        send(event, baseFragment.currentAccount)
    }
}
