package ae.lanlerex.shared.utils

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/** Vertical list spacing: [rect]'s left, right and bottom on every item, its top on the first one. */
class VMarginDecoration(private val rect: Rect) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val first = parent.getChildAdapterPosition(view) == 0
        outRect.set(rect.left, if (first) rect.top else 0, rect.right, rect.bottom)
    }
}

/** The RecyclerView inside a ViewPager2. */
fun ViewPager2.getRecyclerView(): RecyclerView? = getChildAt(0) as? RecyclerView

/**
 * Once a drag has started along one axis, the list keeps the other axis from its parents, so a
 * horizontal list inside a vertical one (or the reverse) scrolls one way at a time.
 */
fun RecyclerView.enforceSingleScrollDirection() {
    addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
        private var startX = 0f
        private var startY = 0f
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            when (e.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    startX = e.x
                    startY = e.y
                }
                MotionEvent.ACTION_MOVE -> {
                    val horizontal = abs(e.x - startX) > abs(e.y - startY)
                    val canHorizontal = rv.layoutManager?.canScrollHorizontally() == true
                    rv.parent?.requestDisallowInterceptTouchEvent(horizontal == canHorizontal)
                }
            }
            return false
        }
    })
}
