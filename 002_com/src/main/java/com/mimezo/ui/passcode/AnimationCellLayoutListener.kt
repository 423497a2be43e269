/*
 * Starts a Lottie cell's animation at its first layout pass, then unregisters itself so it runs
 * only once, and makes later taps replay the animation through AnimationCellClickListener.
 */
package com.mimezo.ui.passcode

import android.view.View
import com.mimezo.ui.framework.views.LottieImageView

class AnimationCellLayoutListener(private val lottie: LottieImageView) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        v.removeOnLayoutChangeListener(this)
        lottie.playAnimation()
        lottie.setOnClickListener(AnimationCellClickListener(lottie))
    }
}
