/*
 * Adds version tracking to MutableSimpleAdapter so that updates can arrive as numbered snapshots.
 */
package com.mimezo.ui.framework.adapter

import com.mimezo.ui.framework.adapter.diff.Snapshot

abstract class MutableSimpleSnapshotAdapter<T : Enum<*>>(availableTypes: Map<Int, T>, private var currentVersion: Int):
    MutableSimpleAdapter<T>(availableTypes) {

        abstract fun applySnapshot(snapshot: Snapshot)
        abstract fun getAllItems(): MutableList<T>
        fun processSnapshot(snapshot: Snapshot) {
            // For example, at version 4 a snapshot numbered 5 is applied and the counter becomes
            // 5, while a snapshot numbered 7 or 4 reloads everything and sets the counter to that
            // number.
            if (snapshot.version == currentVersion + 1) {
                applySnapshot(snapshot)
                currentVersion++
            } else {
                // Missed one or more versions: reload the whole list
                items = getAllItems()
                currentVersion = snapshot.version
                notifyDataSetChanged()
            }
        }
}
