package com.mimezo.messenger.voip

import android.app.Activity
import android.app.Service
import android.content.Intent
import com.mimezo.call.CallManager2
import com.mimezo.messenger.voip.group.GroupCallManager

/**
 * Screen sharing between the system's capture permission, the projection service and the calls:
 * a granted permission starts [VoipProjectionService] in the foreground with the permission's data;
 * once it is there (or when the permission is refused) the current call is told whether it may
 * share. The capture itself is the engine stand-in's capturer, which captures nothing.
 */
object ScreenCaptureHelper {

    /** The capture permission's result (request 520 of the call screen's activity). */
    @JvmStatic
    fun onCaptureResult(activity: Activity, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            activity.startForegroundService(Intent(activity, VoipProjectionService::class.java).putExtra("data", data))
        } else {
            onCaptureReady(null)
        }
    }

    /** The projection service is in the foreground with [data]; null when sharing was refused. */
    @JvmStatic
    fun onCaptureReady(data: Intent?) {
        val allowed = data != null
        CallManager2.Companion.onScreenCaptureReady2(allowed)
        GroupCallManager.currentCall?.onScreenCaptureReady(allowed)
        if (!allowed) {
            stopCapture()
        }
    }

    /** Ends sharing: the projection service stops. */
    @JvmStatic
    fun stopCapture() {
        VoipProjectionService.instance?.let {
            it.stopForeground(Service.STOP_FOREGROUND_REMOVE)
            it.stopSelf()
        }
    }
}
