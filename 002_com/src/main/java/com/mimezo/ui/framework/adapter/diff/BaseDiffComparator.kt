/*
 * Default item checks for diffing. Two entries count as the same item when both are null or both
 * have the same runtime class, and they have the same contents when equals holds.
 */
package com.mimezo.ui.framework.adapter.diff

interface BaseDiffComparator<T : Any> {
    fun areItemsTheSame(oldItem: T?, newItem: T?): Boolean {
        return when {
            oldItem == null && newItem == null -> {
                true
            }

            oldItem != null && newItem == null -> {
                false
            }

            oldItem == null && newItem != null -> {
                false
            }

            else -> {
                oldItem?.javaClass == newItem?.javaClass
            }
        }
    }

    fun areContentsTheSame(oldItem: T?, newItem: T?): Boolean {
        return oldItem == newItem
    }
}
