/*
 * Wraps a getter and setter pair as a dynamic-animation float property, scaling the value by a
 * multiplier so the animation runs in a scaled unit.
 */
package com.mimezo.ui.Components

import androidx.dynamicanimation.animation.FloatPropertyCompat

internal class SimpleFloatPropertyCompat(
    name: String,
    private val getter: (Any) -> Number,
    private val setter: (Any, Float) -> Unit
) : FloatPropertyCompat<Any>(name) {
    @JvmField
    var multiplier = 1f
    fun setMultiplier(multiplier: Float): SimpleFloatPropertyCompat {
        this.multiplier = multiplier
        return this
    }

    override fun getValue(`object`: Any): Float {
        return getter(`object`).toFloat() * multiplier
    }

    override fun setValue(`object`: Any, value: Float) {
        // Divides to undo the scaling in getValue; with multiplier 100, an animated value of 50 is
        // stored as 0.5.
        setter(`object`, value / multiplier)
    }
}
