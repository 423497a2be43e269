package com.mimezo.ui.framework.animation

import android.animation.ValueAnimator
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.view.View
import android.widget.TextView

/**
 * Makes the three dots of a text ("Connecting...") appear one after another, over and over, in
 * the text views it is given while [host] is attached to a window.
 */
class EllipsizeSpanAnimatorHelper(private val host: View) {
    private val dots = Array(3) { DotSpan() }
    private val views = ArrayList<TextView>()
    private val animator = ValueAnimator.ofInt(0, 4).apply {
        duration = 1200
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener { animation ->
            val shown = animation.animatedValue as Int
            dots.forEachIndexed { i, dot -> dot.visible = i < shown }
            views.forEach { it.invalidate() }
        }
    }

    /** Marks the three characters from [start] of [text] as the animated dots. */
    fun wrap(text: SpannableString, start: Int) {
        dots.forEachIndexed { i, dot -> text.setSpan(dot, start + i, start + i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
    }

    fun addView(view: TextView) {
        if (view !in views) views += view
        if (host.isAttachedToWindow && !animator.isStarted) animator.start()
    }

    fun removeView(view: TextView) {
        views -= view
        if (views.isEmpty()) animator.cancel()
    }

    fun onAttachedToWindow() {
        if (views.isNotEmpty()) animator.start()
    }

    fun onDetachedFromWindow() {
        animator.cancel()
    }

    private class DotSpan : CharacterStyle() {
        var visible = true

        override fun updateDrawState(paint: TextPaint) {
            if (!visible) paint.alpha = 0
        }
    }
}
