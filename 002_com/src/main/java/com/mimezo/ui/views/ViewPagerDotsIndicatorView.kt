/*
 * Draws a centred row of dots for the pages of a ViewPager2. setViewPager attaches a page callback
 * that stores the current page and the scroll fraction, then redraws. onDraw uses these to size
 * and colour each dot. The page count is read again from the adapter on every draw.
 */
package com.mimezo.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View

import androidx.viewpager2.widget.ViewPager2

import com.mimezo.clicks.Theme
import com.mimezo.ui.framework.theme.Themable
import com.mimezo.ui.framework.utils.getDp
import com.mimezo.ui.framework.utils.lerp

/**
 * One dot per page of a [ViewPager2]; the dot of the page in view is drawn larger and in the
 * primary colour, following the pager while it scrolls.
 */
class ViewPagerDotsIndicatorView(
    context: Context,
    override val resourcesProvider: Theme.ResourcesProvider?
) : View(context), Themable {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dotRadius = getDp(4).toFloat()
    private val dotSpacing = getDp(16)

    /**
     * Pages counted when last drawn or attached.
     */
    var pageCount = 0
        private set
    var currentPage = 0
        private set
    /**
     * Fraction, 0..1, scrolled from currentPage toward the next page.
     */
    private var pageOffset = 0f

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            currentPage = position
            pageOffset = positionOffset
            invalidate()
        }

        override fun onPageSelected(position: Int) {
            currentPage = position
            invalidate()
        }
    }

    private var viewPager: ViewPager2? = null

    fun setViewPager(viewPager: ViewPager2) {
        // The callback is removed from any earlier pager, so only one pager drives the dots.
        this.viewPager?.unregisterOnPageChangeCallback(pageChangeCallback)
        this.viewPager = viewPager
        pageCount = viewPager.adapter?.itemCount ?: 0
        currentPage = viewPager.currentItem
        viewPager.registerOnPageChangeCallback(pageChangeCallback)
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // The height is always 24dp; the width takes what the parent offers.
        setMeasuredDimension(width, getDp(24))
    }

    override fun onDraw(canvas: Canvas) {
        // Counted again on each draw, so added or removed pages show without a new setViewPager;
        // the last count is kept if the adapter goes.
        pageCount = viewPager?.adapter?.itemCount ?: pageCount
        if (pageCount == 0) return
        // The row is centred: with 3 pages, the first dot's centre sits 2 × 16dp / 2 left of the
        // view's middle.
        val totalWidth = (pageCount - 1) * dotSpacing
        val startX = (width - totalWidth) / 2f
        val cy = height / 2f
        val inactiveColor = getThemedColor("app_outline")
        val activeColor = getThemedColor("app_primary")
        for (i in 0 until pageCount) {
            // The two dots around the scroll share the selection: with currentPage 1 and offset
            // 0.3, dot 1 gets 0.7, dot 2 gets 0.3, and the others get 0.
            val selection = when (i) {
                currentPage -> 1f - pageOffset
                currentPage + 1 -> pageOffset
                else -> 0f
            }
            // The colour flips at half selected, while the radius grows smoothly from 4dp to 6dp.
            paint.color = if (selection >= 0.5f) activeColor else inactiveColor
            canvas.drawCircle(startX + i * dotSpacing, cy, lerp(dotRadius, dotRadius * 1.5f, selection), paint)
        }
    }
}
