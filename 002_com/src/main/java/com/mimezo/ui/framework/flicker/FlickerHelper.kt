/*
 * Keeps one shared sweep position in 0..1 for all drawers. It advances by elapsed seconds, about
 * one full sweep per second, and changes only once more than 16 ms have passed.
 */
package com.mimezo.ui.framework.flicker

import com.mimezo.ui.framework.utils.getDpf

import kotlin.math.min

private const val FLICKER_UPDATE_INTERVAL = 16L

object FlickerHelper {
    private var progress = 0F
    private var lastUpdateTime = 0L

    fun getCurrentProgress(): Float {
        val time = System.currentTimeMillis()

        if (lastUpdateTime != 0L) {
            val dt = (time - lastUpdateTime)
            if (dt > FLICKER_UPDATE_INTERVAL) {
                progress += (dt / 1000f)

                if (progress > 1F) {
                    // Restart the cycle after a short pause
                    progress = 0F
                    // The timestamp set 500 ms ahead makes dt negative until then, so progress
                    // stays at 0 for that pause.
                    lastUpdateTime = time + 500L
                } else
                    lastUpdateTime = time
            }
        } else
            lastUpdateTime = time

        return min(progress, 1F)
    }

    val gradientSize = getDpf(165)
}
