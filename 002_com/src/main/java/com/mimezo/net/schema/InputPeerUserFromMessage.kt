/*
 * Identifies a user through a message: a nested peer, a message id and the user id, encoded in
 * that order after the nested peer's own full form. The size depends on the nested peer; with an
 * InputPeerUser inside it is 4 + 20 + 4 + 8 = 36 bytes.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

class InputPeerUserFromMessage(
    var peer: InputPeer,
    var msgId: Int,
    var userId: Long,
) : InputPeer {
    override val constructor: Int
        get() = 0xA87B0A1C.toInt()
    
    override val encodedSize: Int
        get() = 4/* constructor */ + peer.encodedSize + 4/* msgId */ + 8/* userId */
    
    override fun encodeBody(stream: AbstractSerializedData) {
        // The peer goes first in its full form, so the decoder can resolve its type before reading
        // the fixed-width message and user ids.
        peer.encodeFull(stream)
        stream.writeInt32(msgId)
        stream.writeInt64(userId)
    }
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InputPeerUserFromMessage) return false
        
        // Nested peers compare with their own equals, and singleton objects such as InputPeerSelf
        // match by identity.
        return (peer == other.peer) && (msgId == other.msgId) && (userId == other.userId)
    }
    
    override fun hashCode(): Int {
        var h = peer.hashCode()
        h = 31 * h + msgId.hashCode()
        return 31 * h + userId.hashCode()
    }
    
    override fun toString(): String = "InputPeerUserFromMessage(peer=$peer, msgId=$msgId, userId=$userId)"
    
    companion object: TlMessageDecoder<InputPeerUserFromMessage> {
        override val constructor get() = (0xA87B0A1C.toInt())
        
        override fun unsafeDecodeBody(stream: AbstractSerializedData): InputPeerUserFromMessage {
            val peer = InputPeer.unsafeDecodeFull(stream)
            val msgId = stream.readInt32(true)
            val userId = stream.readInt64(true)
            return InputPeerUserFromMessage(peer, msgId, userId)
        }
    }
}
