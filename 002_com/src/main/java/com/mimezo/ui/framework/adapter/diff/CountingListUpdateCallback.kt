/*
 * Counts how many rows a diff touches when the diff is dispatched to it, without applying any of
 * the changes.
 */
package com.mimezo.ui.framework.adapter.diff

import androidx.recyclerview.widget.ListUpdateCallback

class CountingListUpdateCallback: ListUpdateCallback {
    var updatesCount: Int = 0
        private set

    override fun onInserted(position: Int, count: Int) {
        updatesCount += count
    }

    override fun onRemoved(position: Int, count: Int) {
        updatesCount += count
    }

    /**
     * A move counts as one row, while the other callbacks add their whole count.
     */
    override fun onMoved(fromPosition: Int, toPosition: Int) {
        updatesCount++
    }

    override fun onChanged(position: Int, count: Int, payload: Any?) {
        updatesCount+= count
    }
}
