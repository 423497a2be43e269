package com.mimezo.ui.Components

import android.view.animation.Interpolator

/** Easing curves for the views' animations. */
object Easings {

    /** Quadratic ease-in for the first half, ease-out for the second. */
    @JvmField
    val easeInOutQuad = Interpolator { t ->
        if (t < 0.5f) 2f * t * t else 1f - (-2f * t + 2f) * (-2f * t + 2f) / 2f
    }
}
