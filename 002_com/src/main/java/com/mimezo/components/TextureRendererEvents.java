/*
 * Feeds WebRTC renderer callbacks into a VideoPreviewLayout. On the first rendered frame it marks
 * the layout ready, shows its blur view and starts the blur fade through FadeOutTask. On a
 * resolution change it stores the displayed size, with width and height swapped for quarter turns.
 */
package com.mimezo.components;

import com.mimezo.tasks.TaskRunnable4;
import com.mimezo.support.AppUtils;
import com.mimezo.messenger.BuildVars;
import com.mimezo.logging.AndroidLogger;
import com.mimezo.work.Logger2;
import com.mimezo.callsupport.CallUtils;

import org.webrtc.RendererCommon;

public final class TextureRendererEvents implements RendererCommon.RendererEvents {

    public final VideoPreviewLayout textureView;

    public TextureRendererEvents(VideoPreviewLayout videoPreviewLayout) {
        this.textureView = videoPreviewLayout;
    }

    @Override
    public final void onFirstFrameRendered() {
        VideoPreviewLayout layout = this.textureView;
        layout.ready = true;
        layout.blurView.setVisibility(0);
        if (BuildVars.LOGS_ENABLED) {
            AndroidLogger.defaultLogger.debug("VoipTextureView.onFirstFrameRendered");
        }

        long frameTimestamp = layout.frameTimestamp;
        // The task carries the current frameTimestamp, so a fade queued for an older frame is
        // dropped once the layout moves on.
        AppUtils.postDelayed((Runnable) (new FadeOutTask(layout, frameTimestamp)), 32L);
        Boolean pendingVisible = layout.pendingVisible;
        if (pendingVisible != null) {
            boolean visible = pendingVisible;
            AppUtils.postDelayed((Runnable) (new TaskRunnable4(layout, visible, 12)), 100L);
            // Cleared so that the pending visibility is applied only once, 100 ms after the first
            // frame.
            layout.pendingVisible = null;
        }

    }

    @Override
    public final void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation) {
        int halfTurn = rotation % 180;
        int width;
        // Example: 1280x720 at rotation 90 or 270 is stored as 720 wide and 1280 high. At 0 or 180
        // it stays 1280x720. The log still prints the raw values.
        if (halfTurn == 0) {
            width = videoWidth;
        } else {
            width = videoHeight;
        }

        int height = videoHeight;
        if (halfTurn != 0) {
            height = videoWidth;
        }

        VideoPreviewLayout layout = this.textureView;
        layout.videoWidth = width;
        layout.videoHeight = height;
        if (BuildVars.LOGS_ENABLED) {
            Logger2 instance = AndroidLogger.INSTANCE;
            String message = CallUtils.buildWithInts("VoipTextureView.onFrameResolutionChanged(width = ", videoWidth, ", height = ", videoHeight, ", rotation = ").append(rotation).append(')').toString();
            AndroidLogger.defaultLogger.debug(message);
        }

    }
}
