/*
 * On each draw pass, asks the listener which header belongs to the first visible row, then
 * inflates and binds a new header view for it. Because that view never joins the list, it is
 * measured and laid out by hand. The code then finds the row that crosses the header's bottom
 * edge. If that row is a header, the drawn header is shifted up to rest on it; otherwise it is
 * drawn at the top.
 */
package ae.lanlerex.sport.ui.utils.sticky_header

import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the header of the section at the top of the list over the rows, and pushes it up when the
 * next section's header reaches it.
 */
class StickHeaderItemDecoration(private val listener: StickyHeaderInterface) : RecyclerView.ItemDecoration() {

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        // Nothing is drawn for an empty list, while the top row has no adapter position, or when
        // the listener returns a negative header position.
        val topChild = parent.getChildAt(0) ?: return
        val topChildPosition = parent.getChildAdapterPosition(topChild)
        if (topChildPosition == RecyclerView.NO_POSITION) return
        val headerPosition = listener.getHeaderPositionForItem(topChildPosition)
        if (headerPosition < 0) return

        val header = getHeaderViewForItem(headerPosition, parent)
        fixLayoutSize(parent, header)
        // The header was laid out at 0, so its bottom equals its height measured from the list's
        // top.
        val contactPoint = header.bottom
        val childInContact = getChildInContact(parent, contactPoint)
        if (childInContact != null && listener.isHeader(parent.getChildAdapterPosition(childInContact))) {
            moveHeader(c, header, childInContact)
            return
        }
        drawHeader(c, header)
    }

    private fun getHeaderViewForItem(headerPosition: Int, parent: RecyclerView): View {
        val layoutResId = listener.getHeaderLayout(headerPosition)
        val header = LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
        listener.bindHeaderData(header, headerPosition)
        return header
    }

    private fun drawHeader(c: Canvas, header: View) {
        c.save()
        c.translate(0f, 0f)
        header.draw(c)
        c.restore()
    }

    private fun moveHeader(c: Canvas, currentHeader: View, nextHeader: View) {
        c.save()
        // Example: a next header with top 30 and a current header 50 high draw the current one at
        // -20, so its bottom touches the next header.
        c.translate(0f, (nextHeader.top - currentHeader.height).toFloat())
        currentHeader.draw(c)
        c.restore()
    }

    private fun getChildInContact(parent: RecyclerView, contactPoint: Int): View? {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // Picks the row whose top is at or above the line and whose bottom is below it. A row
            // ending exactly on the line does not count.
            if (child.bottom > contactPoint && child.top <= contactPoint) return child
        }
        return null
    }

    private fun fixLayoutSize(parent: ViewGroup, view: View) {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        // The width fills the list minus its padding. The height is unbounded, so the header takes
        // its natural height.
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
        val childWidth = ViewGroup.getChildMeasureSpec(widthSpec, parent.paddingLeft + parent.paddingRight, view.layoutParams.width)
        val childHeight = ViewGroup.getChildMeasureSpec(heightSpec, parent.paddingTop + parent.paddingBottom, view.layoutParams.height)
        view.measure(childWidth, childHeight)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }
}
