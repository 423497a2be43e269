/*
 * Starts the pager's next-page load when a RecyclerView is scrolled to its last item. The
 * constructor registers a scroll listener that forwards each callback to onScrolled. Setting
 * enabled to false turns the check off without detaching the listener.
 */
package ae.lanlerex.shared.utils.paging

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PagerController(
    val pager: Pager,
    recyclerView: RecyclerView
) {

    var enabled = true

    private val onScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            this@PagerController.onScrolled(recyclerView, dx, dy)
        }
    }

    init {
        recyclerView.addOnScrollListener(onScrollListener)
    }

    private fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        if (dx == 0 && dy == 0 || !enabled) return

        val llm = view.layoutManager
        val lastPosition = if (llm is LinearLayoutManager) {
            llm.findLastVisibleItemPosition()
        } else {
            error("only linear layout manager is supported")
        }

        // Example: with itemCount 20, a load starts once position 19 is visible, and only if the
        // pager is Idle with more pages available.
        if (lastPosition == llm.itemCount - 1) {
            (pager.state.value as? PagerState.Idle)?.let {
                if (it.moreAvailable) {
                    pager.loadNextPage()
                }
            }
        }
    }
}
