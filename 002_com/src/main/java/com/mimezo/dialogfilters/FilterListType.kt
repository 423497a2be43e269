package com.mimezo.dialogfilters

/** The two lists of a folder: the chats it shows and the chats it leaves out (its tabs' order). */
enum class FilterListType {
    Included,
    Excluded,
}
