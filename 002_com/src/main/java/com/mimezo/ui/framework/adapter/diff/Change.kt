/*
 * Describes how a list changed: one added or removed index, the whole list, or a computed DiffUtil
 * result.
 */
package com.mimezo.ui.framework.adapter.diff

import androidx.recyclerview.widget.DiffUtil

sealed interface Change {
    data class Add(val index: Int) : Change
    data class Remove(val index: Int) : Change
    data object All : Change
    data class Diff(val diff: DiffUtil.DiffResult) : Change
}
