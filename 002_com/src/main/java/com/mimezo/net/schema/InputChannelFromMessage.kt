/*
 * Holds a peer, a message id and a channel id and converts them to and from the binary stream.
 * encodeBody writes the nested peer in full, then a 32-bit msgId and a 64-bit channelId. The
 * companion's unsafeDecodeBody reads the same three values in the same order, so the two methods
 * must change together.
 */
package com.mimezo.net.schema

import com.mimezo.net.Tl
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Defines a min channel.
 */
public class InputChannelFromMessage(
    /**
     * The channel.
     */
    public var peer: InputPeer,
    /**
     * Message ID
     */
    public var msgId: Int,
    /**
     * Peer's min ID
     */
    public var channelId: Long,
) : InputChannel {

    override val constructor: Int = 1536380829

    /**
     * The size is the peer's own size plus 4 bytes for msgId, 8 for channelId and 4 bytes outside
     * the body, the same 4 that InputChatPhotoEmpty reports for an empty body.
     */
    override val encodedSize: Int
        get(): Int = Tl.sizeOf(peer) + 16

    override fun encodeBody(stream: AbstractSerializedData) {
        peer.encodeFull(stream)
        stream.writeInt32(msgId)
        stream.writeInt64(channelId)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is InputChannelFromMessage) {
            return false
        }

        if (peer != other.peer) {
            return false
        }

        if (msgId != other.msgId) {
            return false
        }

        if (channelId != other.channelId) {
            return false
        }

        return true
    }

    /**
     * All three fields are folded in with the factor 31, so instances that are equal hash alike.
     */
    override fun hashCode(): Int {
        var hashCode = peer.hashCode()
        hashCode = hashCode * 31 + msgId.hashCode()
        hashCode = hashCode * 31 + channelId.hashCode()

        return hashCode
    }

    override fun toString(): String = "InputChannelFromMessage(peer=$peer, msgId=$msgId, channelId=$channelId)"

    public companion object : TlMessageDecoder<InputChannelFromMessage> {
        override val constructor: Int = 1536380829

        /**
         * The reads must follow encodeBody's write order exactly; swapping two of them would
         * misread every later field.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): InputChannelFromMessage {
            val peer = InputPeer.unsafeDecodeFull(stream)
            val msgId = stream.readInt32(true)
            val channelId = stream.readInt64(true)

            return InputChannelFromMessage(
                peer = peer,
                msgId = msgId,
                channelId = channelId,
            )
        }
    }
}
