/*
 * A single shared instance stands for this constructor. Its body is empty, so encoding writes
 * nothing, and decoding consumes no bytes and returns the same object. encodedSize stays fixed at
 * 4.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * ### Constructor
 */
object AllStickersNotModified : AllStickers, TlMessageDecoder<AllStickersNotModified> {
    override fun encodeBody(stream: AbstractSerializedData) {

    }

    override val encodedSize: Int = 4

    override val constructor: Int get() = -395967805

    override fun toString(): String {
        return "AllStickersNotModified"
    }

    override fun unsafeDecodeBody(stream: AbstractSerializedData): AllStickersNotModified {
        return this
    }
}
