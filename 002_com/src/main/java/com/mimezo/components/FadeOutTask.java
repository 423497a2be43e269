/*
 * Hides a video layout's blur image once video is showing, in two steps chosen by which
 * constructor built the task. The waiting step posts a fading step that carries the same frame
 * timestamp. The fading step acts only if the layout still holds that timestamp.
 */
package com.mimezo.components;

import android.os.SystemClock;

import com.mimezo.settings2.ActionRunnable;
import com.mimezo.support.AppUtils;
import com.mimezo.calls.ui.SwitchCallback;

public final class FadeOutTask implements Runnable {


    public final long timestamp;

    public final VideoPreviewLayout target;

    public FadeOutTask(long timestamp, VideoPreviewLayout videoPreviewLayout) {
        this.kind = 0;
        this.timestamp = timestamp;
        this.target = videoPreviewLayout;
    }

    // 0: fade out the blur image; 1: schedule the fade after waiting for a video frame.
    public final int kind;

    public FadeOutTask(VideoPreviewLayout videoPreviewLayout, long timestamp) {
        this.kind = 1;
        this.target = videoPreviewLayout;
        this.timestamp = timestamp;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                long frameTime = this.timestamp;
                VideoPreviewLayout target = this.target;
                // A changed frameTimestamp means a newer frame superseded this task, so it does
                // nothing. hasSurface is cleared before fading so that a second task for the same
                // frame is skipped.
                if (frameTime == target.frameTimestamp && target.hasSurface) {
                    target.hasSurface = false;
                    target.blurImage.animate().alpha(0.0f).setDuration(180L).withEndAction(new ActionRunnable(16,target)).start();
                    return;
                }
                return;
            default:
                VideoPreviewLayout layout = this.target;
                long pendingTime = this.timestamp;
                int initialState = VideoPreviewLayout.INITIAL_STATE;
                // Keeps at least 220 ms after imageTimestamp. An image shown 100 ms ago gives a
                // 120 ms delay. One shown 300 ms ago gives -80, which is clamped to 0.
                long delay = 220 - (SystemClock.elapsedRealtime() - layout.imageTimestamp);
                if (delay < 0) {
                    delay = 0;
                }
                AppUtils.postDelayed(new FadeOutTask(pendingTime, layout), delay);
                VideoPreviewLayout.waitForVideoFrame(layout, new SwitchCallback(17,layout));
                return;
        }
    }
}
