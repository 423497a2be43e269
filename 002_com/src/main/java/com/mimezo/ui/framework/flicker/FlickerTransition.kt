/*
 * Runs a one-shot linear animation from 0 to 1 over 120 ms and reports each value, then the end,
 * to an optional listener. Start is ignored while a run is in progress, and the latest value stays
 * readable as progress.
 */
package com.mimezo.ui.framework.flicker

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator

class FlickerTransition {
    private val animator = ValueAnimator.ofFloat(0f, 1f)
    fun start() {
        if (isRunning)
            return
        isRunning = true
        animator.start()
    }

    private var listener: Listener? = null
    var progress: Float = 0f
        private set
    private var duration: Long = 0

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    init {
        duration = 120L
        animator.apply {
            duration = 120L
            interpolator = LinearInterpolator()

            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Cleared before the listener is told, so onEnd may call start again.
                    this@FlickerTransition.isRunning = false
                    listener?.onEnd()
                }
            })

            addUpdateListener {
                progress = (it.animatedValue as Float)
                listener?.onUpdate(progress)
            }

        }
    }

    private var isRunning: Boolean = false

    interface Listener {
        fun onUpdate(progress: Float)
        fun onEnd()
    }
}
