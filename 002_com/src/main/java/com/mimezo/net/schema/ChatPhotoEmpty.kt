/*
 * One shared instance both represents the empty photo and decodes it; its encoding is only the
 * 4-byte constructor, so decoding reads nothing and returns that same object.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object ChatPhotoEmpty : ChatPhoto, TlMessageDecoder<ChatPhotoEmpty> {
    override val constructor: Int
        get() = 935395612
    override val encodedSize: Int = 32 / 8

    override fun encodeBody(stream: AbstractSerializedData) {
        // no fields besides the constructor
    }

    override fun unsafeDecodeBody(stream: AbstractSerializedData): ChatPhotoEmpty {
        return ChatPhotoEmpty
    }

    override fun toString(): String = "ChatPhotoEmpty"
}
