/*
 * Lottie drawable that plays forward or backward and shows its end frame directly when system
 * animations are off. animate starts playback or jumps to customEndFrame, or to the last frame.
 * The two direction methods set customEndFrame and the play-toward-end-frame mode so that playback
 * runs toward frame 0 or toward framesCount.
 */
package com.mimezo.ui.framework.drawable

import com.mimezo.ui.Components.RLottieDrawable
import com.mimezo.ui.framework.utils.isSystemAnimationsEnabled

class LottieDrawable : RLottieDrawable {
    enum class AnimationDirection {
        StartToEnd,
        EndToStart,
    }

    private var currentDirection: AnimationDirection? = null

    constructor(resId: Int, width: Int, height: Int) :
            super(resId, "" + resId, width, height)

    constructor(
        resId: Int,
        name: String,
        width: Int,
        height: Int,
        startDecode: Boolean,
        colors: IntArray?,
    ) :
            super(resId, name, width, height, startDecode, colors)

    constructor(
        resId: Int,
        width: Int,
        height: Int,
        startDecode: Boolean,
        colors: IntArray?,
    ) :
            super(resId, "" + resId, width, height, startDecode, colors)


    /**
     * Always passes false for both extra flags of the parent's three-argument setter.
     */
    override fun setCurrentFrame(frame: Int) {
        super.setCurrentFrame(frame, false, false)
    }

    fun animate() {
        if (isSystemAnimationsEnabled()) {
            start()
        } else {
            if (customEndFrame != -1) {
                // A customEndFrame equal to framesCount is one past the last index; with 60 frames
                // it shows frame 59.
                setCurrentFrame(if (customEndFrame == getFramesCount()) customEndFrame - 1 else customEndFrame)
            } else {
                setCurrentFrame(framesCount - 1)
            }
        }
    }

    fun changeAnimationDirection(direction: AnimationDirection) {
        // Calling again with the current direction does nothing, so the frame is not reset.
        if (currentDirection == direction) return
        currentDirection = direction
        setPlayInDirectionOfCustomEndFrame(true)
        // EndToStart starts at the last frame and ends at 0; StartToEnd starts at 0 and ends at
        // framesCount.
        val start = if (direction == AnimationDirection.EndToStart) framesCount - 1 else 0
        customEndFrame = if (direction == AnimationDirection.EndToStart) 0 else framesCount
        setCurrentFrame(start)
    }

    fun changeRunningAnimationDirection(direction: AnimationDirection) {
        if (currentDirection == direction) return
        currentDirection = direction
        setPlayInDirectionOfCustomEndFrame(true)
        // Keeps the current frame instead of jumping to an end, so a running animation turns
        // around where it is.
        val start = currentFrame
        customEndFrame = if (direction == AnimationDirection.EndToStart) 0 else framesCount
        setCurrentFrame(start)
    }
}
