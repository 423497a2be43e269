/*
 * Serializes and parses a request holding a peer and an admin user, each written with its own
 * constructor through encodeFull, and reads a Bool as the reply. There is no flags word, so both
 * fields are always written. The decoder reads them back in the order they were written.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.InputPeer
import com.mimezo.net.schema.InputPeerNull
import com.mimezo.net.schema.InputUser
import com.mimezo.net.schema.InputUserNull
import com.mimezo.tgnet.AbstractSerializedData

public data class DeleteRevokedExportedChatInvites(
    public var peer: InputPeer = InputPeerNull,
    public var adminId: InputUser = InputUserNull,
) : TlFunctionSingleton {
    override val constructor: Int
        get() = 0x56987bd5.toInt()

    override val encodedSize: Int
        get() = 4 + adminId.encodedSize + peer.encodedSize

    override fun encodeBody(stream: AbstractSerializedData) {
        peer.encodeFull(stream)
        adminId.encodeFull(stream)
    }

    public companion object : TlMessageDecoder<DeleteRevokedExportedChatInvites> {
        override val constructor: Int
            get() = 0x56987bd5.toInt()

        override fun unsafeDecodeBody(stream: AbstractSerializedData): DeleteRevokedExportedChatInvites {
            val peer = InputPeer.unsafeDecodeFull(stream)
            val adminId = InputUser.unsafeDecodeFull(stream)
            return DeleteRevokedExportedChatInvites(adminId = adminId, peer = peer)
        }
    }

    override fun decodeResponse(stream: AbstractSerializedData): Bool = Bool.unsafeDecodeFull(stream)
}
