/*
 * Admin log action for a ban change that holds the participant's state before and after. Its body
 * has the same layout as the admin toggle: two full ChannelParticipant encodings, prev first. On
 * the wire the two differ only by constructor id.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public data class ChannelAdminLogEventActionParticipantToggleBan(
    @JvmField public var prevParticipant: ChannelParticipant,
    @JvmField public var newParticipant: ChannelParticipant
) : ChannelAdminLogEventAction {
    public override val encodedSize: Int get() {
        var size = 0
        size += prevParticipant.encodedSize
        // If both participants take 24 bytes, the size is 24 + 24 + 4 = 52.
        size += newParticipant.encodedSize
        // 4 bytes for the constructor id
        return size + 4
    }

    public override fun encodeBody(stream: AbstractSerializedData) {
        prevParticipant.encodeFull(stream)
        newParticipant.encodeFull(stream)
    }

    /**
     * This id differs from the admin toggle's id. The companion repeats it, and both must stay
     * equal.
     */
    public override val constructor: Int get() = -422036098

    public companion object : TlMessageDecoder<ChannelAdminLogEventActionParticipantToggleBan> {
        public override val constructor: Int get() = -422036098

        public override fun unsafeDecodeBody(stream: AbstractSerializedData):
                ChannelAdminLogEventActionParticipantToggleBan {
            // Reads prev and then new, the same order as encodeBody.
            val _prevParticipant = (ChannelParticipant.Companion.unsafeDecodeFull(stream))
            val _newParticipant = (ChannelParticipant.Companion.unsafeDecodeFull(stream))
            return ChannelAdminLogEventActionParticipantToggleBan(_prevParticipant, _newParticipant)
        }
    }
}
