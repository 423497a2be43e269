/*
 * Backs a RecyclerView with a mutable list of enum rows, where each enum value stands for one kind
 * of row. getItemViewType reports a row's ordinal, and onCreateViewHolder turns that number back
 * into the enum through availableTypes before passing it to the subclass.
 */
package com.mimezo.ui.framework.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.mimezo.ui.Components.RecyclerListView

abstract class MutableSimpleAdapter<T : Enum<*>>(private val availableTypes: Map<Int, T>) :
    RecyclerView.Adapter<MutableSimpleAdapter.ViewHolder>(), RecyclerListView.ISelectionAdapter {

    /**
     * Filled by calling the subclass's getDefaultItems while this base class is being constructed.
     */
    var items: MutableList<T> = getDefaultItems().toMutableList()

    abstract fun getDefaultItems(): List<T>
    abstract fun onCreateViewHolder(parent: ViewGroup, viewType: T?): ViewHolder

    private fun getItemType(position: Int) = items.getOrNull(position)

    override fun isEnabled(holder: RecyclerView.ViewHolder): Boolean {
        return isEnabled(holder as ViewHolder)
    }

    open fun isEnabled(holder: ViewHolder): Boolean = true
    fun getItemPosition(item: T): Int? = items.indexOf(item).takeIf { it >= 0 }
    override fun getItemCount() = items.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passes null when availableTypes has no entry for the number, so its keys must be the
        // enum ordinals, for example 2 for the third constant.
        return onCreateViewHolder(parent, availableTypes[viewType])
    }

    override fun getItemViewType(position: Int): Int {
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
