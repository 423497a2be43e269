/*
 * Encodes and decodes the request that reports a typing action to a peer, optionally within a
 * forum topic. One flags bit marks whether topMsgId is present. The decoder reads peer, the
 * optional topic id and the action in the same order encodeBody writes them, and the reply decodes
 * as a Bool.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.InputPeer
import com.mimezo.net.schema.InputPeerNull
import com.mimezo.net.schema.SendMessageAction
import com.mimezo.net.schema.SendMessageActionNull
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Sends a typing action to the specified peer
 *
 * @param peer Target user or group
 * @param topMsgId ID of the forum topic where the action takes place
 * @param action Typing action
 */
public data class SetTyping(
    public var peer: InputPeer,
    public var topMsgId: Int?,
    public var action: SendMessageAction,
) : TlFunctionSingleton {
    /**
     * This no-argument form has no topic and uses the InputPeerNull and SendMessageActionNull
     * objects, and since every field is a var they can be assigned afterward.
     */
    constructor() : this(InputPeerNull, null, SendMessageActionNull)

    override val constructor: Int get() = 1486110434

    override fun encodeBody(stream: AbstractSerializedData) {
        val topMsgId = topMsgId != null
        // Flag bit 0: topMsgId present
        stream.writeInt32(if (topMsgId) 1 else 0)
        this.peer.encodeFull(stream)
        if (topMsgId) stream.writeInt32(this.topMsgId!!)
        this.action.encodeFull(stream)
    }

    /**
     * The size is eight fixed bytes plus 4 when a topic id is set; for example, topMsgId = 7 makes
     * the flags 1 and adds the 4-byte id after the peer.
     */
    override val encodedSize: Int get() =
        (if (topMsgId == null) 0 else 4) + 8 + peer.encodedSize + action.encodedSize

    override fun decodeResponse(stream: AbstractSerializedData): Bool =
        Bool.unsafeDecodeFull(stream)

    public companion object : TlMessageDecoder<SetTyping> {
        public override fun unsafeDecodeBody(stream: AbstractSerializedData): SetTyping {
            val flags = stream.readInt32(true)
            val topMsgId = flags and 0x1 != 0
            val peer = InputPeer.unsafeDecodeFull(stream)
            val topMsgIdOrNull = if (topMsgId) stream.readInt32(true) else null
            val action = SendMessageAction.unsafeDecodeFull(stream)
            return SetTyping(peer = peer, topMsgId = topMsgIdOrNull, action = action)
        }

        public override val constructor: Int get() = 1486110434
    }
}
