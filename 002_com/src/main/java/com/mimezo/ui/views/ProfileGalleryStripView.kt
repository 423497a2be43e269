/*
 * Shows the position in a profile gallery as one of three modes: a row of rounded bars with a
 * sliding highlight, an "n / total" text in the top end corner, or nothing. The gallery drives it
 * through the listener callbacks: a count change picks the mode, and progress and page callbacks
 * move the highlight or update the text. The mode is recomputed on every measure because bar width
 * depends on measured width, and onDraw reuses the indicatorWidth cached by that computation.
 * onDraw runs only in Indicators mode, because setWillNotDraw is true in every other mode.
 */
package com.mimezo.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.mimezo.clicks.Theme
import com.mimezo.ui.framework.theme.getColor
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.dp
import com.mimezo.ui.framework.utils.localeFormatStringSimple
import com.mimezo.ui.framework.views.AppTextView

class ProfileGalleryStripView(
    context: Context,
    resourcesProvider: Theme.ResourcesProvider?,
) : FrameLayout(context), ProfileGalleryView.ProgressStripListener {

    companion object {}

    enum class DisplayType { Counter, Indicators, Hidden }

    private var itemsCount = 0
    /**
     * Set only by calculateDisplayType when 2 to 24 items are checked against the width, then read
     * by onDraw.
     */
    private var indicatorWidth = 0
    private var currentSelectedIndicator = 0
    /**
     * Fraction of the way from the selected indicator toward the next one.
     */
    private var currentSelectionProgress = 0f
    private var currentDisplayType: DisplayType = DisplayType.Hidden

    private val paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = getColor("app_surfaceVariant", resourcesProvider)
        }
    }
    private val selectionPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = getColor("app_onSurfaceVariant", resourcesProvider)
        }
    }
    private val path = Path()

    /**
     * The first access creates the text view and adds it to this layout.
     */
    private val counterTextView: AppTextView by lazy {
        AppTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
            setTextColor(getColor("app_outline", resourcesProvider))
            addView(this, createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END, topMargin = (-2).dp))
        }
    }

    init {
        paint.color = getColor("app_surfaceVariant", resourcesProvider)
        selectionPaint.color = getColor("app_onSurfaceVariant", resourcesProvider)
    }

    /**
     * refreshDisplayType fills the text only when entering Counter, so the text is refreshed again
     * here to show a new total while Counter stays on.
     */
    private fun setItemsCount(itemsCount: Int) {
        this.itemsCount = itemsCount
        refreshDisplayType()
        if (currentDisplayType == DisplayType.Counter) {
            updateCounterText()
        }
        invalidate()
    }

    /**
     * In Counter mode the text changes only on page changes, not while scrolling.
     */
    override fun onProgressChanged(currentSelectedIndicator: Int, currentSelectionProgress: Float) {
        this.currentSelectedIndicator = currentSelectedIndicator
        this.currentSelectionProgress = currentSelectionProgress
        if (currentDisplayType == DisplayType.Indicators) {
            invalidate()
        }
    }

    /**
     * Resetting progress to 0 makes the highlight snap onto the new indicator.
     */
    override fun onPageChanged(currentSelectedIndicator: Int) {
        this.currentSelectedIndicator = currentSelectedIndicator
        this.currentSelectionProgress = 0f
        when (currentDisplayType) {
            DisplayType.Counter -> updateCounterText()
            DisplayType.Indicators -> invalidate()
            DisplayType.Hidden -> {}
        }
    }

    override fun onItemsCountChanged(count: Int) {
        setItemsCount(count)
    }

    private fun updateCounterText() {
        counterTextView.text = localeFormatStringSimple("%d / %d", currentSelectedIndicator + 1, itemsCount)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // measuredWidth is valid only after super.onMeasure, so the width-based mode choice is
        // redone here.
        refreshDisplayType()
    }

    private fun refreshDisplayType() {
        val prevDisplayType = currentDisplayType
        val newDisplayType = calculateDisplayType()
        if (newDisplayType == prevDisplayType) return
        currentDisplayType = newDisplayType

        // Leaving Counter hides the text, and entering Counter shows it and fills it in.
        if (prevDisplayType == DisplayType.Counter) {
            counterTextView.visibility = GONE
        } else if (newDisplayType == DisplayType.Counter) {
            counterTextView.visibility = VISIBLE
            updateCounterText()
        }

        setWillNotDraw(currentDisplayType != DisplayType.Indicators)
    }

    /**
     * With 4.dp as 12px and a width of 360px, 10 items give (360 - 9 * 12) / 10 = 25 (integer
     * division), which is at least 12, so the result is Indicators. 24 items give (360 - 23 * 12)
     * / 24 = 3, so the result is Counter. Any count of 25 or more is always Counter.
     */
    private fun calculateDisplayType(): DisplayType {
        if (itemsCount <= 1) {
            return DisplayType.Hidden
        } else if (itemsCount >= 25) {
            return DisplayType.Counter
        } else {
            indicatorWidth = (measuredWidth - (itemsCount - 1) * 4.dp) / itemsCount
            return if (indicatorWidth >= 4.dp) {
                DisplayType.Indicators
            } else {
                DisplayType.Counter
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val centerY = measuredHeight / 2f
        val stripHeight = 4.dp
        val cornersSize = 2.dp.toFloat()

        val startY = centerY - stripHeight / 2f

        // The path is the union of all bar outlines, and clipping to it keeps a mid-scroll
        // highlight from showing in the gaps between bars.
        path.reset()
        for (i in 0 until itemsCount) {
            val left = ((indicatorWidth + 4.dp) * i).toFloat()
            path.addRoundRect(
                left,
                startY,
                left + indicatorWidth,
                startY + stripHeight,
                cornersSize,
                cornersSize,
                Path.Direction.CW,
            )
        }
        path.close()

        canvas.save()
        canvas.clipPath(path)

        for (i in 0 until itemsCount) {
            val left = ((indicatorWidth + 4.dp) * i).toFloat()
            canvas.drawRoundRect(
                left,
                startY,
                left + indicatorWidth,
                startY + stripHeight,
                cornersSize,
                cornersSize,
                paint,
            )
        }

        // Each step spans one bar plus its 4.dp gap.
        val selectionOffset = ((indicatorWidth + 4.dp) * currentSelectedIndicator).toFloat()
        // With width 25px, gap 12px, selection 2 and progress 0.5, left = 74 + 37 * 0.5 = 92.5.
        val rectLeft = selectionOffset + (indicatorWidth + 4.dp) * currentSelectionProgress
        val rectRight = rectLeft + indicatorWidth

        canvas.drawRoundRect(
            rectLeft,
            startY,
            rectRight,
            startY + stripHeight,
            cornersSize,
            cornersSize,
            selectionPaint,
        )

        // Scrolling past the last item wraps the selection onto the first indicator
        if (
            currentSelectedIndicator == itemsCount - 1 &&
            currentSelectionProgress != 0f
        ) {
            // The copy slides in from the left edge. For example, with progress 0.4 and width 25
            // it spans -15 to 10, and the clip shows 0 to 10 of the first bar.
            val rectRightFirst = (indicatorWidth * currentSelectionProgress)
            val rectLeftFirst = rectRightFirst - indicatorWidth
            canvas.drawRoundRect(
                rectLeftFirst,
                startY,
                rectRightFirst,
                startY + stripHeight,
                cornersSize,
                cornersSize,
                selectionPaint,
            )
        }

        // Removes the clip so that later drawing is not confined to the bars.
        canvas.restore()
    }
}
