/*
 * Receives WebRTC camera capturer events for a video capturer device and logs each one through the
 * device's logger when logging is enabled. Errors and freezes are logged at error level and the
 * rest at debug. Only the first-frame event does more: it posts a CameraEventTask with code 5 for
 * the device through AppUtils.post, so that follow-up work runs outside the capturer callback.
 */
package com.mimezo.calls;

import com.mimezo.common.CommonUtils;
import com.mimezo.messenger.voip.VideoCapturerDevice;
import com.mimezo.support.AppUtils;
import com.mimezo.messenger.BuildVars;

import org.webrtc.CameraVideoCapturer;

public final class CameraEventsListener implements CameraVideoCapturer.CameraEventsHandler {

    public final VideoCapturerDevice device;

    public CameraEventsListener(VideoCapturerDevice device) {
        super();

        this.device = device;
    }

    @Override
    public final void onCameraClosed() {
        if (BuildVars.LOGS_ENABLED) {
            device.asLogger().debug("onCameraClosed()");
        }
    }

    @Override
    public final void onCameraDisconnected() {
        if (BuildVars.LOGS_ENABLED) {
            device.asLogger().debug("onCameraDisconnected");
        }
    }

    @Override
    public final void onCameraError(String errorDescription) {
        if (BuildVars.LOGS_ENABLED) {
            device.asLogger().error("onCameraError(errorDescription = " + errorDescription + ")");
        }
    }

    @Override
    public final void onCameraFreezed(String errorDescription) {
        if (BuildVars.LOGS_ENABLED) {
            device.asLogger().error("onCameraFreezed(errorDescription = " + errorDescription + ")");
        }
    }

    @Override
    public final void onCameraOpening(String cameraName) {
        if (BuildVars.LOGS_ENABLED) {
            device.asLogger().debug("onCameraOpening(cameraName = " + cameraName + ")");
        }
    }

    @Override
    public final void onFirstFrameAvailable() {
        if (BuildVars.LOGS_ENABLED) {
            CommonUtils.getLogger(device).debug("onFirstFrameAvailable()");
        }

        // The task is posted even when logging is off; it is the only effect this listener has
        // beyond logging.
        AppUtils.post(new CameraEventTask(device, 5));
    }
}
