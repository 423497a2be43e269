/*
 * Restarts a Lottie cell's animation from its first frame on each tap, stopping it first if it is
 * still playing.
 */
package com.mimezo.ui.passcode

import android.view.View
import com.mimezo.ui.framework.views.LottieImageView

class AnimationCellClickListener(private val lottie: LottieImageView) : View.OnClickListener {
    override fun onClick(v: View) {
        val ticker = lottie.getAnimatedDrawable() ?: return
        if (lottie.isPlaying()) {
            lottie.stopAnimation()
        }
        ticker.currentFrame = 0
        lottie.playAnimation()
    }
}
