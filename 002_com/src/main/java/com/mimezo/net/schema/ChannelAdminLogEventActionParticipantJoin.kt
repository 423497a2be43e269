/*
 * Models a join log entry that has no fields, so a single object serves both as the value and as
 * its own decoder.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object ChannelAdminLogEventActionParticipantJoin : ChannelAdminLogEventAction, TlMessageDecoder<ChannelAdminLogEventActionParticipantJoin> {
    override val constructor: Int = 0x183040d3.toInt()
    override val encodedSize: Int = 4

    override fun encodeBody(stream: AbstractSerializedData) {
    }

    /**
     * Reads nothing from the stream and returns the shared instance.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): ChannelAdminLogEventActionParticipantJoin = 
        ChannelAdminLogEventActionParticipantJoin

    override fun toString(): String = "ChannelAdminLogEventActionParticipantJoin"
}
