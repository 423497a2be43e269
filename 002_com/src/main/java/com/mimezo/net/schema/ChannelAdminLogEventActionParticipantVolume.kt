/*
 * Holds one GroupCallParticipant as a ChannelAdminLogEventAction and serializes it through
 * AbstractSerializedData. encodeBody writes nothing of its own beyond the participant's encodeFull
 * output, and unsafeDecodeBody mirrors that by reading a single participant. The body layout is
 * therefore the same as the unmute action's, and the two differ only in their constructor id.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

class ChannelAdminLogEventActionParticipantVolume(
    @JvmField var participant: GroupCallParticipant,
) : ChannelAdminLogEventAction {
    /**
     * Kept equal to the companion's constructor so the decoder matches what this instance writes.
     */
    override val constructor get() = 1048537159

    // 4 bytes for the constructor id plus the encoded participant
    override val encodedSize: Int get() = (participant?.encodedSize ?: 0) + 4

    override fun encodeBody(stream: AbstractSerializedData) {
        participant.encodeFull(stream)
    }

    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is ChannelAdminLogEventActionParticipantVolume) return false
        return participant == other.participant
    }

    override fun hashCode() = participant.hashCode()

    override fun toString() = "ChannelAdminLogEventActionParticipantVolume(participant=$participant)"

    companion object : TlMessageDecoder<ChannelAdminLogEventActionParticipantVolume> {
        override val constructor = 1048537159

        override fun unsafeDecodeBody(stream: AbstractSerializedData): ChannelAdminLogEventActionParticipantVolume {
            val participant = GroupCallParticipant.unsafeDecodeFull(stream)
            return ChannelAdminLogEventActionParticipantVolume(participant)
        }
    }
}
