/*
 * Represents one admin log entry: an id, a date, a userId and a nested action whose concrete class
 * is known only from its constructor ID. Encoding writes the three fixed-width fields and then the
 * action through encodeFull, so the action's ID goes on the wire with it. Decoding reads the
 * fields in the same order and passes the action to ChannelAdminLogEventAction's dispatcher to
 * pick its class.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

class ChannelAdminLogEvent(
    var id: Long,
    var date: Int,
    var userId: Long,
    var action: ChannelAdminLogEventAction
) : TlType, TlMessage {

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt64(id)
        stream.writeInt32(date)
        stream.writeInt64(userId)
        action.encodeFull(stream)
    }

    override val encodedSize: Int get() {
        // 24 is the 8-byte id, the 4-byte date and the 8-byte userId (20), plus the extra 4 bytes
        // every size here adds; the action reports its own size.
        return (
        action.encodedSize
            + 24
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChannelAdminLogEvent) return false

        if (id != other.id) return false
        if (date != other.date) return false
        if (userId != other.userId) return false
        if (action != other.action) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + date
        result = 31 * result + userId.hashCode()
        result = 31 * result + action.hashCode()

        return result
    }

    override fun toString(): String {
        return "ChannelAdminLogEvent(id=$id, date=$date, userId=$userId, action=$action)"
    }

    override val constructor: Int get() = Companion.constructor

    companion object : TlMessageDecoder<ChannelAdminLogEvent> {

        override fun unsafeDecodeBody(stream: AbstractSerializedData): ChannelAdminLogEvent {
            val id = stream.readInt64(true)
            val date = stream.readInt32(true)
            val userId = stream.readInt64(true)
            // Unlike the fixed fields, the action is read together with its constructor ID,
            // because that ID decides which class decodes the body.
            val action = ChannelAdminLogEventAction.unsafeDecodeFull(stream) as ChannelAdminLogEventAction

            return ChannelAdminLogEvent(
                id,
                date,
                userId,
                action
            )
        }

        override val constructor = 0x1fad68cd
    }
}
