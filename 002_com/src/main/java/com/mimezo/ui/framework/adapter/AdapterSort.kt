/*
 * Runs a Hoare-style quicksort over an index range and recurses into both partitions. Each swap
 * can be reported to the adapter as item moves.
 */
package com.mimezo.ui.framework.adapter

import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList
import java.util.Comparator

/**
 * Sorts an [ArrayList] of items in place with a quicksort, informing a [RecyclerView.Adapter]
 * of item moves caused by the sort operation when [notifyMoves] is set.
 */
fun <T> RecyclerView.Adapter<*>.sortAdapter(
    items: ArrayList<T>,
    notifyMoves: Boolean,
    compare: Comparator<in T>,
) {
    // With no items, high is -1 and (0 + -1) / 2 is 0, so list[0] would throw.
    if (items.isEmpty()) return
    quickSortAdapter(this, items, compare, notifyMoves, 0, items.size - 1)
}

private fun <T> quickSortAdapter(
    adapter: RecyclerView.Adapter<*>,
    list: ArrayList<T>,
    compare: Comparator<in T>,
    notifyMoves: Boolean,
    low: Int,
    high: Int,
) {
    // The pivot value is captured rather than its index, so later swaps don't change it.
    val pivot = list[(low + high) / 2]
    var left = low
    var right = high

    while (left <= right) {
        while (compare.compare(list[left], pivot) < 0) left++
        while (compare.compare(list[right], pivot) > 0) right--

        if (left <= right) {
            val temp = list[left]
            list[left] = list[right]
            list[right] = temp

            if (notifyMoves && left < right) {
                adapter.notifyItemMoved(left, right)
                // A swap is reported as two moves. For left=2, right=5, moving 2 to 5 shifts items
                // 3..5 down to 2..4, so the old item 5 is now at 4, and moving 4 to 2 finishes the
                // swap. For adjacent items one move is enough.
                if (right - 1 > left) adapter.notifyItemMoved(right - 1, left)
            }

            left++
            right--
        }
    }

    // After partitioning, [low, right] holds items that are not greater than the pivot and [left,
    // high] holds items that are not smaller.
    if (low < right) quickSortAdapter(adapter, list, compare, notifyMoves, low, right)
    if (left < high) quickSortAdapter(adapter, list, compare, notifyMoves, left, high)
}
