package com.mimezo.ui.framework.utils

/**
 * Find the index where you want to insert.
 * @return null if the element is already in the list.
 */
fun <T> List<T>.findInsertionIndexOrNull(element: T, comparator: Comparator<in T>): Int? {
    if (contains(element)) return null
    val index = binarySearch(element, comparator)
    // The list must be sorted by comparator. An element that ranks like one in the list goes at
    // that one's place; a missing rank yields -(insertionPoint) - 1, e.g. -3 means insert at 2.
    return if (index >= 0) index else -index - 1
}

fun <T : Any> List<T>.isSortedBy(comparator: Comparator<in T>): Boolean {
    val sizeMinusOne = this.size - 1
    // An empty or single-element list runs no comparisons and counts as sorted.
    for (i in 0 until sizeMinusOne) {
        if (comparator.compare(this[i], this[i + 1]) > 0) {
            return false
        }
    }
    return true
}
