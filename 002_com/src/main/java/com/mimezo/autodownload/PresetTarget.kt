package com.mimezo.autodownload

/** The kinds of chat a preset keeps one mask for, each at its index in the masks. */
enum class PresetTarget(@JvmField val index: Int) {
    Contacts(0), PrivateChats(1), GroupChats(2), Channels(3)
}
