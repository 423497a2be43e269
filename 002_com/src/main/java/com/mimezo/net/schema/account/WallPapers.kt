/*
 * Decodes a WallPapers value by switching on the constructor id it is given and handing the rest
 * of the stream to WallPapersNotModified or WallPapersItem; any other id throws
 * UnknownConstructor.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface WallPapers : TlType, TlMessage {
    companion object : TlDecoder<WallPapers> {
        override fun unsafeDecodeFull(
            constructor: UInt,
            stream: AbstractSerializedData
        ): WallPapers {
            // Both sides are compared as Int, so ids above 0x7fffffff match by bit pattern.
            return when (constructor.toInt()) {
                (0x1c199183).toInt() -> WallPapersNotModified.unsafeDecodeBody(stream)
                (0xcdc3858c).toInt() -> WallPapersItem.unsafeDecodeBody(stream)
                else -> throw UnknownConstructor(constructor, intArrayOf(), null)
            }
        }
    }
}
