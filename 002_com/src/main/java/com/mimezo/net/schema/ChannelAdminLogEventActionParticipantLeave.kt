/*
 * Singleton admin log action with no fields. Encoding writes nothing after the constructor id.
 * Decoding reads no bytes and returns the one shared instance.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public object ChannelAdminLogEventActionParticipantLeave : ChannelAdminLogEventAction,
    TlMessageDecoder<ChannelAdminLogEventActionParticipantLeave> {
    // Only the constructor id is encoded
        override val encodedSize: Int = 4


    public override val constructor: Int get() = -124291086

    public override fun encodeBody(stream: AbstractSerializedData) {}

    public override fun unsafeDecodeBody(stream: AbstractSerializedData):
            ChannelAdminLogEventActionParticipantLeave = this

    /**
     * A plain object has no data-class toString, so this gives a readable name.
     */
    public override fun toString(): String = "ChannelAdminLogEventActionParticipantLeave"
}
