/*
 * A singleton for the variant with no body. encodeBody writes nothing, encodedSize counts only the
 * 4-byte constructor word, and decoding reads nothing and returns this same object.
 */
package com.mimezo.net.schema.channels

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object ChannelParticipantsNotModified : ChannelParticipants, TlMessageDecoder<ChannelParticipantsNotModified> {

    override fun encodeBody(stream: AbstractSerializedData) {
    }

    override val encodedSize: Int get() {
        return 4
    }

    override fun toString(): String {
        return "ChannelParticipantsNotModified"
    }

    override val constructor: Int get() = -266911767

    override fun unsafeDecodeBody(stream: AbstractSerializedData): ChannelParticipantsNotModified = this
}
