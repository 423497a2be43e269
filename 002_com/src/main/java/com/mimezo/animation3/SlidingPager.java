/*
 * Adds a SlideDirection to ChangeEvent frame playback. Changing direction sets endFrame to 0 for
 * EndToStart or to frameInfo[0] for StartToEnd. It also sets forceRedraw and shows a frame
 * immediately. When system animations are off, showPrevious jumps straight to a frame instead of
 * starting playback.
 */
package com.mimezo.animation3;

import com.mimezo.tl.helper.Serializer;
import com.mimezo.tasks.ChangeEvent;
import com.mimezo.tasks2.AndroidUtilities;

public final class SlidingPager extends ChangeEvent {
    public SlideDirection direction;

    public SlidingPager(int resId, int width, int height, int[] colors) {
        super(resId, Serializer.nameOf(resId, ""), width, height, true, colors);
    }

    @Override
    public final void selectPage(int frame) {
        // Every frame change here goes through showPage with both flags false.
        showPage(frame, false, false);
    }

    public final void showPrevious() {
        // When animations are enabled, playback runs through start instead of a direct jump.
        if (AndroidUtilities.systemAnimationsEnabled) {
            start();
            return;
        }
        int endFrame = this.endFrame;
        int[] frameInfo = this.frameInfo;
        if (endFrame != -1) {
            // An endFrame equal to frameInfo[0] shows the frame before it. Otherwise the endFrame
            // itself is shown. An endFrame of -1 means none is set, and frameInfo[0] - 1 is used.
            showPage(endFrame == frameInfo[0] ? endFrame - 1 : endFrame, false, false);
            return;
        }
        showPage(frameInfo[0] - 1, false, false);
    }

    public final void setDirectionAndJump(SlideDirection value) {
        // Re-setting the current direction returns early and skips the forced redraw.
        if (this.direction == value) {
            return;
        }
        this.direction = value;
        this.forceRedraw = true;
        int[] frameInfo = this.frameInfo;
        int position;
        int endFrame;
        // EndToStart jumps to frameInfo[0] - 1 and ends at 0. StartToEnd jumps to 0 and ends at
        // frameInfo[0].
        if (value == SlideDirection.EndToStart) {
            position = frameInfo[0] - 1;
            endFrame = 0;
        } else {
            endFrame = frameInfo[0];
            position = 0;
        }
        this.endFrame = endFrame;
        showPage(position, false, false);
    }

    public final void setDirectionKeepPosition(SlideDirection value) {
        if (this.direction == value) {
            return;
        }
        this.direction = value;
        this.forceRedraw = true;
        // Unlike setDirectionAndJump, this keeps currentFrame and only changes where playback
        // ends.
        int position = this.currentFrame;
        this.endFrame = value == SlideDirection.EndToStart ? 0 : this.frameInfo[0];
        showPage(position, false, false);
    }

    public SlidingPager(int resId, int width, int height) {
        super(resId, width, String.valueOf(resId), height);
    }

    public SlidingPager(int resId, String name, int width, int height, boolean cache, int[] colors) {
        super(resId, name, width, height, cache, colors);
    }
}
