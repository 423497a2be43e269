package com.mimezo.autodownload

/** The kinds of media auto-download sets apart; each is one bit of a preset's masks. */
enum class AutoDownloadMedia(@JvmField val value: Int) {
    PHOTO(1), VIDEO(4), DOCUMENT(8);

    fun matches(mask: Int): Boolean = mask and value != 0
}
