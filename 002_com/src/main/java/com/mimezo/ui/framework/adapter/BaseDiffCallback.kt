/*
 * Adapts two untyped item lists to DiffUtil by turning positions into items and passing them to
 * overridable item-level checks. By default, items are the same when both are null or share a
 * runtime class, and contents match by equals.
 */
package com.mimezo.ui.framework.adapter

import androidx.recyclerview.widget.DiffUtil
import java.util.ArrayList

abstract class BaseDiffCallback(
    private val oldItems: ArrayList<Any?>,
    private val newItems: ArrayList<Any?>,
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldItems.size
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    override fun areItemsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int,
    ): Boolean {
        // getOrNull makes an out-of-range position compare as a null item instead of throwing.
        return areItemsTheSame(
            oldItems.getOrNull(oldItemPosition),
            newItems.getOrNull(newItemPosition),
        )
    }

    override fun areContentsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int,
    ): Boolean {
        return areContentsTheSame(
            oldItems.getOrNull(oldItemPosition),
            newItems.getOrNull(newItemPosition),
        )
    }

    open fun areItemsTheSame(
        old: Any?,
        new: Any?,
    ): Boolean {
        if (old == null && new == null) {
            return true
        }

        if (old != null && new == null) {
            return false
        }

        if (old == null && new != null) {
            return false
        }

        // Unless this is overridden, any two non-null items of one class count as the same item,
        // and only areContentsTheSame tells them apart.
        return old?.javaClass == new?.javaClass
    }

    open fun areContentsTheSame(
        old: Any?,
        new: Any?,
    ): Boolean {
        // == calls equals, so data classes compare by their properties and other classes by
        // identity unless they override equals.
        return old == new
    }
}
