/*
 * Adapts DiffUtil's position-based callback to the item-based checks of BaseDiffComparator, so
 * subclasses compare items rather than indexes. The list sizes come straight from the two lists.
 */
package com.mimezo.ui.framework.adapter.diff

import androidx.recyclerview.widget.DiffUtil

abstract class BaseDiffCallback<T : Any>(
    private val oldItems: ArrayList<T>,
    private val newItems: ArrayList<T>
) : DiffUtil.Callback(), BaseDiffComparator<T> {
    override fun getOldListSize() = oldItems.size
    override fun getNewListSize() = newItems.size
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // An out-of-range position becomes null through getOrNull, and the comparator handles that
        // value instead of the lookup throwing.
        return areItemsTheSame(
            oldItems.getOrNull(oldItemPosition),
            newItems.getOrNull(newItemPosition)
        )
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return areContentsTheSame(
            oldItems.getOrNull(oldItemPosition),
            newItems.getOrNull(newItemPosition)
        )
    }
}
