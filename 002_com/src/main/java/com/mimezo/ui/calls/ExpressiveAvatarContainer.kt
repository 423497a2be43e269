/*
 * Each dispatchDraw advances the rotation by real elapsed time and eases amplitude toward the
 * target set by setSoundAmplitude. It also steps the wave fade, then draws two scaled copies of
 * the rotated outline behind the children and clips the children to that outline. basePath is the
 * unrotated outline; it is rebuilt from sides and sideAmplitude when the size or either property
 * changes. The view keeps asking for frames while rotation, amplitude or the fade is still
 * changing.
 */
package com.mimezo.ui.calls

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.os.SystemClock
import android.widget.FrameLayout
import com.mimezo.animation2.CubicBezierInterpolator
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

/**
 * Контейнер аватара, обрезанный по вращающемуся волнистому полигону,
 * и два полупрозрачных полигона-«ауры». Волны:
 *  - отрисовываются подложкой под аватаром;
 *  - вращаются и масштабируются с амплитудой звука;
 *  - fade-in/out через wavesEnter.
 */
class ExpressiveAvatarContainer @JvmOverloads constructor(
    context: Context
) : FrameLayout(context) {

    companion object

    /**
     * Number of bulges around the outline. Changing it rebuilds the shape right away.
     */
    var sides: Int = 10
        set(value) {
            field = value
            rebuildBasePath()
            invalidate()
        }

    /**
     * Fraction of the radius by which the bulges rise and dip. It also shrinks the base radius in
     * rebuildBasePath.
     */
    var sideAmplitude: Float = 0.03f
        set(value) {
            field = value
            rebuildBasePath()
            invalidate()
        }

    /**
     * Any non-zero speed keeps the view redrawing every frame. At 36 the outline turns once every
     * 10 s.
     */
    var degPerSec: Float = 36f

    private var basePath = Path()
    private var rotationDeg = 0f
    /**
     * 0 means no previous frame. onDetachedFromWindow resets it so the first frame after reattach
     * does not jump the rotation.
     */
    private var lastFrameNs = 0L
    private var lastUpdateTimeMs = 0L
    private var lastAmplitudeTimeMs = 0L
    /**
     * Amplitude moves toward animateToAmplitude by animateAmplitudeDiff per millisecond of dt.
     */
    private var animateToAmplitude = 0f
    private var animateAmplitudeDiff = 0f
    private var amplitude = 0f
    private val rotatedPath = Path()
    private var running = true
    private val clipPath = Path()

    private val wavePaintBig = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        alpha = 32
    }
    private val wavePaintTiny = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        alpha = 24
    }
    private val rect = RectF()
    private val tmpMatrix = Matrix()

    /**
     * Fade progress of the waves, from 0 to 1. It moves by dt/150 per frame, so a full fade takes
     * 150 ms.
     */
    private var wavesEnter = 1f

    private var showWaves = true

    init {
        setClipChildren(false)
        setWillNotDraw(false)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        rect.set(0f, 0f, w.toFloat(), h.toFloat())
        rebuildBasePath()
    }

    override fun dispatchDraw(canvas: Canvas) {
        val now = System.nanoTime()
        val prevFrameNs = lastFrameNs
        // The first frame only records the time. Later frames add speed times elapsed seconds; for
        // example, 16 ms at 36 deg/s adds 0.576 degrees.
        if (prevFrameNs == 0L) {
            lastFrameNs = now
        } else {
            lastFrameNs = now
            rotationDeg += degPerSec * ((now - prevFrameNs) / 1_000_000_000f)
            rotationDeg %= 360f
        }

        val newTime = SystemClock.uptimeMillis()
        // On the first draw dt comes out 0, so amplitude and fade do not jump.
        if (lastUpdateTimeMs == 0L) {
            lastUpdateTimeMs = newTime
        }
        val dt = newTime - lastUpdateTimeMs
        lastUpdateTimeMs = newTime

        // If no new amplitude arrives for more than 2 s, the target falls back to 0.
        if (animateToAmplitude > 0 && newTime - lastAmplitudeTimeMs > 2000) {
            setSoundAmplitude(0f)
        }
        if (animateToAmplitude != amplitude) {
            // The step is clamped in its own direction so the value never overshoots the target.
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

        if (showWaves && wavesEnter < 1f) {
            wavesEnter = min(1f, wavesEnter + dt / 150f)
        } else if (!showWaves && wavesEnter > 0f) {
            wavesEnter = max(0f, wavesEnter - dt / 150f)
            // Once the waves are fully faded, the amplitude state is cleared so the next fade-in
            // starts still.
            if (wavesEnter == 0f) {
                amplitude = 0f
                animateToAmplitude = 0f
                animateAmplitudeDiff = 0f
            }
        }

        // A copy is rotated each frame so basePath itself stays unrotated.
        rotatedPath.set(basePath)
        tmpMatrix.reset()
        tmpMatrix.setRotate(rotationDeg, width / 2f, height / 2f)
        rotatedPath.transform(tmpMatrix)

        if (wavesEnter > 0f && (wavePaintBig.alpha > 0 || wavePaintTiny.alpha > 0)) {
            val cx = width / 2f
            val cy = height / 2f

            val t = wavesEnter
            val eased = CubicBezierInterpolator.EASE_OUT.getInterpolation(t)
            // The eased fade scales the waves up to 1.13. At amplitude 0 the big wave is 1.13*0.88
            // ≈ 0.99 and the tiny one ≈ 0.93. At amplitude 1 they reach ≈ 1.22 and ≈ 1.10.
            val s = eased * 1.13f


            val save1 = canvas.save()
            try {
                val k1 = s * (0.88f + 0.20f * amplitude)
                canvas.scale(k1, k1, cx, cy)
                canvas.drawPath(rotatedPath, wavePaintBig)
            } finally {
                canvas.restoreToCount(save1)
            }

            val save2 = canvas.save()
            try {
                val k2 = s * (0.82f + 0.15f * amplitude)
                canvas.scale(k2, k2, cx, cy)
                canvas.drawPath(rotatedPath, wavePaintTiny)
            } finally {
                canvas.restoreToCount(save2)
            }
        }

        // Children are clipped to the same rotated outline at scale 1, so the avatar takes the
        // wavy shape.
        clipPath.set(rotatedPath)
        val save = canvas.save()
        canvas.clipPath(clipPath)
        try {
            super.dispatchDraw(canvas)
        } finally {
            canvas.restoreToCount(save)
        }

        // Another frame is requested while anything is still moving or a non-zero target is
        // waiting to time out.
        if (degPerSec != 0f || amplitude != animateToAmplitude || showWaves && wavesEnter < 1f || !showWaves && wavesEnter > 0f || animateToAmplitude > 0) {
            postInvalidateOnAnimation()
        }
    }

    /**
     * Samples 257 points (0..256, the last equal to the first) of radius
     * outerR*(1+a*cos(sides*t)). Shrinking outerR by (1−a) keeps the peaks inside the bounds. For
     * example, 100 px and a = 0.03 give outerR 48.5, peaks 49.955 and dips 47.045. Before layout,
     * with zero size, it keeps the old path.
     */
    private fun rebuildBasePath() {
        val w = width
        val h = height
        if (w <= 0 || h <= 0) return
        val cx = w / 2f
        val cy = h / 2f

        // максимум, чтобы уместиться
        val outerR = (min(w, h) / 2f) * (1f - sideAmplitude)

        val p = Path()
        val steps = 256
        for (i in 0..steps) {
            val t = i.toDouble() / steps * Math.PI * 2.0
            val radius = outerR * (1.0 + sideAmplitude * cos(sides * t))
            val x = (cx + cos(t) * radius).toFloat()
            val y = (cy + sin(t) * radius).toFloat()
            if (i == 0) p.moveTo(x, y) else p.lineTo(x, y)
        }
        p.close()
        basePath = p
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lastFrameNs = 0L
    }

    fun setSoundAmplitude(value: Float) {
        val newAmplitude = min(1f, max(0f, value))
        lastAmplitudeTimeMs = SystemClock.uptimeMillis()
        animateToAmplitude = newAmplitude
        // The step is scaled from the whole gap, so any change reaches its target in about 152 ms
        // (1/0.006557377).
        animateAmplitudeDiff = (newAmplitude - amplitude) * 0.006557377f
        postInvalidateOnAnimation()
    }
}
