/*
 * Describes a file location built from a peer, a photo id and a flag for the big variant. The peer
 * is nested in its full form, so the encoded length varies with the peer's type.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

class InputPeerPhotoFileLocation(
    var big: Boolean,
    var peer: InputPeer,
    var photoId: Long,
) : InputFileLocation {
    override val constructor: Int
        get() = (0x37257E99.toInt())
    
    /**
     * peer.encodedSize already includes the peer's own constructor word, so a nested InputPeerUser
     * adds 20 bytes, for a total of 36.
     */
    override val encodedSize: Int
        get() = 4/* constructor */ + 4/* flags */ + peer.encodedSize + 8/* photoId */
    
    override fun encodeBody(stream: AbstractSerializedData) {
        // Only bit 0 is used, and it is set when big is true; decoding ignores any other bits.
        val flags = if (big) 1 else 0
        stream.writeInt32(flags)
        peer.encodeFull(stream)
        stream.writeInt64(photoId)
    }
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InputPeerPhotoFileLocation) return false
        
        return (big == other.big) && (peer == other.peer) && (photoId == other.photoId)
    }
    
    override fun hashCode(): Int {
        var h = big.hashCode()
        h = 31 * h + peer.hashCode()
        return 31 * h + photoId.hashCode()
    }
    
    override fun toString(): String = "InputPeerPhotoFileLocation(big=$big, peer=$peer, photoId=$photoId)"
    
    companion object: TlMessageDecoder<InputPeerPhotoFileLocation> {
        override val constructor get() = (0x37257E99.toInt())
        
        override fun unsafeDecodeBody(stream: AbstractSerializedData): InputPeerPhotoFileLocation {
            val flags = stream.readInt32(true)
            val big = flags and 1 != 0
            // The nested peer is decoded through InputPeer's own full decoder, mirroring
            // encodeFull in encodeBody.
            val peer = InputPeer.unsafeDecodeFull(stream)
            val photoId = stream.readInt64(true)
            return InputPeerPhotoFileLocation(big, peer, photoId)
        }
    }
}
