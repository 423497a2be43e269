package com.mimezo.ui.framework.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.TextPaint
import android.widget.FrameLayout
import androidx.dynamicanimation.animation.FloatPropertyCompat
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import com.mimezo.clicks.Theme
import com.mimezo.ui.framework.theme.Themable
import com.mimezo.ui.framework.utils.getDp
import com.mimezo.ui.framework.utils.getDpf
import com.mimezo.ui.framework.utils.isRtl
import com.mimezo.ui.framework.utils.lerp
import com.mimezo.ui.framework.utils.lerpColor

/**
 * A container drawn as a rounded outline with a label ([hintText]). Selected (focused), the
 * outline is thicker in the primary colour and the label sits small on the top edge; unselected
 * with [useCenter] (or [forceUseCenter]) the label sits in the middle as a placeholder. An error
 * turns the outline and the label to the error colour.
 */
open class OutlineContainerView(
    context: Context,
    override val resourcesProvider: Theme.ResourcesProvider?,
) : FrameLayout(context), Themable {

    var hintText: String = ""
        set(value) {
            field = value
            invalidate()
        }

    /** The label moves between the middle and the top edge even when [useCenter] is false. */
    var forceUseCenter = false

    /** Keeps the selected look whatever the focus; setting it shows that look at once. */
    var forceAlwaysSelected = false
        set(value) {
            field = value
            if (value) {
                selectionSpring.cancel()
                setSelectionProgress(1f)
                updateOutlineStroke()
                updateColor()
            }
        }

    /** Whether the label sits in the middle while unselected; subclasses say when (empty text). */
    open val useCenter: Boolean
        get() = false

    /** Space under the outline that subclasses draw into (an error text). */
    var extraBottomDrawOffset = 0

    private var selectionProgress = 0f
    private var errorProgress = 0f
    private var placeholder = false
    private var errorAnimator: ValueAnimator? = null
    private var onColorChanged: ((Int) -> Unit)? = null

    private val outlinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val hintPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private val gapPaint = Paint()
    private val rect = RectF()

    protected val selectionSpring: SpringAnimation = SpringAnimation(
        this,
        object : FloatPropertyCompat<OutlineContainerView>("selection") {
            override fun getValue(view: OutlineContainerView) = view.selectionProgress * 100f

            override fun setValue(view: OutlineContainerView, value: Float) {
                view.setSelectionProgress(value / 100f)
                view.updateOutlineStroke()
                view.updateColor()
            }
        },
    ).setSpring(SpringForce().setStiffness(500f).setDampingRatio(SpringForce.DAMPING_RATIO_NO_BOUNCY))

    init {
        setWillNotDraw(false)
        updateOutlineStroke()
        updateColor()
    }

    /** Moves the selected look to [progress] (0 unselected, 1 selected), animated or at once. */
    open fun animateSelection(progress: Float, animated: Boolean = true) {
        if (forceAlwaysSelected) return
        if (animated) {
            animateSpring(selectionSpring, progress)
        } else {
            selectionSpring.cancel()
            setSelectionProgress(progress)
            updateOutlineStroke()
            updateColor()
        }
    }

    /** Runs [spring] to [progress] (0..1). */
    fun animateSpring(spring: SpringAnimation, progress: Float) {
        spring.animateToFinalPosition(progress * 100f)
    }

    fun setSelectionProgress(progress: Float) {
        selectionProgress = progress
        invalidate()
    }

    fun updateOutlineStroke() {
        outlinePaint.strokeWidth = lerp(getDpf(1f), getDpf(2f), selectionProgress)
        invalidate()
    }

    fun updateColor() {
        val idle = getThemedColor("app_outline")
        val selected = lerpColor(idle, getThemedColor("app_primary"), selectionProgress)
        val error = getThemedColor("app_error")
        outlinePaint.color = lerpColor(selected, error, errorProgress)
        hintPaint.color = lerpColor(if (placeholder) idle else selected, error, errorProgress)
        onColorChanged?.invoke(outlinePaint.color)
        invalidate()
    }

    /** [listener] gets the outline colour each time it is worked out again (focus, error). */
    fun setOnColorChangedListener(listener: (Int) -> Unit) {
        onColorChanged = listener
    }

    /** Moves the error look to [progress] (1 shows the error, 0 clears it). */
    fun animateError(progress: Float) {
        errorAnimator?.cancel()
        errorAnimator = ValueAnimator.ofFloat(errorProgress, progress).apply {
            duration = 150
            addUpdateListener {
                errorProgress = it.animatedValue as Float
                updateColor()
            }
            start()
        }
    }

    /** Draws the label in the placeholder colour while the content is a placeholder. */
    fun decorTextAsPlaceholder(isPlaceholder: Boolean) {
        placeholder = isPlaceholder
        updateColor()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        val inset = outlinePaint.strokeWidth / 2f
        rect.set(inset, inset, width - inset, height - extraBottomDrawOffset - inset)
        val radius = getDpf(8f)
        canvas.drawRoundRect(rect, radius, radius, outlinePaint)
        if (hintText.isEmpty()) return
        // Unselected with a centred label the label is a placeholder in the middle; otherwise
        // (and as the selection grows) it moves to the top edge at a smaller size.
        val top = if (useCenter || forceUseCenter) selectionProgress else 1f
        hintPaint.textSize = lerp(getDpf(16f), getDpf(12f), top)
        val textWidth = hintPaint.measureText(hintText)
        val x = if (isRtl()) width - getDp(16) - textWidth else getDpf(16f)
        val centerY = lerp(rect.centerY(), rect.top, top)
        val y = centerY - (hintPaint.descent() + hintPaint.ascent()) / 2f
        if (top > 0f) {
            // The outline is covered under the label so that the label reads on the edge.
            val gap = getDpf(4f)
            gapPaint.color = getThemedColor("app_background")
            canvas.drawRect(x - gap, rect.top - inset - 1f, x + textWidth + gap, rect.top + inset + 1f, gapPaint)
        }
        canvas.drawText(hintText, x, y, hintPaint)
    }
}
