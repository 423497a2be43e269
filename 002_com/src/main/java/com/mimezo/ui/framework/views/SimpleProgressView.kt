/*
 * Full-size overlay that dims what lies behind it, swallows touches, and shows a 20dp spinning
 * loader inside a 64dp rounded square at its centre. onMeasure places the square and spinner
 * around the measured centre, onDraw paints them, and draw keeps requesting frames while the
 * spinner runs. start both starts the spinner and fades the overlay in through setAnimatedVisible.
 * setAnimatedVisible does not restart a fade that is already heading to the same visibility.
 */
package com.mimezo.ui.framework.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.RectF
import android.view.View
import android.view.ViewPropertyAnimator

import com.mimezo.messenger.R
import com.mimezo.clicks.Theme
import com.mimezo.ui.framework.drawable.CircularLoadingDrawable
import com.mimezo.ui.framework.theme.Themable
import com.mimezo.ui.framework.utils.getDp
import com.mimezo.ui.framework.utils.getDpf
import com.mimezo.ui.framework.utils.withOpacityFloat

internal class SimpleProgressView(
    context: Context,
    override val resourcesProvider: Theme.ResourcesProvider?
) : View(context), Themable {
    private val squareRect = RectF()
    private val squarePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = getThemedColor("app_surface2")
    }
    private val loadingDrawable = CircularLoadingDrawable(context, R.drawable.ic_loading_24, getDp(20)).apply {
        colorFilter = PorterDuffColorFilter(
            getThemedColor("app_onSurface"),
            PorterDuff.Mode.MULTIPLY
        )
    }

    private var appearingAnimation: ViewPropertyAnimator? = null
    /**
     * Visibility that the running fade will end in, or -1 when no fade is in progress.
     */
    private var animationTargetVisibility = -1

    init {
        setBackgroundColor(getThemedColor("app_onBackground").withOpacityFloat(0.16f))

        isClickable = true
        isFocusable = true
        // Consumes every touch so nothing beneath the overlay reacts while it is shown. Because
        // the view starts GONE, it catches nothing until start is called.
        setOnTouchListener { _, _ -> true }

        visibility = GONE
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // If getDp(20) is 40 px on a 200 px wide view, left is (200 - 40) / 2 = 80. Integer
        // division is used here, while the square below uses float division.
        val pSize = getDp(20)
        val left = (measuredWidth - pSize) / 2
        val top = (measuredHeight - pSize) / 2

        loadingDrawable.setBounds(left, top, left + pSize, top + pSize)

        val size = getDp(64)

        val squareLeft = ((measuredWidth - size) / 2f)
        val squareTop = ((measuredHeight - size) / 2f)

        squareRect.set(squareLeft, squareTop, squareLeft + size, squareTop + size)
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        // Requests another frame while the spinner is running, so it keeps turning without a
        // separate animator.
        if (loadingDrawable.isRunning) postInvalidateOnAnimation()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.drawRoundRect(squareRect, getDpf(16), getDpf(16), squarePaint)

        loadingDrawable.draw(canvas)
    }

    fun start() {
        loadingDrawable.start()

        setAnimatedVisible(true)
    }

    private fun setAnimatedVisible(visible: Boolean) {
        val visibility = if (visible) VISIBLE else GONE

        // A second call toward the same target while a fade is running is ignored, so repeated
        // start calls do not restart the fade.
        if (appearingAnimation != null && visibility == animationTargetVisibility) return

        appearingAnimation?.cancel()
        clearAnimation()

        animationTargetVisibility = visibility

        val targetAlpha = if (visible) 1f else 0f

        // Starts from the opposite alpha and forces VISIBLE even when hiding, so a fade-out can be
        // seen. The target visibility is applied only when the animation ends.
        alpha = 1f - targetAlpha
        setVisibility(VISIBLE)

        appearingAnimation = animate()
            .alpha(targetAlpha)
            .setDuration(250)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    setVisibility(visibility)
                    appearingAnimation = null
                    animationTargetVisibility = -1
                }
            })

        appearingAnimation!!.start()
    }
}
