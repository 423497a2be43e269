package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.BoolNull
import com.mimezo.net.schema.InputPeer
import com.mimezo.net.schema.InputPeerNull
import com.mimezo.tgnet.AbstractSerializedData
import com.mimezo.net.schema.Updates

/**
 * Allow or disallow forwarding and saving of messages in a chat.
 *
 * @param peer The chat where to (dis)allow forwarding/saving.
 * @param enabled Whether to enable the no-forwards restriction.
 */
public data class ToggleNoForwards(
    public var peer: InputPeer,
    public var enabled: Bool,
) : TlFunctionSingleton {
    /**
     * Must equal the companion's constructor id.
     */
    public override val constructor: Int
        get() = -1323389022

    // Constructor id plus both encoded fields
    public override val encodedSize: Int
        get() = this.peer.encodedSize + 4 + this.enabled.encodedSize

    /**
     * Peer goes before enabled, and unsafeDecodeBody reads them in that order, so both sides must
     * change together.
     */
    override fun encodeBody(stream: AbstractSerializedData) {
        this.peer.encodeFull(stream)
        this.enabled.encodeFull(stream)
    }

    /**
     * The reply is decoded as Updates, not as this request type.
     */
    override fun decodeResponse(stream: AbstractSerializedData): Updates = Updates.unsafeDecodeFull(stream)

    public companion object : TlMessageDecoder<ToggleNoForwards> {
        public override val constructor: Int
            get() = -1323389022

        public override fun unsafeDecodeBody(stream: AbstractSerializedData): ToggleNoForwards = ToggleNoForwards(
            peer = InputPeer.unsafeDecodeFull(stream),
            enabled = Bool.unsafeDecodeFull(stream),
        )
    }

    /**
     * The fields hold the InputPeerNull and BoolNull placeholders until they are assigned.
     */
    public constructor() : this(InputPeerNull, BoolNull)
}
