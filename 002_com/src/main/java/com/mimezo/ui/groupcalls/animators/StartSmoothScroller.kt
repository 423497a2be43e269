/*
 * Smooth-scrolls a target item to the horizontal start. When the list has an item animator, the
 * scroll lasts as long as its add duration; otherwise the scroll uses the default timing.
 */
package com.mimezo.ui.groupcalls.animators

import android.content.Context

import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class StartSmoothScroller(context: Context, private val recyclerView: RecyclerView) :
    LinearSmoothScroller(context) {
    override fun getHorizontalSnapPreference(): Int {
        return SNAP_TO_START
    }

    override fun calculateTimeForScrolling(dx: Int): Int {
        return recyclerView.itemAnimator?.addDuration?.toInt() ?: super.calculateTimeForScrolling(dx)
    }
}
