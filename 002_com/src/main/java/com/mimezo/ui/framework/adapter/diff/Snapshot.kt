/*
 * Pairs a change with the version number that MutableSimpleSnapshotAdapter checks for gaps.
 */
package com.mimezo.ui.framework.adapter.diff

interface Snapshot {
    val version: Int
    val change: Change
}
