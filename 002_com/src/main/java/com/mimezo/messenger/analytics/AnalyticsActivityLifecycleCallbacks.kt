/*
 * Tracks whether any activity of the app is in the foreground and reports how long each foreground
 * session lasted. A resume starts a session only if the app was in background. A pause schedules a
 * check 500 ms later that treats the app as backgrounded only if no activity resumed in the
 * meantime. When that check fires, it measures the session, hands a session event to the instance,
 * and then tells the instance about the switch to background.
 */
package com.mimezo.messenger.analytics

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference

class AnalyticsActivityLifecycleCallbacks(
    private val mInstance: AnalyticsInstance,
    private val mConfig: AnalyticsConfig
) : Application.ActivityLifecycleCallbacks {

    private var mPaused = true
    private var mCurrentActivity: WeakReference<Activity>? = null
    private var isInForeground = false
    private val mHandler = Handler(Looper.getMainLooper())
    private var check: Runnable? = null

    companion object {
        /**
         * Shared by every instance of this class. It is set once on first construction and reset
         * each time the app returns to foreground.
         */
        private var sStartSessionTime: Double? = null
    }

    init {
        if (sStartSessionTime == null) {
            sStartSessionTime = System.currentTimeMillis().toDouble()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        mCurrentActivity = WeakReference(activity)
        mPaused = false
        val wasInForeground = isInForeground
        isInForeground = true
        check?.let { mHandler.removeCallbacks(it) }

        if (!wasInForeground) {
            sStartSessionTime = System.currentTimeMillis().toDouble()
            mInstance.onForeground()
        }
    }

    override fun onActivityPaused(activity: Activity) {
        mPaused = true
        check?.let { mHandler.removeCallbacks(it) }
        mCurrentActivity = null
        // Delayed so that switching between activities is not treated as going to background
        check = Runnable {
            // A resume within the delay cancels this runnable and clears mPaused, so moving from
            // one activity to the next reports nothing.
            if (isInForeground && mPaused) {
                isInForeground = false
                checkSessionEnd()
                mInstance.onBackground()
            }
        }
        mHandler.postDelayed(check!!, 500)
    }

    fun checkSessionEnd() {
        sStartSessionTime?.let { startSessionTime ->
            val now = System.currentTimeMillis()
            val sessionDuration = now - startSessionTime
            // With the current config, a session must last at least 10000 ms and less than
            // Integer.MAX_VALUE ms to be reported.
            if (sessionDuration >= mConfig.getMinimumSessionDuration() &&
                sessionDuration < mConfig.getSessionTimeoutDuration() &&
                mInstance.getTrackAutomaticEvents()
            ) {
                // Milliseconds become seconds with one decimal: 12345 ms gives 12.345, then
                // 123.45, which rounds to 123, so the result is 12.3.
                val rounded = Math.round((sessionDuration / 1000) * 10.0) / 10.0
                mInstance.track(SessionEvent(rounded))
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
