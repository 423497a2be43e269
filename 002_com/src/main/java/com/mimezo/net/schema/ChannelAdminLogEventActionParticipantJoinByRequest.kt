/*
 * Represents one admin log action that holds an exported chat invite and a 64-bit approvedBy
 * value. encodeBody writes the invite in full and then the Long, and the companion decoder reads
 * them back in the same order, so both orders must change together.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public data class ChannelAdminLogEventActionParticipantJoinByRequest(
    @JvmField public var invite: ExportedChatInvite,
    @JvmField public var approvedBy: Long
) : ChannelAdminLogEventAction {
    public override val encodedSize: Int get() {
        var size = 0
        size += invite.encodedSize
        // The Long always takes 8 bytes, so a 40-byte invite gives 40 + 8 + 4 = 52.
        size += 8
        // 4 bytes for the constructor id
        return size + 4
    }

    public override fun encodeBody(stream: AbstractSerializedData) {
        invite.encodeFull(stream)
        stream.writeInt64(approvedBy)
    }

    /**
     * The companion repeats this id, and the two values must stay equal.
     */
    public override val constructor: Int get() = -1347021750

    public companion object : TlMessageDecoder<ChannelAdminLogEventActionParticipantJoinByRequest> {
        public override val constructor: Int get() = -1347021750

        public override fun unsafeDecodeBody(stream: AbstractSerializedData):
                ChannelAdminLogEventActionParticipantJoinByRequest {
            val _invite = (ExportedChatInvite.Companion.unsafeDecodeFull(stream))
            val _approvedBy = stream.readInt64(true)
            return ChannelAdminLogEventActionParticipantJoinByRequest(_invite, _approvedBy)
        }
    }
}
