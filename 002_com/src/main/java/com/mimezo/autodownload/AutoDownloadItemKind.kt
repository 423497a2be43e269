package com.mimezo.autodownload

/** The kind of row of one network's auto-download editor (AutoDownloadAdapter makes one view class for each). */
enum class AutoDownloadItemKind {
    Section, Divider, Toggle, Hint, Switch, Slider
}
