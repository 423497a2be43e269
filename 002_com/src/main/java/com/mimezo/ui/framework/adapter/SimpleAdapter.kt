/*
 * Backs a RecyclerView with a read-only list of enum rows that can only be replaced as a whole.
 * Each row's view type is its enum ordinal, which onCreateViewHolder maps back to an enum through
 * availableTypes for the subclass.
 */
package com.mimezo.ui.framework.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.mimezo.ui.Components.RecyclerListView

abstract class SimpleAdapter<T : Enum<*>>(defaultItems: List<T>, private val availableTypes: Map<Int, T>) :
    RecyclerView.Adapter<SimpleAdapter.ViewHolder>(), RecyclerListView.ISelectionAdapter {

    var items = defaultItems
        private set

    fun getItemType(position: Int) = items.getOrNull(position)
    /**
     * Swaps in the new list and redraws every row, because no per-row difference is computed.
     */
    fun resetItems(items: List<T>) {
        this.items = items
        @Suppress("NotifyDataSetChanged")
        notifyDataSetChanged()
    }

    override fun isEnabled(holder: RecyclerView.ViewHolder): Boolean {
        return isEnabled(holder as ViewHolder)
    }

    fun getItemPosition(item: T): Int? = items.indexOf(item).takeIf { it >= 0 }

    open fun isEnabled(holder: ViewHolder): Boolean = true

    abstract fun onCreateViewHolder(parent: ViewGroup, viewType: T?): ViewHolder
    override fun getItemCount() = items.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return onCreateViewHolder(parent, availableTypes[viewType])
    }

    override fun getItemViewType(position: Int): Int {
        // A position past the end of the list gets -1, and availableTypes[-1] is null unless that
        // key is present, so the subclass then receives null.
        val item = getItemType(position)
        return if (item != null) {
            item.ordinal
        } else {
            -1
        }
    }

    class ViewHolder(
        itemView: View,
        val viewType: Enum<*>
    ) : RecyclerView.ViewHolder(itemView)

    companion object
}
