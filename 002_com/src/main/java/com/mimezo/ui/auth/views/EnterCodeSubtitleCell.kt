/*
 * A subtitle area that shows one centered text line at a time, with setText swapping the text in
 * place and updateText sliding the old line out to the left while a new one slides in from the
 * right. tvSubtitle always points to the newest line, and each old line is removed from the layout
 * when its slide ends. Each line owns one move animator, and starting a new move on a line cancels
 * the one already running.
 */
package com.mimezo.ui.auth.views

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import com.mimezo.clicks.Theme
import com.mimezo.ui.framework.theme.Themable
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.dp
import com.mimezo.ui.framework.utils.dpf
import com.mimezo.ui.framework.views.AppTextView

class EnterCodeSubtitleCell(
    context: Context,
    override val resourcesProvider: Theme.ResourcesProvider?
) : FrameLayout(context), Themable {

    /**
     * Set by both setText and updateText and never cleared, so it tells whether any text has been
     * given.
     */
    var isTextSet = false
        private set

    private var tvSubtitle: SubtitleTextView = SubtitleTextView(context)

    init {
        addView(tvSubtitle, createFrame(
            MATCH_PARENT,
            WRAP_CONTENT,
            0,
            48.dp,
            8.dp,
            48.dp
        ))
    }

    fun setText(text: CharSequence) {
        isTextSet = true
        tvSubtitle.text = text
    }

    /**
     * The new view starts just past the right edge and becomes tvSubtitle at once, so a setText or
     * a further update during the slide acts on the newest view.
     */
    fun updateText(text: CharSequence) {
        isTextSet = true

        val newSubtitleTextView = SubtitleTextView(context)
        val oldSubtitleTextView = tvSubtitle

        // Reuses the old view's layout params object, so the new line gets the same size and
        // margins.
        newSubtitleTextView.layoutParams = oldSubtitleTextView.layoutParams
        newSubtitleTextView.text = text
        // Places the new line at the cell's right edge so it is off screen before its first frame.
        newSubtitleTextView.x = width.toFloat()

        addView(newSubtitleTextView)
        tvSubtitle = newSubtitleTextView

        // The old line slides from its current x to minus its width; onEnd runs from
        // onAnimationEnd, which Android also calls after a cancel, so the view is removed either
        // way.
        oldSubtitleTextView.goneLeft {
            removeView(oldSubtitleTextView)
        }

        newSubtitleTextView.appearFromRight {}
    }

    inner class SubtitleTextView(context: Context) : AppTextView(
        context = context,
        resourcesProvider = this@EnterCodeSubtitleCell.resourcesProvider
    ) {

        /**
         * Holds the running slide so a new move or detachment can cancel it.
         */
        private var moveAnimator: ValueAnimator? = null

        init {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            setLineSpacing(2.dpf, 1f)
            setTextColor(getThemedColor("app_outline"))
            setLinkTextColor(getThemedColor("app_outline"))
            gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        }

        override fun onDetachedFromWindow() {
            moveAnimator?.cancel()
            moveAnimator = null

            super.onDetachedFromWindow()
        }

        /**
         * Slides from the parent's right edge to x = 48dp, where the line rests afterward.
         */
        fun appearFromRight(onEnd: () -> Unit) {
            move(
                fromValue = (parent as ViewGroup).width.toFloat(),
                toValue = 48.dpf,
                onEnd = onEnd
            )
        }

        fun goneLeft(onEnd: () -> Unit) {
            move(
                fromValue = x,
                toValue = -width.toFloat(),
                onEnd = onEnd
            )
        }

        fun move(
            fromValue: Float,
            toValue: Float,
            onEnd: () -> Unit
        ) {
            // Cancelling the previous slide first keeps two animators from writing x at the same
            // time.
            if (moveAnimator?.isRunning == true) moveAnimator?.cancel()

            moveAnimator = ValueAnimator.ofFloat(fromValue, toValue).apply {
                addUpdateListener {
                    // Setting x moves the view through its translation, without a new layout pass.
                    x = it.animatedValue as Float
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) = Unit
                    override fun onAnimationEnd(animation: Animator) = onEnd()
                    override fun onAnimationCancel(animation: Animator) = Unit
                    override fun onAnimationRepeat(animation: Animator) = Unit
                })
                duration = 300
            }
            moveAnimator?.start()
        }
    }

    companion object
}
