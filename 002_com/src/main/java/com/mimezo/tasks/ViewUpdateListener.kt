/*
 * Drives one view from a ValueAnimator, with the mode picking a shrink-and-fade, a height change
 * or a plain redraw.
 */
package com.mimezo.tasks

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

class ViewUpdateListener(val view: View, val mode: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (mode) {
            0 -> {
                // Value 0 leaves the view fully shown and 1 hides it; 0.25 gives alpha and scale
                // 0.75.
                val f = 1.0f - valueAnimator.animatedValue as Float
                view.alpha = f
                view.scaleX = f
                view.scaleY = f
            }
            1 -> {
                val layoutParams: ViewGroup.MarginLayoutParams =
                    view.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.height = valueAnimator.animatedValue as Int
                // Reassigning the params is what makes the view take the new height; the parent is
                // then asked to lay out again.
                view.layoutParams = layoutParams
                val parent = view.parent
                if (parent is View) {
                    parent.requestLayout()
                }
            }
            else -> {
                view.invalidate()
            }
        }
    }
}
