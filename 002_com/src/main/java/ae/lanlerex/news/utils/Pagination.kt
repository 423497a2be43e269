/*
 * Attaches a new pagination listener and returns it. The cast throws unless the layout manager is
 * linear.
 */
package ae.lanlerex.news.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.getPagination(): RecyclerViewPaginationListener {
    val layoutManager = layoutManager as LinearLayoutManager

    val pagination = RecyclerViewPaginationListener(layoutManager)
    addOnScrollListener(pagination)

    return pagination
}
