/*
 * Admin log action that wraps one group call participant. Its size, encoding and decoding all
 * defer to the participant's full form, and this class adds only the 4-byte constructor id.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public data class ChannelAdminLogEventActionParticipantMute(
    @JvmField public var participant: GroupCallParticipant
) : ChannelAdminLogEventAction {
    public override val encodedSize: Int get() {
        var size = 0
        // A participant that encodes to 60 bytes gives a total of 64.
        size += participant.encodedSize
        // 4 bytes for the constructor id
        return size + 4
    }

    public override fun encodeBody(stream: AbstractSerializedData) {
        participant.encodeFull(stream)
    }

    public override val constructor: Int get() = -115071790

    public companion object : TlMessageDecoder<ChannelAdminLogEventActionParticipantMute> {
        public override val constructor: Int get() = -115071790

        public override fun unsafeDecodeBody(stream: AbstractSerializedData):
                ChannelAdminLogEventActionParticipantMute {
            // Reads back exactly what encodeBody wrote with encodeFull.
            val _participant = (GroupCallParticipant.Companion.unsafeDecodeFull(stream))
            return ChannelAdminLogEventActionParticipantMute(_participant)
        }
    }
}
