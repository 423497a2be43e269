package com.mimezo.ui.framework.drawable

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import kotlin.math.cos
import kotlin.math.sin
import kotlin.random.Random

/**
 * A soft round wave drawn around a centre: its outline passes through [points] radii between
 * [minRadius] and [maxRadius], each drifting to a new length in turn, and it swells with the
 * voice level given by [setValue].
 */
class BlobDrawable(private val points: Int = 8) {
    var minRadius = 0f
    var maxRadius = 0f
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /** The level shown now, moving towards the last one set. */
    var amplitude = 0f
        private set
    private var targetAmplitude = 0f
    private var amplitudeStep = 0f

    private val radii = FloatArray(points)
    private val targets = FloatArray(points)
    private val path = Path()

    private fun randomRadius() = minRadius + Random.nextFloat() * (maxRadius - minRadius)

    /** New radii and targets for every point, within the current bounds. */
    fun generateBlob() {
        for (i in 0 until points) {
            radii[i] = randomRadius()
            targets[i] = randomRadius()
        }
    }

    /** The level to move to: a big wave gets there in 300 ms, a small one in 500 ms. */
    fun setValue(value: Float, big: Boolean) {
        targetAmplitude = value
        amplitudeStep = (value - amplitude) / if (big) 300f else 500f
    }

    /** Moves the level [dt] ms on towards its target. */
    fun updateAmplitude(dt: Long) {
        if (amplitude == targetAmplitude) return
        amplitude += amplitudeStep * dt
        if (amplitudeStep > 0 && amplitude > targetAmplitude || amplitudeStep < 0 && amplitude < targetAmplitude) {
            amplitude = targetAmplitude
        }
    }

    /** Moves each radius towards its target, faster with the [level] and [speedScale]; a radius that got there gets a new target. */
    fun update(level: Float, speedScale: Float) {
        val step = (maxRadius - minRadius) * 0.01f * (1f + level) * speedScale
        for (i in 0 until points) {
            val diff = targets[i] - radii[i]
            if (kotlin.math.abs(diff) <= step) {
                radii[i] = targets[i]
                targets[i] = randomRadius()
            } else {
                radii[i] += if (diff > 0) step else -step
            }
        }
    }

    fun draw(cx: Float, cy: Float, canvas: Canvas, paint: Paint) {
        path.reset()
        for (i in 0..points) {
            val angle = 2 * Math.PI * i / points
            val x = cx + radii[i % points] * cos(angle).toFloat()
            val y = cy + radii[i % points] * sin(angle).toFloat()
            if (i == 0) {
                path.moveTo(x, y)
            } else {
                val prev = 2 * Math.PI * (i - 1) / points
                val mid = (prev + angle) / 2
                val r = (radii[(i - 1) % points] + radii[i % points]) / 2 / cos(Math.PI / points).toFloat()
                path.quadTo(cx + r * cos(mid).toFloat(), cy + r * sin(mid).toFloat(), x, y)
            }
        }
        path.close()
        canvas.drawPath(path, paint)
    }
}
