/*
 * Builds a request from a peer, a 32-bit id and a user. encodeBody writes them in that order, and
 * the companion decoder reads them back in the same order. decodeResponse parses the reply into a
 * HighScores holding score and user lists.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputPeer
import com.mimezo.net.schema.InputUser
import com.mimezo.tgnet.AbstractSerializedData

@ExperimentalUnsignedTypes
@ExperimentalStdlibApi
class GetGameHighScores(private val peer: InputPeer, private val id: Int, private val userId: InputUser): TlFunctionSingleton {
    override val constructor: Int
        get() = -400399203
    override val encodedSize: Int
        get() {
            // The 8 is the 4-byte constructor plus the 4-byte id. The nested peer and userId
            // report their own sizes.
            return peer.encodedSize + 8 + userId.encodedSize
        }

    override fun equals(other: Any?): Boolean {
        return (other is GetGameHighScores && this.peer == other.peer && this.id == other.id && this.userId == other.userId)
    }
    override fun hashCode(): Int {
        // Fields are combined with a multiplier of 31 in declaration order, so equal objects hash
        // equally and Int overflow simply wraps.
        return (this.peer.hashCode() * 31 + this.id) * 31 + this.userId.hashCode()
    }
    override fun toString(): String {
        return "GetGameHighScores(peer=$peer, id=$id, userId=$userId)"
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        this.peer.encodeFull(stream)
        // id sits between the two nested objects. If the decoder read it anywhere else, the
        // following user would be decoded from the wrong bytes.
        stream.writeInt32(this.id)
        this.userId.encodeFull(stream)
    }

    override fun decodeResponse(stream: AbstractSerializedData): HighScores {
        return HighScores.unsafeDecodeFull(stream)
    }
    companion object: TlMessageDecoder<GetGameHighScores>{
        override val constructor = -400399203
        @Suppress("UNCHECKED_CAST") override fun unsafeDecodeBody(stream: AbstractSerializedData): GetGameHighScores {
            val peer: InputPeer = InputPeer.unsafeDecodeFull(stream)
            val id: Int = stream.readInt32(true)
            val userId: InputUser = InputUser.unsafeDecodeFull(stream)
            @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS") return GetGameHighScores(peer = peer, id = id, userId = userId)
        }
    }
}
