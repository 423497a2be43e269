/*
 * Converts a plain channel participant, just a user id and a date, to and from a stream.
 * encodeBody and unsafeDecodeBody use the same order, userId then date, with no flags word.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class ChannelParticipantItem(
    public var userId: Long = 0L,
    public var date: Int = 0,
) : ChannelParticipant {
    public override val constructor: Int
        get() = -1072953408

    public override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt64(userId)
        stream.writeInt32(date)
    }

    /**
     * userId 8 + date 4 = 12 body bytes, plus 4 matching the constructor Int.
     */
    public override val encodedSize: Int
        get() = 16

    public companion object : TlMessageDecoder<ChannelParticipantItem> {
        public override val constructor: Int get() = -1072953408

        public override fun unsafeDecodeBody(stream: AbstractSerializedData): ChannelParticipantItem {
            val userId = stream.readInt64(true)
            val date: Int
            date = stream.readInt32(true)
            return ChannelParticipantItem(userId, date)
        }
    }
}
