/*
 * Adds a local flag to a PhotoSize.
 */
package com.mimezo.net.custom

import com.mimezo.schema.PhotoSize

data class PhotoSizeCustom(
    var local: Boolean
) {
    companion object {
        fun create(source: PhotoSize): PhotoSizeCustom {
            // The flag always starts false.
            return PhotoSizeCustom(false)
        }
    }
}
