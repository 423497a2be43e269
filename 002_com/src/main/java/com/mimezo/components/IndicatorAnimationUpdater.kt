/*
 * Feeds each frame's animated float into the owning FadeEdgeView, into topProgress for mode 0 and
 * bottomProgress for any other mode, then invalidates it.
 */
package com.mimezo.components

import android.animation.ValueAnimator

internal class IndicatorAnimationUpdater(private val owner: FadeEdgeView, private val mode: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) { when(mode) { 0 -> { owner.topProgress = animator.animatedValue as Float; owner.invalidate() }; else -> { owner.bottomProgress = animator.animatedValue as Float; owner.invalidate() } } }
}
