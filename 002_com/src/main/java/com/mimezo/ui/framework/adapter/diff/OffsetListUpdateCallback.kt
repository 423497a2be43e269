/*
 * Forwards each list update to wrapped with its positions shifted by offset, so a diff of a
 * sublist lands on the right rows of a larger list.
 */
package com.mimezo.ui.framework.adapter.diff

import androidx.recyclerview.widget.ListUpdateCallback

class OffsetListUpdateCallback(
    val wrapped: ListUpdateCallback,
    val offset: Int
) : ListUpdateCallback {
    override fun onInserted(position: Int, count: Int) {
        // For example, with offset 3 an insert at position 0 reaches wrapped as an insert at
        // position 3.
        wrapped.onInserted(position + offset, count)
    }

    override fun onRemoved(position: Int, count: Int) {
        wrapped.onRemoved(position + offset, count)
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        wrapped.onMoved(fromPosition + offset, toPosition + offset)
    }

    override fun onChanged(position: Int, count: Int, payload: Any?) {
        wrapped.onChanged(position + offset, count, payload)
    }
}
