/*
 * Draws a rounded checkbox beside a text label, with an optional error line under the label that
 * is added on first use. A single progress value from 0 to 1 drives the drawing: in its first half
 * the box colour blends and the box shrinks by up to 1dp per side, and in its second half the
 * checkmark is stroked in two segments. setChecked either animates progress over 300 ms or sets it
 * directly. A click toggles the state and then reports it to the listener. Error state switches
 * the box and checkmark to the error colour.
 */
package com.mimezo.ui.framework.views

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import androidx.core.graphics.ColorUtils
import com.mimezo.clicks.Theme
import com.mimezo.ui.framework.theme.Themable
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.getDp
import com.mimezo.ui.framework.utils.getDpf
import com.mimezo.ui.framework.utils.isRtl
import com.mimezo.ui.framework.utils.lerp
import kotlin.math.min

class CheckBoxView(
    context: Context,
    override var resourcesProvider: Theme.ResourcesProvider?
) : FrameLayout(context), Themable {

    companion object {
        private val CHECKBOX_SIZE = getDp(18)
        private val CHECKBOX_CORNER_RADIUS = getDpf(3)
        private val CHECKBOX_STROKE_WIDTH = getDpf(2)
        private val TEXT_LEFT_OFFSET = getDp(24)
        private val TEXT_VERTICAL_OFFSET = getDp(10)
        private val TEXT_OFFSET_BETWEEN_ERROR = getDp(6)
    }

    private var uncheckedColor: Int = getThemedColor("app_onSurfaceVariant")
    private var checkedColor: Int = getThemedColor("app_onSurfaceVariant")
    private var checkmarkColor: Int = getThemedColor("app_onSurfaceVariant")
    private var errorColor: Int = getThemedColor("app_error")
    private var textColor: Int = getThemedColor("app_onBackground")

    private val boxPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val checkmarkPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rectF = RectF()
    private val checkMarkPath = Path()

    private var checkAnimator: ValueAnimator? = null
    val textView: AppTextView
    /**
     * The delegate itself is kept so setEnabled can ask isInitialized() without creating the error
     * view.
     */
    private val errorTextViewDelegate = lazy {
        AppTextView(context, resourcesProvider).apply {
            setStyle(AppTextView.Style.Error)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            forceSetLineHeight(getDp(16))
        }
    }
    val errorTextView by errorTextViewDelegate

    init {
        checkmarkPaint.strokeWidth = CHECKBOX_STROKE_WIDTH
        checkmarkPaint.strokeCap = Paint.Cap.SQUARE
        checkmarkPaint.style = Paint.Style.STROKE

        textView = AppTextView(context, resourcesProvider).apply {
            setStyle(AppTextView.Style.Subtitle3)
            forceSetLineHeight(getDp(20))
            setTextColor(textColor)
        }
        setWillNotDraw(false)

        // The label starts after the box width plus the gap and sits TEXT_VERTICAL_OFFSET below
        // the top.
        addView(textView, createFrame(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
            Gravity.START,
            CHECKBOX_SIZE + TEXT_LEFT_OFFSET,
            TEXT_VERTICAL_OFFSET
        ))
    }

    var isChecked: Boolean = false
        private set

    var onCheckedChangeListener: ((Boolean) -> Unit)? = null

    private var isError: Boolean = false

    /**
     * Only a real change triggers a redraw, so repeated animator values cost nothing.
     */
    var progress: Float = 0f
        set(value) {
            if (field != value) {
                field = value
                invalidate()
            }
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            measureChildWithMargins(
                child,
                widthMeasureSpec,
                0,
                heightMeasureSpec,
                0
            )
        }

        // The error text is placed by translationY rather than by layout. Example: a 20dp label
        // gives errorTop 26dp, and a 16dp error line then gives a height of 26 + 16 + 20 = 62dp.
        // If setErrorText never added the view, reading it here creates it unmeasured, so its
        // height adds 0.
        val height = if (isError) {
            val errorTop = textView.measuredHeight + TEXT_OFFSET_BETWEEN_ERROR
            errorTextView.translationY = errorTop.toFloat()
            errorTop + errorTextView.measuredHeight + TEXT_VERTICAL_OFFSET * 2
        } else {
            textView.measuredHeight + TEXT_VERTICAL_OFFSET * 2
        }
        setMeasuredDimension(
            widthMeasureSpec,
            resolveSize(height, heightMeasureSpec),
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawCheckbox(canvas)
        invalidate()
    }

    private fun drawCheckbox(canvas: Canvas) {
        // progress2 rises from 0 to 1 over the first half and falls back to 0 over the second. For
        // example, progress 0.25 gives p 0.5 and progress2 0.5, and progress 0.75 gives p 1.5 and
        // progress2 0.5.
        val p = progress / 0.5f
        val progress2 = if (progress <= 0.5f) p else 2f - p

        boxPaint.color = when {
            isError -> errorColor
            isChecked -> if (progress <= 0.5f) {
                ColorUtils.blendARGB(uncheckedColor, checkedColor, progress2)
            } else {
                checkedColor
            }

            else -> {
                if (progress <= 0.5f) {
                    ColorUtils.blendARGB(checkedColor, uncheckedColor, progress2)
                } else {
                    uncheckedColor
                }
            }
        }

        // offs peaks at 1dp when progress is 0.5, making the box briefly shrink at the midpoint of
        // the animation.
        val offs = min(getDp(1) * progress2, getDp(1).toFloat())
        // In LTR the box spans from 4dp + offs to CHECKBOX_SIZE + 4dp - offs. In RTL it is
        // mirrored from the right edge and ends at measuredWidth - 4dp - offs, so both directions
        // have width CHECKBOX_SIZE - 2 * offs.
        val offset = if (isRtl()) measuredWidth -
                CHECKBOX_SIZE + offs - getDp(4) else offs + getDp(4)

        val p1 = if (isRtl()) offset + CHECKBOX_SIZE - offs * 2 else CHECKBOX_SIZE - offs + getDp(4)

        // Shifting the top down by offs and taking 2 * offs off the height keeps the shrunken box
        // vertically centered.
        rectF.set(
            offset,
            offs + (height - CHECKBOX_SIZE) / 2f,
            p1,
            offs + (height - CHECKBOX_SIZE) / 2f + CHECKBOX_SIZE - offs * 2
        )

        // Alpha is set after the colour because setColor also replaces the alpha.
        boxPaint.alpha = if (isEnabled) 255 else 128
        boxPaint.style = Paint.Style.STROKE
        boxPaint.strokeWidth = CHECKBOX_STROKE_WIDTH
        canvas.drawRoundRect(rectF, CHECKBOX_CORNER_RADIUS, CHECKBOX_CORNER_RADIUS, boxPaint)

        // The checkmark appears only in the second half of progress, which is remapped to
        // checkProgress from 0 to 1.
        if ((isChecked || progress > 0) && progress > 0.5f) {
            checkmarkPaint.color = if (isError) errorColor else checkmarkColor
            checkmarkPaint.alpha = if (isEnabled) 255 else 128
            val checkProgress = (progress - 0.5f) * 2f

            val startX = rectF.left + rectF.width() * 0.25f
            val startY = rectF.top + rectF.height() * 0.5f
            val midX = rectF.left + rectF.width() * 0.45f
            val midY = rectF.top + rectF.height() * 0.7f
            val endX = rectF.left + rectF.width() * 0.75f
            val endY = rectF.top + rectF.height() * 0.35f

            // The first stroke finishes by checkProgress 0.5, and the second stroke runs after
            // that. Example: progress 0.875 gives checkProgress 0.75, so the first stroke is full
            // and the second reaches halfway from the mid point to the end point.
            val firstPartProgress = min(checkProgress * 2f, 1f)
            val firstX = lerp(startX, midX, firstPartProgress)
            val firstY = lerp(startY, midY, firstPartProgress)

            if (checkProgress > 0) {
                checkMarkPath.reset()
                checkMarkPath.moveTo(startX, startY)
                checkMarkPath.lineTo(firstX, firstY)

                if (checkProgress > 0.5f) {
                    val secondPartProgress = (checkProgress - 0.5f) * 2f
                    val secondX = lerp(midX, endX, secondPartProgress)
                    val secondY = lerp(midY, endY, secondPartProgress)
                    checkMarkPath.lineTo(secondX, secondY)
                }

                canvas.drawPath(checkMarkPath, checkmarkPaint)
            }
        }
    }

    /**
     * Cancelling on detach stops the animator from writing progress into a view that is no longer
     * in a window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelCheckAnimator()
    }

    private fun cancelCheckAnimator() {
        checkAnimator?.cancel()
        checkAnimator = null
    }

    /**
     * Starting from the current progress lets a reversal part-way through continue from where the
     * box is. Both end and cancel clear the reference so the next call starts fresh.
     */
    private fun animateToCheckedState(checked: Boolean) {
        cancelCheckAnimator()
        checkAnimator = ValueAnimator.ofFloat(progress, if (checked) 1f else 0f).apply {
            duration = 300
            addUpdateListener { animation ->
                progress = animation.animatedValue as Float
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) = Unit
                override fun onAnimationEnd(animation: Animator) {
                    checkAnimator = null
                }

                override fun onAnimationCancel(animation: Animator) {
                    checkAnimator = null
                }

                override fun onAnimationRepeat(animation: Animator) = Unit
            })
            start()
        }
    }

    fun setText(text: String?) {
        textView.text = text
        requestLayout()
    }

    /**
     * Null or empty text returns early and leaves any earlier error text in place. The view is
     * added only once, while it still has no parent.
     */
    fun setErrorText(text: String?) {
        if (text.isNullOrEmpty()) return
        errorTextView.text = text
        if (errorTextView.parent == null) {
            addView(
                errorTextView, createFrame(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                    Gravity.START,
                    CHECKBOX_SIZE + TEXT_LEFT_OFFSET,
                    TEXT_VERTICAL_OFFSET
                )
            )
        }
        requestLayout()
    }

    /**
     * Nothing happens when the state is unchanged. A detached view or animate = false jumps
     * straight to 0 or 1 after stopping any running animation.
     */
    fun setChecked(checked: Boolean, animate: Boolean = true) {
        if (isChecked != checked) {
            isChecked = checked
            if (isAttachedToWindow && animate) {
                animateToCheckedState(checked)
            } else {
                cancelCheckAnimator()
                progress = if (checked) 1f else 0f
            }
        }
    }

    /**
     * Disabling also blocks clicks and focus and dims the text. The error view is dimmed only if
     * it exists, so this call does not create it.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        isClickable = enabled
        isFocusable = enabled

        val alpha = if (enabled) 1f else 0.5f
        textView.alpha = alpha
        if (errorTextViewDelegate.isInitialized()) {
            errorTextView.alpha = alpha
        }
        invalidate()
    }

    /**
     * Only a redraw is requested, so the error text's extra height appears at the next measure
     * pass.
     */
    fun setError(isError: Boolean) {
        if (this.isError != isError) {
            this.isError = isError
            invalidate()
        }
    }

    fun toggle() {
        setChecked(!isChecked)
    }

    /**
     * The state is toggled before the listener runs, so the listener receives the new value. A
     * disabled view neither toggles nor notifies, and it returns false.
     */
    override fun performClick(): Boolean {
        if (isEnabled) {
            toggle()
            onCheckedChangeListener?.invoke(isChecked)
            return super.performClick()
        }
        return false
    }
}
