/*
 * Paints rounded rectangles with a gradient band that sweeps horizontally across the display, and
 * runs the repaint loop for the items attached to it. Attaching the first item starts a UI-thread
 * loop. Every 16 ms that loop reads the shared progress from FlickerHelper and invalidates each
 * attached View whose isFlickeringEnabled is true. Detaching the last item ends the loop. Drawing
 * calls place the gradient for the progress read last.
 */
package com.mimezo.ui.framework.flicker

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.view.View

import com.mimezo.ui.framework.utils.getDisplaySize
import com.mimezo.ui.framework.utils.isRtl
import com.mimezo.ui.framework.utils.runOnUiThread

class FlickerDrawer(startColor: Int, endColor: Int) {
    val backgroundPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    val matrix = Matrix()
    /**
     * Set by setColors, which init calls, so it is ready before any draw.
     */
    lateinit var gradient: LinearGradient

    private val attachedViews = mutableSetOf<Flickerable>()
    private var enabled = false
    private var isRunning = false
    private var progress = 0F

    fun drawFlickeringAbsolute(canvas: Canvas, left: Float, top: Float, right: Float, bottom: Float, rad: Float, alpha: Float) {
        val displaySize = getDisplaySize().x
        val totalWidth = displaySize.toFloat()
        // With a display width of 1000 and gradientSize 100, progress 0 shifts the band to span
        // -100 to 0, fully off the left edge, and progress 0.5 places it from 500 to 600.
        val mL = FlickerHelper.gradientSize

        // Sweep the gradient across the whole display width, starting and ending off-screen
        matrix.setTranslate(progress * (totalWidth + mL * 2) - mL, 0f)
        gradient.setLocalMatrix(matrix)

        // Below full opacity the paint's alpha is lowered for this one draw and its color restored
        // afterwards, which also restores the alpha; at full opacity the paint is used unchanged.
        val oldColor = if (alpha == 1F)
            Color.WHITE
        else {
            val oldColor = backgroundPaint.color
            backgroundPaint.alpha = (255 * alpha).toInt()
            oldColor
        }

        canvas.drawRoundRect(left, top, right, bottom, rad, rad, backgroundPaint)

        if (alpha == 1F)
            return

        backgroundPaint.color = oldColor
    }

    /**
     * Under right-to-left layout the rectangle is mirrored: with viewWidth 100, left 10 and right
     * 40, it is drawn from 60 to 90.
     */
    fun drawFlickering(canvas: Canvas, left: Float, top: Float, right: Float, bottom: Float, rad: Float, alpha: Float, viewWidth: Int) {
        if (isRtl()) {
            // Mirror the rectangle horizontally within the view
            val pl = viewWidth - (right - left) - left
            val pr = viewWidth - left
            drawFlickeringAbsolute(canvas, pl, top, pr, bottom, rad, alpha)

        } else {
            drawFlickeringAbsolute(canvas, left, top, right, bottom, rad, alpha)
        }
    }

    fun setEnabledForView(view: Flickerable, enabled: Boolean) {
        if (enabled)
            attachView(view)
        else
            detachView(view)
    }

    fun attachView(view: Flickerable) {
        attachedViews += view
        stateChanged()
    }

    fun detachView(view: Flickerable) {
        attachedViews -= view
        stateChanged()
    }

    fun stateChanged() {
        val shouldBeEnabled = attachedViews.isNotEmpty()

        // Acts only when the set turns empty or non-empty; repeated attaches of one item are
        // ignored by the set, so they do not start extra loops.
        if (shouldBeEnabled != enabled) {
            enabled = shouldBeEnabled

            if (shouldBeEnabled)
                start()
            else
                stop()
        }
    }

    /**
     * Each frame posts the next one only while isRunning is set, so after stop at most the already
     * pending frame still runs.
     */
    fun animate(delay: Long) {
        runOnUiThread(delay) {
            progress = FlickerHelper.getCurrentProgress()

            attachedViews.forEach {
                if (it.isFlickeringEnabled && it is View)
                    it.invalidate()
            }

            if (isRunning)
                animate(16L)
        }
    }

    fun start() {
        if (isRunning)
            return

        isRunning = true
        animate(0L)
    }

    fun stop() {
        isRunning = false
    }

    fun setColors(colorBackground: Int, colorFlicker: Int) {
        backgroundPaint.color = colorBackground

        // CLAMP fills everything outside the band with its edge color, the background, so
        // colorFlicker shows only at the band's middle.
        gradient = LinearGradient(
            0f, 0f, FlickerHelper.gradientSize, 0f,
            intArrayOf(colorBackground, colorFlicker, colorBackground),
            floatArrayOf(0f, 0.5f, 1f), Shader.TileMode.CLAMP
        )
        backgroundPaint.shader = gradient
    }

    init {
        setColors(startColor, endColor)
    }
}
