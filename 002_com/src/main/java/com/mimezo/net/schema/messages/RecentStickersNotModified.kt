/*
 * Stands for a recent-stickers reply with no body: encoding writes nothing, decoding reads nothing
 * and returns this one shared object, and the size is just the constructor id.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object RecentStickersNotModified : RecentStickers, TlMessageDecoder<RecentStickersNotModified> {
    override val constructor: Int = 186120336
    override fun encodeBody(stream: AbstractSerializedData) = Unit
    override val encodedSize: Int get() = 4
    override fun unsafeDecodeBody(stream: AbstractSerializedData): RecentStickersNotModified =
        RecentStickersNotModified

    override fun toString(): String = "RecentStickersNotModified"
}
