/*
 * Models an update that gives the reactions on a message, identified by msgId within a peer, and
 * its companion decoder. Peer and reactions are nested objects handled through their own
 * encodeFull and unsafeDecodeFull, while msgId is a bare Int written between them. Decoding reads
 * the same three values in the same order.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public class UpdateMessageReactions(
    public var peer: Peer,
    public var msgId: Int,
    public var reactions: MessageReactions,
) : Update {
    override val constructor: Int get() = 0x154798c3
    /**
     * Sums the nested sizes, this object's 4-byte constructor and 4 bytes for msgId; the terms are
     * not listed in wire order.
     */
    override val encodedSize: Int
        get() = (peer.encodedSize // peer
              	+ 4 // constructor
              	+ 4 // msgId
              	+ reactions.encodedSize) // reactions

    override fun encodeBody(stream: AbstractSerializedData) {
        peer.encodeFull(stream)
        stream.writeInt32(msgId)
        reactions.encodeFull(stream)
    }

    override fun equals(other: Any?): Boolean {
        return other is UpdateMessageReactions && peer == other.peer && msgId == other.msgId && reactions == other.reactions
    }

    override fun hashCode(): Int {
        var result = peer.hashCode()
        result = 31 * result + msgId
        result = 31 * result + reactions.hashCode()
        return result
    }

    override fun toString(): String = "UpdateMessageReactions(peer=$peer, msgId=$msgId, reactions=$reactions)"

    public companion object : TlMessageDecoder<UpdateMessageReactions> {
        override val constructor: Int get() = 0x154798c3

        override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateMessageReactions {
            val peer = Peer.unsafeDecodeFull(stream)
            val msgId = stream.readInt32(true)
            val reactions = MessageReactions.unsafeDecodeFull(stream)
            return UpdateMessageReactions(peer, msgId, reactions)
        }
    }
}
