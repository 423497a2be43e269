/*
 * Builds a request whose body is a flags word followed by an optional peer, and decodes that same
 * layout back into an instance; the reply is read as Updates. Bit 1 of the flags marks that a peer
 * follows and bit 2 carries compareSound, so encodeBody and unsafeDecodeBody must keep the same
 * bit positions.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputNotifyPeer
import com.mimezo.tgnet.AbstractSerializedData
import com.mimezo.net.schema.Updates

data class GetNotifyExceptions(
    var compareSound: Boolean,
    var peer: InputNotifyPeer?,
) : TlFunctionSingleton {
    override val constructor: Int
        get() = 1398240377

    /**
     * Without a peer the size is 8; with one, the peer's own encoded size is added, matching the
     * optional write in encodeBody.
     */
    override val encodedSize: Int
        get() = (peer?.encodedSize ?: 0) +
            8 /*constructor + flags*/

    override fun encodeBody(stream: AbstractSerializedData) {
        // Example: a peer with compareSound true gives flags 1 or 2 = 3; no peer with compareSound
        // false gives 0.
        stream.writeInt32(
            0 /*flags*/
                .or(if (peer != null) 1 else 0)
                .or(if (compareSound) 2 else 0),
        )
        peer?.let {
            it.encodeFull(stream)
        }
    }

    override fun decodeResponse(stream: AbstractSerializedData): Updates =
        Updates.unsafeDecodeFull(stream)

    companion object : TlMessageDecoder<GetNotifyExceptions> {
        override val constructor: Int
            get() = 1398240377

        override fun unsafeDecodeBody(stream: AbstractSerializedData): GetNotifyExceptions {
            val flags = stream.readInt32(true)
            val compareSound = (flags and 2) != 0
            // The peer is read only when bit 1 is set, so flags 2 decodes to a null peer with
            // compareSound true.
            val peer = if ((flags and 1) != 0) {
                (InputNotifyPeer as TlDecoder<*>).unsafeDecodeFull(stream) as InputNotifyPeer
            } else {
                null
            }
            return GetNotifyExceptions(
                compareSound = compareSound,
                peer = peer,
            )
        }
    }
}
