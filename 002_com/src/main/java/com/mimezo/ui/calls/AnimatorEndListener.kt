/*
 * Adapts a plain lambda into an animator listener that runs it only when an animation ends.
 */
package com.mimezo.ui.calls

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AnimatorEndListener(private val onEnd: () -> Unit) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        onEnd()
    }
}
