/*
 * Handles the result of a WebRTC camera switch for a capturer device. On success it sets the
 * device observer's mirrored flag to the front-camera value. It then posts a CameraEventTask
 * carrying that value; switch errors are only logged.
 */
package com.mimezo.calls;

import com.mimezo.common.CommonUtils;
import com.mimezo.messenger.voip.VideoCapturerDevice;
import com.mimezo.support.AppUtils;
import com.mimezo.messenger.BuildVars;

import org.webrtc.CameraVideoCapturer;

public final class CameraSwitchListener implements CameraVideoCapturer.CameraSwitchHandler {

    public final VideoCapturerDevice device;

    public CameraSwitchListener(VideoCapturerDevice device) {
        super();

        this.device = device;
    }

    @Override
    public final void onCameraSwitchDone(boolean isFrontCamera) {
        if (BuildVars.LOGS_ENABLED) {
            CommonUtils.getLogger(device).debug("onCameraSwitchDone(isFrontCamera = " + isFrontCamera + ")");
        }

        RotatedCapturerObserver observer = device.observer;

        // The observer may be null. In that case the mirror update is skipped, but the task is
        // still posted.
        if (observer != null) {
            observer.mirrored = isFrontCamera;
        }

        AppUtils.post(new CameraEventTask(device, isFrontCamera));
    }

    @Override
    public final void onCameraSwitchError(String errorDescription) {
        if (BuildVars.LOGS_ENABLED) {
            device.asLogger().error("onCameraSwitchError(errorDescription = " + errorDescription + ")");
        }
    }
}
