/*
 * Scroll listener that calls loadNextPage whenever the list scrolls with its last item visible.
 * The owner turns isEnabled off to stop requests, for example while a page loads.
 */
package ae.lanlerex.sport.fragment.player.news

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PaginationController(
    private val layoutManager: LinearLayoutManager,
    private val loadNextPage: () -> Unit
) : RecyclerView.OnScrollListener() {

    var isEnabled = true

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

        if (!isEnabled) return

        // Request the next page once the last item becomes visible
        val pastVisibleItems = layoutManager.findLastVisibleItemPosition()
        // With five items this fires once position 4 is visible; a list of zero or one item never
        // triggers it.
        if (pastVisibleItems == layoutManager.itemCount - 1 &&
            layoutManager.itemCount > 1
        ) {
            loadNextPage()
        }
    }
}
