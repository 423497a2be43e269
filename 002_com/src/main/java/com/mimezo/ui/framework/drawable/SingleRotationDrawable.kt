/*
 * Turns a drawable resource once, from 0 degrees to a given angle, with an accelerate-decelerate
 * ease over 350 ms. The outer RotateDrawable never draws itself. It forwards bounds, tint, alpha
 * and color filter to an inner RotateDrawable that holds a mutated copy of the resource. A
 * one-shot ValueAnimator sets the inner drawable's level and then asks the host to redraw. Each
 * start replays the turn from 0. After the turn ends, the icon rests at the target angle.
 */
package com.mimezo.ui.framework.drawable

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.drawable.Animatable
import android.graphics.drawable.RotateDrawable
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.annotation.DrawableRes
import androidx.core.graphics.drawable.DrawableCompat
import com.mimezo.ui.framework.utils.compatDrawable

class SingleRotationDrawable(
    context: Context,
    @DrawableRes drawableRes: Int,
    size: Int,
    to: Float,
) : RotateDrawable(),
    Animatable {
    /**
     * mutate keeps tint changes from reaching other users of the same resource.
     */
    val rotateDrawable = RotateDrawable().apply {
        setDrawable(
            context
                .compatDrawable(drawableRes)
                ?.mutate()
                ?.let { DrawableCompat.wrap(it) },
        )
        fromDegrees = 0f
        // Levels 0..10000 map onto 0..to, so with to = 180, level 5000 draws at 90 degrees.
        toDegrees = to
    }

    val animator = ValueAnimator.ofInt(0, 10_000).apply {
        duration = 350
        interpolator = AccelerateDecelerateInterpolator()
        addUpdateListener { valueAnimator ->
            rotateDrawable.level = valueAnimator.animatedValue as Int
            // Without this invalidation the new angle would not show until some other redraw.
            callback?.invalidateDrawable(this@SingleRotationDrawable)
        }
    }

    init {
        setBounds(0, 0, size, size)
    }

    /**
     * The inner bounds must match the outer ones, since only the inner drawable is painted.
     */
    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        rotateDrawable.setBounds(left, top, right, bottom)
        super.setBounds(left, top, right, bottom)
    }

    override fun draw(canvas: Canvas) {
        rotateDrawable.draw(canvas)
    }

    override fun setTint(tintColor: Int) {
        rotateDrawable.setTint(tintColor)
    }

    override fun setAlpha(alpha: Int) {
        rotateDrawable.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        rotateDrawable.colorFilter = colorFilter
    }

    override fun start() {
        // Ignores start while a turn is running, so the turn is not restarted from 0.
        if (!isRunning) {
            animator.start()
        }
    }

    override fun stop() {
        // Cancelling mid-turn leaves the icon at the last angle set.
        animator.cancel()
    }

    override fun isRunning(): Boolean {
        return animator.isRunning
    }
}
