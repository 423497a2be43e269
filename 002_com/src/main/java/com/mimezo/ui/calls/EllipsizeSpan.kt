/*
 * Draws three small dots inline in text as a fixed-width replacement span, animated from the
 * uptime clock rather than from an animator. Each draw works out the current phase of a 1200 ms
 * cycle and gives each dot an opacity factor. drawDot scales the paint's own alpha by that factor
 * and then puts it back. The span then invalidates its parent view, which draws the next frame for
 * as long as the span stays on screen.
 */
package com.mimezo.ui.calls

import android.graphics.Canvas
import android.graphics.Paint
import android.os.SystemClock
import android.text.style.ReplacementSpan
import android.view.View
import com.mimezo.ui.framework.utils.dp
import com.mimezo.ui.framework.utils.dpf

class EllipsizeSpan(
    private val parentView: View
) : ReplacementSpan() {

    private val stepMs = 300L
    private val leftPad = 4.dp

    private val radius = 1.dpf
    private val gap = 4.dpf
    private val fadeOutDelayFrac = .2f

    /**
     * Reserves a constant 20 dp whatever the text range is, and leaves the font metrics untouched.
     */
    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int = 20.dp

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val now = SystemClock.uptimeMillis()
        // There are four steps of 300 ms, so the cycle is 1200 ms. For example, now % 1200 = 750
        // gives step 2 with local 0.5, so the first dot is full and the second is at half.
        val cycleTime = stepMs * 4
        val t = (now % cycleTime)
        val step = (t / stepMs).toInt()
        val local = (t % stepMs).toFloat() / stepMs

        val a1: Float
        val a2: Float
        val a3: Float

        // Steps 1 to 3 fade the dots in one after another. Step 0 fades all three out, with each
        // later dot starting 0.2 of the step later.
        when (step) {
            0 -> {
                a1 = fadeOutDelayed(local, 0f)
                a2 = fadeOutDelayed(local, fadeOutDelayFrac)
                a3 = fadeOutDelayed(local, fadeOutDelayFrac * 2f)
            }

            1 -> {
                a1 = local
                a2 = 0f
                a3 = 0f
            }

            2 -> {
                a1 = 1f
                a2 = local
                a3 = 0f
            }

            else -> {
                a1 = 1f
                a2 = 1f
                a3 = local
            }
        }


        val baseAlpha = paint.alpha
        // The bottom edge of each dot sits on the text baseline y.
        val dotY = y - radius
        val x1 = x + leftPad + radius
        val x2 = x1 + gap
        val x3 = x2 + gap

        drawDot(canvas, paint, x1, dotY, radius, a1, baseAlpha)
        drawDot(canvas, paint, x2, dotY, radius, a2, baseAlpha)
        drawDot(canvas, paint, x3, dotY, radius, a3, baseAlpha)

        paint.alpha = baseAlpha
        // Invalidating on every draw is what keeps the animation running.
        parentView.invalidate()
    }

    /**
     * Returns 1 until t reaches the delay, then falls linearly to 0 at t = 1. For example, delay
     * 0.4 and t 0.7 give k = 0.5, so the result is 0.5. Capping start at 0.95 keeps the divisor
     * above zero.
     */
    private fun fadeOutDelayed(t: Float, delay: Float): Float {
        val start = delay.coerceIn(0f, 0.95f)
        val k = (t - start) / (1f - start)
        return 1f - k.coerceIn(0f, 1f)
    }

    private fun drawDot(
        canvas: Canvas,
        paint: Paint,
        x: Float,
        y: Float,
        r: Float,
        factor: Float,
        baseAlpha: Int
    ) {
        // A zero factor draws nothing. Otherwise the alpha is clamped to 0..255 and restored
        // afterwards, so later dots start from the same paint.
        if (factor <= 0f) return
        val oldA = paint.alpha
        paint.alpha = (baseAlpha * factor.coerceIn(0f, 1f)).toInt().coerceIn(0, 255)
        canvas.drawCircle(x, y, r, paint)
        paint.alpha = oldA
    }
}
