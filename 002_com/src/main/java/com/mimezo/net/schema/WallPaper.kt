/*
 * Groups the two wallpaper shapes and decodes either one. unsafeDecodeFull takes a constructor id
 * that has already been read, passes the stream to the matching subclass body decoder, and throws
 * UnknownConstructor for any other id.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface WallPaper : TlType, TlMessage {

    companion object : TlDecoder<WallPaper> {
        override fun unsafeDecodeFull(i: UInt, stream: AbstractSerializedData): WallPaper = when (i.toInt()) {
            WallPaperItem.constructor-> WallPaperItem.unsafeDecodeBody(stream)
            WallPaperNoFile.constructor-> WallPaperNoFile.unsafeDecodeBody(stream)
            else -> throw UnknownConstructor(i, intArrayOf(), null)
        }
    }
}
