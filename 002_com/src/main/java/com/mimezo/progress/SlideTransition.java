/*
 * Animation step that reads and moves a ScrollGuardView's spinner on each frame, choosing its work
 * by mode.
 */
package com.mimezo.progress;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.mimezo.webview.ScrollGuardView;

/**
 * Mode 0 moves the spinner towards its end offset while shrinking the arrow;
 * other modes delegate the interpolated time to the owner.
 */

public final class SlideTransition extends Animation {
    public final int mode;
    public final ScrollGuardView owner;

    public SlideTransition(ScrollGuardView scrollGuardView, int mode) {
        this.mode = mode;
        this.owner = scrollGuardView;
    }

    @Override
    public final void applyTransformation(float f, Transformation transformation) {
        switch (mode) {
            case 0:
                ScrollGuardView scrollGuardView = this.owner;
                // The target is spinnerOffsetEnd less the magnitude of originalOffsetTop, reached
                // linearly from fromOffset, and the value passed on is the distance from the
                // circle's current top. E.g. end 64, original −40, from 0 and f = 0.5 give target
                // 24, position 12, and a move of 7 if the top is at 5.
                int abs = scrollGuardView.spinnerOffsetEnd - Math.abs(scrollGuardView.originalOffsetTop);
                scrollGuardView = this.owner;
                scrollGuardView.setTargetOffsetTopAndBottom(scrollGuardView.fromOffset + ((int) ((abs - scrollGuardView.fromOffset) * f)) - this.owner.circleView.getTop());
                CircularProgressDrawable progress = this.owner.progress;
                float arrowScale = 1f - f;
                CircularProgressState progressState = progress.state;
                if (arrowScale != progressState.arrowScale) {
                    progressState.arrowScale = arrowScale;
                }
                progress.invalidateSelf();
                break;
            default:
                this.owner.moveToStart(f);
                break;
        }
    }
}
