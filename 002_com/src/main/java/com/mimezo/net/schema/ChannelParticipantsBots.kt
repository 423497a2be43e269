/*
 * A parameterless participants filter held as a single shared object that also decodes itself,
 * reading no bytes and returning that same instance.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object ChannelParticipantsBots : ChannelParticipantsFilter, TlMessageDecoder<ChannelParticipantsBots> {
    override fun unsafeDecodeBody(stream: AbstractSerializedData): ChannelParticipantsBots {
        return ChannelParticipantsBots
    }

    override val constructor: Int = -1328445861

    /**
     * The size is just the constructor id, since the body is empty.
     */
    override val encodedSize: Int get() = 4

    override fun encodeBody(stream: AbstractSerializedData) = Unit

    override fun toString() = "ChannelParticipantsBots"
}
