/*
 * Models a log entry for an invited participant, wrapping one ChannelParticipant that the instance
 * writes and the companion reads back under one constructor value.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class ChannelAdminLogEventActionParticipantInvite(
    var participant: ChannelParticipant,
) : ChannelAdminLogEventAction {
    override val constructor: Int = 0xe31c34d8.toInt()

    override val encodedSize: Int
        get() = 4 + participant.encodedSize

    override fun encodeBody(stream: AbstractSerializedData) {
        participant.encodeFull(stream)
    }

    companion object : TlMessageDecoder<ChannelAdminLogEventActionParticipantInvite> {
        /**
         * Kept equal to the instance's constructor value so that encoding and decoding use the
         * same tag.
         */
        override val constructor: Int = 0xe31c34d8.toInt()

        override fun unsafeDecodeBody(stream: AbstractSerializedData): ChannelAdminLogEventActionParticipantInvite = 
            ChannelAdminLogEventActionParticipantInvite(
                ChannelParticipant.unsafeDecodeFull(stream),
            )
    }
}
