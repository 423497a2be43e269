/*
 * Drives a SwipeAnswerButton from ValueAnimator frames, choosing the behaviour by mode and pushing
 * each result through updateAnimationState.
 */
package com.mimezo.components

import android.animation.ValueAnimator
import com.mimezo.support.DensityUtils
import com.mimezo.support.MathUtils

internal class PanelAnimationUpdater(
    private val owner: SwipeAnswerButton,
    private val mode: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (mode) {
            // Modes 0 and 1 behave the same. Once state is a MadeDecision, the value sets alpha;
            // otherwise it sets swipeOffset. swipeAnimator is cleared on every frame, not only on
            // the last one.
            0 -> {
                val v = animator.animatedValue as Float
                if (owner.state is MadeDecision) owner.alpha = v
                else {
                    owner.swipeOffset = v; owner.updateAnimationState()
                }
                owner.swipeAnimator = null
            }
            1 -> {
                val v = animator.animatedValue as Float
                if (owner.state is MadeDecision) owner.alpha = v
                else {
                    owner.swipeOffset = v; owner.updateAnimationState()
                }
                owner.swipeAnimator = null
            }
            2 -> {
                // Demo run: p is stored as demo progress, and two interpolators shape it for
                // swipeOffset and textOffsetY. Each is passed to MathUtils.interpolate with a
                // start of maxSwipeDown plus button sizes, a negative fraction of maxSwipeUp, and
                // 0.
                val p = animator.animatedValue as Float
                owner.state.getProgressData().demoProgress = p
                val antP = owner.positionInterpolator.getInterpolation(p)
                val antS = owner.answerInterpolator.getInterpolation(p)
                owner.swipeOffset = MathUtils.interpolate(
                    owner.maxSwipeDown + 2f * SwipeAnswerButton.BUTTON_SIZE,
                    -owner.maxSwipeUp * 0.17f, 0f, antP
                )
                owner.textOffsetY = MathUtils.interpolate(
                    1f * SwipeAnswerButton.BUTTON_SIZE + owner.maxSwipeDown +
                            DensityUtils.dpToPxInt(64),
                    -owner.maxSwipeUp * 0.30f, 0f, antS
                )
                owner.updateAnimationState()
            }
            else -> {
                // Demo progress is remapped from 0..1 to 0.25..1, so p = 0.5 stores 0.625. Both
                // offsets use interpolate with 0, a negative fraction of maxSwipeUp, and 0.
                val p = animator.animatedValue as Float
                owner.state.getProgressData().demoProgress = MathUtils.lerp(0.25f, 1f, p)
                val antS = owner.resetInterpolator.getInterpolation(p)
                val antE = owner.declineInterpolator.getInterpolation(p)
                owner.swipeOffset = MathUtils.interpolate(0f, -owner.maxSwipeUp * 0.5f, 0f, antS)
                owner.textOffsetY = MathUtils.interpolate(0f, -owner.maxSwipeUp * 0.6f, 0f, antE)
                owner.updateAnimationState()
            }
        }
    }
}
