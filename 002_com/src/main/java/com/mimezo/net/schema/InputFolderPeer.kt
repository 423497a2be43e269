/*
 * Pairs an InputPeer with a folder ID. The peer goes through encodeFull and
 * InputPeer.unsafeDecodeFull, so its concrete type is written and recovered along with it, while
 * folderId follows as a plain 32-bit int.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Peer in a folder
 * @property peer Peer
 * @property folderId Folder ID
 */
class InputFolderPeer(
    var peer: InputPeer,
    var folderId: Int,
) : TlType, TlMessage {
    /**
     * The default form holds InputPeerNull and folder 0.
     */
    constructor() : this(peer = InputPeerNull, folderId = 0)

    override val constructor: Int
        get() = -70073706

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InputFolderPeer) return false
        if (peer != other.peer) return false
        if (folderId != other.folderId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = peer.hashCode()
        result = 31 * result + folderId.hashCode()
        return result
    }

    override fun toString(): String = "InputFolderPeer(peer=$peer, folderId=$folderId)"

    override val encodedSize: Int get() {
        // The base of 8 counts folderId's 4 bytes plus 4 more. The peer's own encodedSize is
        // added, so the total depends on which InputPeer variant is held.
        var size = 8
        size += peer.encodedSize
        return size
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        peer.encodeFull(stream)
        stream.writeInt32(folderId)
    }

    companion object : TlMessageDecoder<InputFolderPeer> {
        override val constructor: Int get() = -70073706

        /**
         * The peer must be decoded first because encodeBody writes it before folderId.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): InputFolderPeer = InputFolderPeer(
                peer = InputPeer.unsafeDecodeFull(stream),
                folderId = stream.readInt32(true)
        )
    }
}
