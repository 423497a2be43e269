/*
 * Spins a drawable resource without end, as a loading indicator. The outer object extends
 * RotateDrawable but never draws itself. It forwards bounds, tint, alpha and color filter to an
 * inner RotateDrawable that holds a mutated copy of the resource. A looping ValueAnimator writes
 * that inner drawable's level, which RotateDrawable maps onto its degree range, and then asks the
 * host to redraw. Nothing turns until start is called.
 */
package com.mimezo.ui.framework.drawable

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.drawable.Animatable
import android.graphics.drawable.RotateDrawable
import android.view.animation.LinearInterpolator
import androidx.annotation.DrawableRes
import androidx.core.graphics.drawable.DrawableCompat
import com.mimezo.ui.framework.utils.compatDrawable

class CircularLoadingDrawable(
    context: Context,
    @DrawableRes resId: Int,
    size: Int,
) : RotateDrawable(),
    Animatable {
    /**
     * mutate gives this instance its own drawable state, so tinting here does not recolor other
     * users of the same resource. A missing resource leaves the inner drawable empty.
     */
    val rotateDrawable = RotateDrawable().apply {
        setDrawable(
            context
                .compatDrawable(resId)
                ?.mutate()
                ?.let { DrawableCompat.wrap(it) },
        )
        fromDegrees = 0f
        // Levels 0..10000 map linearly onto 0..359 degrees, so level 5000 draws the icon at 179.5
        // degrees.
        toDegrees = 359f
    }

    /**
     * One full turn every 700 ms at constant speed, repeated until stop.
     */
    val animator = ValueAnimator.ofInt(0, 10_000).apply {
        duration = 700
        interpolator = LinearInterpolator()
        repeatCount = ValueAnimator.INFINITE
        startDelay = 0L
        addUpdateListener { valueAnimator ->
            rotateDrawable.level = valueAnimator.animatedValue as Int
            // Without this invalidation the new level would show only on some unrelated redraw.
            callback?.invalidateDrawable(this@CircularLoadingDrawable)
        }
    }

    init {
        setBounds(0, 0, size, size)
    }

    /**
     * The inner bounds must track the outer ones, because draw paints only the inner drawable.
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

    /**
     * The guard keeps a second start call from snapping the angle back to level 0.
     */
    override fun start() {
        if (!isRunning) {
            animator.start()
        }
    }

    /**
     * Cancel leaves the last level in place, so the icon stays at its current angle.
     */
    override fun stop() {
        animator.cancel()
    }

    override fun isRunning(): Boolean {
        return animator.isRunning
    }
}
