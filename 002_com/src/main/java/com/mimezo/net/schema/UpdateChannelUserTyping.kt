/*
 * Encodes a typing notification in a channel: a channel id, an optional top message id, the sender
 * peer and the action. encodeBody writes a flags word and channelId, then topMsgId only when
 * present, then the peer and the action as full nested objects. The companion decoder follows the
 * same order and uses flag bit 1 to decide whether topMsgId appears before the two nested objects.
 */
package com.mimezo.net.schema

import com.mimezo.net.Tl
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public class UpdateChannelUserTyping(
    public var channelId: Long,
    public var topMsgId: Int?,
    public var fromId: Peer,
    public var action: SendMessageAction,
) : Update {
    public override val constructor: Int get() = UpdateChannelUserTyping.constructor

    public override fun encodeBody(stream: AbstractSerializedData) {
        val tl = Tl
        // Bit 1 records whether topMsgId is present; the decoder relies on it to tell whether the
        // next 4 bytes are topMsgId or the start of fromId.
        stream.writeInt32((if (topMsgId != null) 1 else 0))
        stream.writeInt64(channelId)
        if (topMsgId != null) {
            stream.writeInt32(topMsgId!!)
        }
        // fromId must come before action, since the decoder reads them in this order.
        fromId.encodeFull(stream)
        action.encodeFull(stream)
    }

    public override val encodedSize: Int get() {
        val tl = Tl
        var size = 0
        // Constructor id, flags and channelId
        size += 16
        size += (if (topMsgId != null) Int.SIZE_BYTES else 0)
        // Nested sizes come from the objects themselves. For example, with topMsgId set, a 12-byte
        // fromId and a 4-byte action give 16 + 4 + 12 + 4 = 36.
        size += (fromId.encodedSize)
        size += (action.encodedSize)
        return size
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is UpdateChannelUserTyping) {
            return false
        }
        if (this.channelId != other.channelId) {
            return false
        }
        if (this.topMsgId != other.topMsgId) {
            return false
        }
        // fromId and action are compared with their own equals.
        if (this.fromId != other.fromId) {
            return false
        }
        if (this.action != other.action) {
            return false
        }
        return true
    }

    public override fun hashCode(): Int {
        var result = channelId.hashCode()
        result = result * 31 + (if (topMsgId == null) 0 else topMsgId.hashCode())
        result = result * 31 + fromId.hashCode()
        result = result * 31 + action.hashCode()
        return result
    }

    public override fun toString(): String =
        "UpdateChannelUserTyping(channelId=$channelId, topMsgId=$topMsgId, fromId=$fromId, action=$action)"

    public companion object : TlMessageDecoder<UpdateChannelUserTyping> {
        public override val constructor: Int
            get() = -1937192669

        public override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateChannelUserTyping {
            val flags = stream.readInt32(true)
            val tl = Tl
            val hasTopMsgId = ((flags and 0b00000000000000000000000000000001) != 0)

            val channelId = stream.readInt64(true)
            val topMsgId = if (hasTopMsgId) stream.readInt32(true) else null
            val fromId =
                Peer.unsafeDecodeFull(stream) as Peer
            val action =
                SendMessageAction.unsafeDecodeFull(stream) as SendMessageAction
            return UpdateChannelUserTyping(channelId, topMsgId, fromId, action)
        }
    }
}
