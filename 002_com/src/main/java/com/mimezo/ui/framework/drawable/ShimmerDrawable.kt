/*
 * Paints a sweeping highlight across a rounded rectangle for loading placeholders. A horizontal
 * gradient, transparent at both ends with the given color in the middle, slides across the bounds.
 * Each draw advances progress by the elapsed wall-clock time and moves the shader by the matching
 * amount. Every painted frame ends with invalidateSelf, so the sweep keeps running as long as the
 * host keeps drawing it. When system animations are off, draw paints nothing and stops requesting
 * frames.
 */
package com.mimezo.ui.framework.drawable

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Shader
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import com.mimezo.ui.framework.utils.dp
import com.mimezo.ui.framework.utils.isSystemAnimationsEnabled

/**
 * repeatProgress sets how far progress climbs before it resets to 0. Values above 1 add a blank
 * pause after each sweep.
 */
class ShimmerDrawable(
    private val rad: Float = 0f,
    @ColorInt color: Int = ColorUtils.setAlphaComponent(Color.WHITE, 77),
    private val repeatProgress: Float = 1f,
) : Drawable() {
    val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val gradientShader: Shader
    private var progress = 0f
    /**
     * Read once in init for the gradient width; changing it later alters only the travel distance.
     */
    var size = 160.dp
    var matrix: Matrix = Matrix()
    var animationSpeedScale = 1f
    private var lastUpdateTime: Long = 0

    init {
        // CLAMP repeats the transparent end colors beyond the gradient, so only the band itself is
        // visible.
        gradientShader = LinearGradient(
            0f,
            0f,
            size.toFloat(),
            0f,
            intArrayOf(0, color, 0),
            null,
            Shader.TileMode.CLAMP,
        )
        paint.shader = gradientShader
        if (isSystemAnimationsEnabled()) {
            invalidateSelf()
        }
    }

    override fun draw(canvas: Canvas) {
        if (!isSystemAnimationsEnabled()) return

        val newUpdateTime = System.currentTimeMillis()
        // The first draw only records the time, so motion starts on the second frame.
        if (lastUpdateTime != 0L) {
            val dt = newUpdateTime - lastUpdateTime
            // Frames under 10 ms apart leave lastUpdateTime unchanged, so their time is added into
            // the next step.
            if (dt > 10L) {
                // At speed 1, 600 ms adds 0.5, so a 0 to 1 sweep takes 1.2 s.
                progress += dt / 1200f * animationSpeedScale
                if (progress > repeatProgress) {
                    progress = 0f
                }
                lastUpdateTime = newUpdateTime
            }
        } else {
            lastUpdateTime = newUpdateTime
        }
        // With repeatProgress 1.5, progress between 1 and 1.5 paints nothing for 0.6 s at speed 1,
        // while still requesting frames.
        if (progress > 1f) {
            invalidateSelf()
            return
        }

        // Slide the gradient from fully left of the bounds to fully right of them
        val dx = progress * (bounds.width() + size * 2) - size
        // For width 300 and size 100, progress 0.5 gives dx = 0.5 * 500 - 100 = 150, so the band
        // spans 150..250 in shader space.
        matrix.setTranslate(dx, 0f)
        gradientShader.setLocalMatrix(matrix)

        canvas.drawRoundRect(
            bounds.left.toFloat(),
            bounds.top.toFloat(),
            bounds.right.toFloat(),
            bounds.bottom.toFloat(),
            rad,
            rad,
            paint,
        )

        invalidateSelf()
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSPARENT
    }
}
