/*
 * Runs one-shot view animations and provides helpers that turn a progress fraction into a value or
 * a value back into a fraction. The shake, the scale-in pop and the scale-out fade each build
 * their own animator, while `shakeViewSpring` lets a `SpringAnimation` settle at zero. `lerp`,
 * `lerpColor` and `percentOf` interpolate values from a progress fraction.
 */
package com.mimezo.ui.framework.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import com.mimezo.tasks2.AndroidUtilities
import com.mimezo.animation2.CubicBezierInterpolator
import kotlin.math.max
import kotlin.math.min

/**
 * Runs a chain of 50 ms legs. Each leg's end listener starts the next leg, and `num` counts the
 * legs. Starting from `num` 0, the view moves to x, -x, x, -x, x and -x, and is then reset to
 * zero.
 */
fun shakeView(view: View?, x: Float, num: Int) {
    // At `num` 6 the chain ends: the view snaps back to zero translation and no animator is
    // started.
    if (num == 6) {
        view?.translationX = 0f
        return
    }
    (AnimatorSet()).apply {
        // Each leg animates translationX from its current value to `getDpf(x)`.
        playTogether(ObjectAnimator.ofFloat(view, "translationX", getDpf(x)))
        duration = 50
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Flips the direction on each leg. After leg 5 the call passes `num` 6, which only
                // resets the view, so its 0f target is never animated.
                shakeView(view, if (num == 5) 0f else -x, num + 1)
            }
        })
    }.start()
}

/**
 * The JvmName keeps this extension from clashing with the top-level `shakeView`, which has the
 * same JVM signature.
 */
@JvmName("shakeViewOf")
fun View?.shakeView(x: Float, num: Int) = shakeView(this, x, num)

/**
 * Scales both axes from the current scaleX out to `scale` and back over 300 ms, with ease-in. A
 * null view starts from 1f.
 */
fun scaleInOutAlphaAnimate(view: View?, scale: Float) {
    val default = view?.scaleX ?: 1f
    val scaleAnimatorX = ObjectAnimator.ofFloat(view, "scaleX", default, scale, default)
    val scaleAnimatorY = ObjectAnimator.ofFloat(view, "scaleY", default, scale, default)
    // The three keyframes are evenly spaced, so alpha rises from 0 to 1 in the first half and
    // holds at 1 in the second half.
    val animatorAlpha = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f, 1f)
    val scaleAnimator = AnimatorSet().apply {
        interpolator = CubicBezierInterpolator.EASE_IN
        duration = 300
        play(scaleAnimatorX).with(scaleAnimatorY).with(animatorAlpha)
    }

    scaleAnimator.start()
}

/**
 * Shrinks the view to half size and fades it from its current alpha to 0 over 200 ms. `onEnd` runs
 * when the set's end callback fires.
 */
fun scaleOutAlphaAnimate(view: View?, onEnd: (() -> Unit)?) {
    val default = view?.scaleX ?: 1f
    val default2 = view?.alpha ?: 1f
    val scaleAnimatorX = ObjectAnimator.ofFloat(view, "scaleX", default, 0.5f)
    val scaleAnimatorY = ObjectAnimator.ofFloat(view, "scaleY", default, 0.5f)
    val animatorAlpha = ObjectAnimator.ofFloat(view, "alpha", default2, 0f)
    val animatorSet = AnimatorSet().apply {
        interpolator = CubicBezierInterpolator.EASE_OUT
        duration = 200
        play(scaleAnimatorX).with(scaleAnimatorY).with(animatorAlpha)
    }

    animatorSet.start()
    animatorSet.addListener(object: Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) { }
        override fun onAnimationEnd(animation: Animator) {
            onEnd?.invoke()
        }
        override fun onAnimationCancel(animation: Animator) { }
        override fun onAnimationRepeat(animation: Animator) { }
    })
}

fun View.setVisibilityAnimated(shown: Boolean, animationProperty: Float, animated: Boolean) {
    AndroidUtilities.updateViewVisibilityAnimated(this, shown, animationProperty, animated)
}

/**
 * Overrides both `onAnimationEnd` overloads, so the listener runs whichever one the framework
 * invokes. `setListener` replaces any listener set earlier. The same animator is returned so calls
 * can be chained.
 */
fun ViewPropertyAnimator.onEnd(listener: () -> Unit): ViewPropertyAnimator {
    val v = this
    v.setListener(object : Animator.AnimatorListener {
        override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
            listener()
        }
        override fun onAnimationEnd(animation: Animator) {
            listener()
        }
        override fun onAnimationStart(animation: Animator) { }
        override fun onAnimationCancel(animation: Animator) { }
        override fun onAnimationRepeat(animation: Animator) { }
    })
    return v
}

/**
 * Springs translationX to 0 with stiffness 600, starting at a velocity of -x*100. For example, x =
 * 2 starts at -200 pixels per second. The end listener runs whether the spring settles or is
 * canceled.
 */
fun View.shakeViewSpring(
    x: Float,
    onEnd: (() -> Unit)? = null
) {
    val v = this
    SpringAnimation(v, DynamicAnimation.TRANSLATION_X, 0f)
        .setSpring(SpringForce(0f).setStiffness(600f))
        .setStartVelocity(-x * 100)
        .addEndListener { _, _, _, _ ->
            onEnd?.invoke()
        }
        .start()
}

fun lerp(from: Float, via: Float, to: Float, progress: Float): Float {
    // Uses the first half of progress for from→via and the second half for via→to. Example: from
    // 0, via 10, to 20 at progress 0.75 gives `lerp(10, 20, 0.5)` = 15.
    return if (progress <= 0.5f) lerp(from, via, progress * 2) else lerp(via, to, progress * 2 - 1)
}

// The upper bound is applied first, then the lower bound.
fun clamp(value: Float, to: Float, from: Float): Float = max(min(value, to), from)

/**
 * `toInt` truncates toward zero, so `lerp(0, 10, 0.55)` gives 5, not 6.
 */
fun lerp(from: Int, to: Int, progress: Float) = (from + progress * (to - from)).toInt()

fun lerp(from: Float, to: Float, progress: Float) = from + progress * (to - from)

/**
 * Interpolates alpha, red, green and blue separately, and each channel is truncated to an Int.
 */
fun lerpColor(color0: Int, color1: Int, progress: Float): Int {
    return Color.argb(
        lerp(Color.alpha(color0), Color.alpha(color1), progress),
        lerp(Color.red(color0), Color.red(color1), progress),
        lerp(Color.green(color0), Color.green(color1), progress),
        lerp(Color.blue(color0), Color.blue(color1), progress)
    )
}

/**
 * Maps value onto start..end as a fraction clamped to 0..1. Example: end 200, start 100, value 150
 * gives 0.5, and value 250 gives 1. Equal bounds give 0.
 */
fun percentOf(end: Float, start: Float, value: Float): Float {
    if (end == start) return 0f
    val percent = (value - start) / (end - start)
    return when {
        percent < 0f -> 0f
        percent > 1f -> 1f
        else -> percent
    }
}

fun percentOf(end: Int, start: Int, value: Int) = percentOf(end.toFloat(), start.toFloat(), value.toFloat())

fun isSystemAnimationsEnabled(): Boolean = AndroidUtilities.systemAnimationsEnabled

/**
 * Divides `AndroidUtilities.screenRefreshTime` by `durationMs`, giving the share of the animation
 * one refresh covers when both use the same unit.
 */
fun animationFractionAddition(durationMs: Long) = AndroidUtilities.screenRefreshTime / durationMs
