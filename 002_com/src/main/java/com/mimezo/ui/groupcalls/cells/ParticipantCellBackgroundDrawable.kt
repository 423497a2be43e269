/*
 * Paints a participant cell's background: a faint white rounded rectangle plus two translucent
 * blob waves centered in it, each scaled by its blob's amplitude. setSoundAmplitude passes each
 * level to both blobs and stamps its time. draw advances the animation from the time since the
 * previous frame, moves the show or hide progress, and then scales each blob about the center and
 * draws it. While waves are shown, each draw requests another; once they are hidden, redraws stop
 * when the fade-out ends.
 */
package com.mimezo.ui.groupcalls.cells

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable

import androidx.core.graphics.ColorUtils

import com.mimezo.clicks.Theme
import com.mimezo.animation2.CubicBezierInterpolator
import com.mimezo.ui.framework.drawable.BlobDrawable
import com.mimezo.ui.framework.theme.Themable
import com.mimezo.ui.framework.utils.animationFractionAddition
import com.mimezo.ui.framework.utils.colorWithOpacityFloat
import com.mimezo.ui.framework.utils.dpf
import com.mimezo.ui.framework.utils.lerp

class ParticipantCellBackgroundDrawable(
    override val resourcesProvider: Theme.ResourcesProvider?
) : Drawable(), Animatable, Themable {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE.colorWithOpacityFloat(0.1f)
    }

    private var backgroundRadius = 16.dpf

    private var amplitude = 0f

    private var animateToAmplitude = 0f

    private var animateAmplitudeDiff = 0f

    private var lastUpdateTime: Long = 0L

    private var lastAmplitudeTime: Long = 0L

    private var wavesEnterAnimation = 1f

    private var showWaves = true

    /**
     * Both blobs start at half of 78.dpf and differ only in base alpha, 32 here against 64 for the
     * big wave; draw scales these alphas by the enter progress.
     */
    private val tinyWaveDrawable: BlobDrawable = BlobDrawable().apply {
        minRadius = 78.dpf / 2.0f
        maxRadius = 78.dpf / 2.0f
        val color = getThemedColor("app_primary")
        paint.setColor(ColorUtils.setAlphaComponent(color, 32))
        generateBlob()
    }

    private val bigWaveDrawable: BlobDrawable = BlobDrawable().apply {
        minRadius = 78.dpf / 2.0f
        maxRadius = 78.dpf / 2.0f
        val color = getThemedColor("app_primary")
        paint.setColor(ColorUtils.setAlphaComponent(color, 64))
        generateBlob()
    }

    fun setBackgroundRadius(radius: Float) {
        backgroundRadius = radius
        invalidateSelf()
    }

    /**
     * Min and max get the same value, so neither blob varies its base size; each blob's shape is
     * regenerated for the new radius.
     */
    fun changeWavesRadius(radius: Float) {
        tinyWaveDrawable.minRadius = radius
        tinyWaveDrawable.maxRadius = radius
        tinyWaveDrawable.generateBlob()

        bigWaveDrawable.minRadius = radius
        bigWaveDrawable.maxRadius = radius
        bigWaveDrawable.generateBlob()

        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        val pad = 2.dpf / 2.0f
        canvas.drawRoundRect(
            pad, pad, bounds.width() - pad, bounds.height() - pad,
            backgroundRadius, backgroundRadius, paint
        )

        val cx = bounds.width() / 2.0f
        val cy = bounds.height() / 2.0f
        val t = System.currentTimeMillis()

        // If no level has arrived for over 2000 ms while the target is above zero, the target
        // drops to zero; that call clears the target, so this fires once per quiet spell.
        if (animateToAmplitude > 0 && t - lastAmplitudeTime > 2000) {
            setSoundAmplitude(0f)
        }

        val dt = (t - lastUpdateTime)
        // The level moves by diff times the elapsed milliseconds, and the clamp for the matching
        // sign keeps it from passing the target.
        if (animateToAmplitude != amplitude) {
            amplitude += animateAmplitudeDiff * dt
            if (animateAmplitudeDiff > 0) {
                if (amplitude > animateToAmplitude) {
                    amplitude = animateToAmplitude
                }
            } else {
                if (amplitude < animateToAmplitude) {
                    amplitude = animateToAmplitude
                }
            }
        }

        bigWaveDrawable.updateAmplitude(dt)
        bigWaveDrawable.update(bigWaveDrawable.amplitude * 1.5f, 1.04f)

        tinyWaveDrawable.updateAmplitude(dt)
        tinyWaveDrawable.update(tinyWaveDrawable.amplitude * 1.5f, 1.05f)

        lastUpdateTime = System.currentTimeMillis()

        // Progress climbs to 1 or falls to 0 by animationFractionAddition(350) per frame; reaching
        // 0 also clears all amplitude state.
        if (showWaves && wavesEnterAnimation != 1f) {
            wavesEnterAnimation += animationFractionAddition(350)
            if (wavesEnterAnimation > 1f) wavesEnterAnimation = 1f
            else invalidateSelf()
        } else if (!showWaves && wavesEnterAnimation != 0f) {
            wavesEnterAnimation -= animationFractionAddition(350)
            if (wavesEnterAnimation <= 0f) {
                wavesEnterAnimation = 0f
                amplitude = 0f
                animateToAmplitude = 0f
                animateAmplitudeDiff = 0f
            } else invalidateSelf()
        }

        val interpolation =
            CubicBezierInterpolator.EASE_OUT.getInterpolation(wavesEnterAnimation)
        // Example, fully shown and silent: the big wave scales by 1.13 × 0.878 ≈ 0.992 and the
        // tiny one by 1.13 × 0.926 ≈ 1.046.
        var wavesScale: Float = interpolation * 1.13f

        canvas.save()
        val bigWavesScale: Float = wavesScale * (0.878f + bigWaveDrawable.amplitude)
        canvas.scale(bigWavesScale, bigWavesScale, cx, cy)
        bigWaveDrawable.paint.alpha = lerp(0, 64, wavesEnterAnimation)
        bigWaveDrawable.draw(cx, cy, canvas, bigWaveDrawable.paint)
        canvas.restore()

        // The big wave used its own product, so the tiny scale carries only the tiny blob's
        // amplitude.
        wavesScale *= (0.926f + tinyWaveDrawable.amplitude)
        canvas.save()
        canvas.scale(wavesScale, wavesScale, cx, cy)
        tinyWaveDrawable.paint.alpha = lerp(0, 32, wavesEnterAnimation)
        tinyWaveDrawable.draw(cx, cy, canvas, tinyWaveDrawable.paint)
        canvas.restore()

        if (showWaves) {
            invalidateSelf()
        }
    }

    fun setSoundAmplitude(amplitude: Float) {
        lastAmplitudeTime = System.currentTimeMillis()
        bigWaveDrawable.setValue(0.6f * amplitude, true)
        tinyWaveDrawable.setValue(amplitude, false)
        // Caps the target at 1, so a level of 1.7 animates toward 1, while the blobs above receive
        // the uncapped value (0.6 times it for the big one).
        animateToAmplitude = amplitude.coerceAtMost(1f) / 1f
        animateAmplitudeDiff = (animateToAmplitude - this@ParticipantCellBackgroundDrawable.amplitude)
        invalidateSelf()
    }

    fun showWaves(showWaves: Boolean, animated: Boolean) {
        if (!animated) {
            // Without animation the progress jumps to its end; with animation, draw moves it frame
            // by frame.
            wavesEnterAnimation = if (showWaves) 1f else 0f
        }
        this@ParticipantCellBackgroundDrawable.showWaves = showWaves
        setSoundAmplitude(0f)
    }

    val width get() = bounds.width()

    val height get() = bounds.height()

    override fun start() {
    }

    /**
     * Always reports running; start and stop do nothing, because draw schedules its own redraws.
     */
    override fun isRunning(): Boolean = true

    override fun stop() {
    }

    /**
     * Alpha and color filter requests are ignored; the paints keep their own colors.
     */
    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    /**
     * 0 is PixelFormat.UNKNOWN.
     */
    @Suppress("DeprecatedCallableAddReplaceWith")
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = 0
}
