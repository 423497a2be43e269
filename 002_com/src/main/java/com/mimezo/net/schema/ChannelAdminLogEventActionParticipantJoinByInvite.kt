/*
 * Models a log entry for a participant who joined through an invite link, wrapping one invite that
 * the instance encodes and the companion decodes.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class ChannelAdminLogEventActionParticipantJoinByInvite(
    var invite: ExportedChatInvite,
) : ChannelAdminLogEventAction {
    override val constructor: Int = 0x5cdada77.toInt()

    override val encodedSize: Int
        get() = 4 + invite.encodedSize

    /**
     * Writes only the nested invite in full, so encodedSize must count exactly these bytes plus
     * four.
     */
    override fun encodeBody(stream: AbstractSerializedData) {
        invite.encodeFull(stream)
    }

    companion object : TlMessageDecoder<ChannelAdminLogEventActionParticipantJoinByInvite> {
        override val constructor: Int = 0x5cdada77.toInt()

        override fun unsafeDecodeBody(stream: AbstractSerializedData): ChannelAdminLogEventActionParticipantJoinByInvite = 
            ChannelAdminLogEventActionParticipantJoinByInvite(
                ExportedChatInvite.unsafeDecodeFull(stream),
            )
    }
}
