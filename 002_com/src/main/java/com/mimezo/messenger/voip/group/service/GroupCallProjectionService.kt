package com.mimezo.messenger.voip.group.service

import android.media.projection.MediaProjectionManager
import com.mimezo.messenger.voip.ScreenCaptureHelper
import com.mimezo.ui.LaunchActivity

/**
 * Screen sharing in a group call: the system's capture permission is asked from the shown activity
 * (its result, request 520, goes to ScreenCaptureHelper, which starts the projection service and
 * tells the call); stopping ends the projection.
 */
object GroupCallProjectionService {

    @JvmStatic
    fun requestStartProjection() {
        val activity = LaunchActivity.getCurrentActivity()
        val manager = activity?.getSystemService(MediaProjectionManager::class.java)
        if (activity == null || manager == null) {
            ScreenCaptureHelper.onCaptureReady(null)
            return
        }
        activity.startActivityForResult(manager.createScreenCaptureIntent(), 520)
    }

    @JvmStatic
    fun requestStopProjection() = ScreenCaptureHelper.stopCapture()
}
