/*
 * Shows or hides an action bar's overlay as attached lists scroll. One ScrollListener is created
 * on the first attach and is shared by every RecyclerView passed in. On each vertical scroll it
 * checks whether the list is at its top and sets the overlay shown only while content has moved
 * under the bar.
 */
package com.mimezo.ui.framework.navigation.actionbar

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class OverlayActionBarBehavior(val actionBar: com.mimezo.ui.ActionBar.ActionBar) {

    val attachedRecyclerViews = ArrayList<RecyclerView>()
    var recyclerScrollListener: ScrollListener? = null

    fun attach(rv: RecyclerView) {
        if (recyclerScrollListener == null) {
            recyclerScrollListener = ScrollListener()
        }
        attachedRecyclerViews.add(rv)
        recyclerScrollListener?.let { rv.addOnScrollListener(it) }
    }

    inner class ScrollListener : RecyclerView.OnScrollListener() {

        // Shows the overlay once the list leaves its top and hides it again when back at the top.
        override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
            // Scrolls with dy of 0 are ignored, and so are lists whose layout manager is not a
            // LinearLayoutManager.
            if (abs(dy.toDouble()) > 0 && rv.layoutManager is LinearLayoutManager) {
                val llm = rv.layoutManager as? LinearLayoutManager
                if (llm != null && llm.childCount != 0) {
                    val view = llm.getChildAt(0) ?: return
                    val firstVisibleItemPosition = llm.getPosition(view)
                    val firstVisibleItemView =
                        llm.findViewByPosition(firstVisibleItemPosition) ?: return
                    // A list counts as at its top only when item 0 is the first child and its top
                    // edge is not above the list. For example, a top of -12 means part of row 0 is
                    // hidden.
                    val atTop =
                        firstVisibleItemPosition == 0 && firstVisibleItemView.top >= 0

                    // The overlay changes only when its state disagrees with atTop. If the list is
                    // at its top with the overlay visible, the overlay is hidden. If it is
                    // scrolled with the overlay hidden, the overlay is shown. Other scroll events
                    // make no call.
                    if (atTop == actionBar.isOverlayVisible) {
                        actionBar.setOverlayShown(!atTop, true)
                    }
                }
            }
        }
    }
}
