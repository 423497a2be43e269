/*
 * Tracks one ViewPager2 through a registered page-change callback and keeps the selected index in
 * current. onDraw paints one line per adapter item. setCurrentItem both records the index and
 * moves the pager when the two differ, so a change from either side ends in the same state. Width
 * comes from the page count, so notifyDataSetChanged must be called when that count changes.
 */
package ae.lanlerex.shared.ui.widget.pageindicator

import ae.lanlerex.shared.R
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

/** One short line per page of a [ViewPager2]; the current page's line is drawn in the accent colour. */
class LinePageIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), PageIndicator {

    private var viewPager: ViewPager2? = null
    private var current = 0
    private val density = resources.displayMetrics.density
    /**
     * Each line is 16 dp long with 4 dp gaps, converted once with this view's density.
     */
    private val lineWidth = 16 * density
    private val gap = 4 * density
    private val selected = Paint().apply {
        color = ContextCompat.getColor(context, R.color.tw_shared_accent)
        // The stroke width also sets the measured height: 2 dp plus the vertical padding.
        strokeWidth = 2 * density
    }
    /**
     * Copies the selected paint, then drops its alpha to 80 out of 255.
     */
    private val unselected = Paint(selected).apply { alpha = 80 }

    private val callback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) = setCurrentItem(position)
    }

    override fun setViewPager(view: ViewPager2) = setViewPager(view, view.currentItem)

    override fun setViewPager(view: ViewPager2, initialPosition: Int) {
        // Unregisters from the previous pager first, so pointing the indicator at a new pager
        // leaves no old callback behind.
        viewPager?.unregisterOnPageChangeCallback(callback)
        viewPager = view
        view.registerOnPageChangeCallback(callback)
        setCurrentItem(initialPosition)
    }

    override fun setCurrentItem(item: Int) {
        current = item
        // When the pager already shows item, as after its own callback, it is left alone;
        // otherwise it is moved, and its callback comes back here with the same item and stops at
        // this check.
        viewPager?.let { if (it.currentItem != item) it.currentItem = item }
        invalidate()
    }

    override fun notifyDataSetChanged() {
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val count = viewPager?.adapter?.itemCount ?: 0
        // With 3 pages at density 2: 3·32 + 2·8 = 112 px plus horizontal padding; with 0 pages the
        // gap term is clamped to 0, so the width is just the padding.
        val width = (count * lineWidth + (count - 1).coerceAtLeast(0) * gap).toInt() + paddingLeft + paddingRight
        val height = (selected.strokeWidth + paddingTop + paddingBottom).toInt()
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        // Nothing is drawn without a pager or adapter; the lines are centred vertically and start
        // at the left padding, each lineWidth + gap further on.
        val count = viewPager?.adapter?.itemCount ?: return
        val y = height / 2f
        for (i in 0 until count) {
            val x = paddingLeft + i * (lineWidth + gap)
            canvas.drawLine(x, y, x + lineWidth, y, if (i == current) selected else unselected)
        }
    }
}
