/*
 * Scroll listener that requests the next page once the list end is visible. isLoading is set here
 * and must be cleared by the caller after loading. isLastPage stops further requests.
 */
package ae.lanlerex.news.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class RecyclerViewPaginationListener(private val layoutManager: LinearLayoutManager) :
    RecyclerView.OnScrollListener() {

    var isLoading: Boolean = false
    var isLastPage: Boolean = false

    var loadMoreCallback: ((page: Int) -> Unit)? = null

    var perPage  = 0

    private fun shouldLoadMore(totalItemCount: Int, childCount: Int, firstVisibleItem: Int): Boolean {
        // Triggers when the visible rows reach the last item, e.g. 8 visible from position 12 of
        // 20 items. The list must also hold at least one full page.
        return (childCount + firstVisibleItem) >= totalItemCount
                && firstVisibleItem >= 0
                && totalItemCount >= perPage
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Ignores the zero-offset callback sent on layout changes, so only real scrolling can
        // trigger a load.
        if (dx == 0 && dy == 0) return

        val childCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()

        if (!isLoading && !isLastPage &&
            shouldLoadMore(totalItemCount, childCount, firstVisibleItem)
        ) {
            isLoading = true
            // The next page number comes from the loaded count, e.g. 40 items with perPage 20
            // requests page 3.
            loadMoreCallback?.invoke((totalItemCount / perPage) + 1)
        }
    }
}
