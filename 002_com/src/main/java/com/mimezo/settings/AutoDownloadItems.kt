package com.mimezo.settings

import com.mimezo.autodownload.AutoDownloadEditorItem
import com.mimezo.tasks2.AutoDownloadPreset

object AutoDownloadItems {
    /**
     * The rows of one network's auto-download editor for its preset: the switch and its hint, then,
     * while the preset is on, the eight rows of the preset picker and the media types.
     */
    @JvmStatic
    fun createList(preset: AutoDownloadPreset): ArrayList<AutoDownloadEditorItem> {
        val rows = arrayListOf(AutoDownloadEditorItem.MediaToggle, AutoDownloadEditorItem.NetworkInfo)
        if (preset.enabled) {
            rows.addAll(AutoDownloadEditorItem.entries.drop(2))
        }
        return rows
    }
}
