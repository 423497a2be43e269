package ae.lanlerex.sport.ui.utils

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A horizontal list whose items are sized a little narrower than the list, so the next item peeks
 * in at the edge and shows that the strip scrolls.
 */
class PeekingLinearLayoutManager(
    context: Context,
    orientation: Int,
    reverseLayout: Boolean
) : LinearLayoutManager(context, orientation, reverseLayout) {

    private val peekRatio = 0.85f

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        peek(super.generateDefaultLayoutParams())

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams =
        peek(super.generateLayoutParams(lp))

    override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean =
        super.checkLayoutParams(lp) && (width == 0 || lp.width == peekSize())

    private fun peekSize(): Int = ((if (orientation == HORIZONTAL) width else height) * peekRatio).toInt()

    private fun peek(lp: RecyclerView.LayoutParams): RecyclerView.LayoutParams {
        val size = peekSize()
        if (size > 0) {
            if (orientation == HORIZONTAL) lp.width = size else lp.height = size
        }
        return lp
    }
}
