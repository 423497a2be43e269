package com.mimezo.autodownload

/** The kind of row of the data settings list (AutoDownloadAdapter2 makes one view class for each). */
enum class AutoDownloadSection {
    Section, Divider, Hint, Switch, SwitchTwoLine, PlainTwoLine, PlainText
}
