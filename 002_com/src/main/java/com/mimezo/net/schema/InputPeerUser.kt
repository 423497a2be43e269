/*
 * Identifies a user peer by id and access hash. It writes them as two 64-bit values in that order,
 * and the companion decoder reads them back in the same order, for 20 bytes including the
 * constructor.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

class InputPeerUser(
    var userId: Long,
    var accessHash: Long,
) : InputPeer {
    override val constructor: Int
        get() = 0xDDE8A54C.toInt()
    
    override val encodedSize: Int
        get() = 4/* constructor */ + 8/* userId */ + 8/* accessHash */
    
    /**
     * The no-argument form gives a peer with both values set to zero.
     */
    constructor(): this(0, 0)
    
    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt64(userId)
        stream.writeInt64(accessHash)
    }
    
    /**
     * Two instances are equal only when both the id and the access hash match, so the same id with
     * a different hash counts as a different peer.
     */
    override fun equals(other: Any?): Boolean =
        if (this === other) true
        else if (other !is InputPeerUser) false
        else if (userId != other.userId) false
        else accessHash == other.accessHash
    
    override fun hashCode(): Int {
        var result = userId.hashCode()
        return (31 * result + accessHash.hashCode())
    }
    
    override fun toString(): String = "InputPeerUser(userId=$userId, accessHash=$accessHash)"
    
    companion object: TlMessageDecoder<InputPeerUser> {
        override val constructor: Int
            get() = 0xDDE8A54C.toInt()
        
        override fun unsafeDecodeBody(stream: AbstractSerializedData): InputPeerUser {
            val userId = stream.readInt64(true)
            val accessHash = stream.readInt64(true)
            
            return InputPeerUser(userId, accessHash)
        }
    }
}
