/*
 * Reacts to a MediaProjection stopping by posting a DeviceRunnable for the capturer device through
 * AppUtils.post, instead of acting inside the callback. Mode 0 posts it with code 3 and any other
 * mode with code 6. Both branches log the same message.
 */
package com.mimezo.calls;

import android.media.projection.MediaProjection;

import com.mimezo.core4.ToStringHelper;
import com.mimezo.messenger.voip.VideoCapturerDevice;
import com.mimezo.support.AppUtils;
import com.mimezo.messenger.BuildVars;

public final class ScreenCaptureStopCallback extends MediaProjection.Callback {
    public final int mode;
    public final VideoCapturerDevice device;

    public ScreenCaptureStopCallback(VideoCapturerDevice videoCapturerDevice, int mode) {
        this.mode = mode;
        this.device = videoCapturerDevice;
    }

    @Override
    public final void onStop() {
        switch (this.mode) {
            case 0: {
                VideoCapturerDevice videoCapturerDevice = this.device;
                if (BuildVars.LOGS_ENABLED) {
                    ToStringHelper.of(videoCapturerDevice).log("On stop screen capturer invoked!");
                }
                // Work is posted rather than run inline, so the device is changed outside the
                // projection callback.
                AppUtils.post(new DeviceRunnable(videoCapturerDevice, 3));
                return;
            }
            default: {
                VideoCapturerDevice videoCapturerDevice = this.device;
                if (BuildVars.LOGS_ENABLED) {
                    ToStringHelper.of(videoCapturerDevice).log("On stop screen capturer invoked!");
                }
                AppUtils.post(new DeviceRunnable(videoCapturerDevice, 6));
                return;
            }
        }
    }
}
