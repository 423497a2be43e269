package com.mimezo.ui.framework.animation

import android.view.animation.Interpolator

/**
 * Two curves one after the other: [first] runs over the progress up to [mixProgress], [second] over
 * the rest, each squeezed into its part of the output.
 */
class CombinedInterpolator(
    private val first: Interpolator,
    private val second: Interpolator,
    private val mixProgress: Float = 0.5f,
) : Interpolator {
    override fun getInterpolation(input: Float): Float =
        if (input < mixProgress) {
            first.getInterpolation(input / mixProgress) * mixProgress
        } else {
            mixProgress + second.getInterpolation((input - mixProgress) / (1f - mixProgress)) * (1f - mixProgress)
        }
}
