package com.mimezo.autodownload

/**
 * The media one row of the auto-download editor sets: its bit in a preset's masks and its place in
 * the preset's sizes.
 */
enum class MediaType(@JvmField val mask: Int, @JvmField val sizeIndex: Int) {
    PHOTO(1, 0), VIDEO(4, 1), DOCUMENT(8, 2);

    fun matches(mask: Int): Boolean = mask and this.mask != 0
}
