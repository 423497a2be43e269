package com.mimezo.net.custom

import com.mimezo.tgnet.TLRPC

data class PhotoSizeCustom(
    var local: Boolean
) {
    companion object {
        fun create(source: TLRPC.PhotoSize): PhotoSizeCustom {
            // local starts false.
            return PhotoSizeCustom(false)
        }
    }
}
