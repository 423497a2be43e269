/*
 * Request for a poll's votes with two optional fields, the option bytes and an offset string,
 * whose presence is signalled by a flags word so the decoder knows which to read; replies decode
 * as VotesList. A shared helper computes the padded size of a length-prefixed byte string for
 * encodedSize. equals, hashCode and toString are overridden so the byte array is compared, hashed
 * and printed by content.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.schema.InputPeer
import com.mimezo.net.schema.InputPeerNull
import com.mimezo.tgnet.AbstractSerializedData
import java.util.Arrays
import java.util.Objects

// Size of a length-prefixed byte string: 1-byte prefix below 254, else 4 bytes, plus padding.
private fun encodedBytesSize(length: Int): Int {
    // Example: length 10 gives 11, pad 3, total 12; length 300 gives 304, pad 0, total 304.
    val withPrefix = if (length < 254) length + 1 else length + 4
    val pad = withPrefix and 3
    return withPrefix + if (pad == 0) 0 else 4 - pad
}

data class GetPollVotes(
    var peer: InputPeer = InputPeerNull,
    var id: Int = 0,
    var option: ByteArray? = null,
    var offset: String? = null,
    var limit: Int = 0,
) : TlFunctionSingleton {
    override val constructor get() = 0xb86e380eL.toInt()

    override val encodedSize: Int get() =
        (option?.let { encodedBytesSize(it.size) } ?: 0) +
            (offset?.let { encodedBytesSize(TlString.encodedSize(it)) } ?: 0) +
            peer.encodedSize +
            4 +
            4 +
            4 +
            4

    override fun encodeBody(stream: AbstractSerializedData) {
        // Bit 1 marks option and bit 2 marks offset; a null field sets no bit and writes nothing,
        // so only offset set gives flags 2.
        val flags = (if (option != null) 1 else 0) or
                (if (offset != null) 2 else 0)
        stream.writeInt32(flags)
        peer.encodeFull(stream)
        stream.writeInt32(id)
        if (option != null) stream.writeByteArray(option!!)
        if (offset != null) stream.writeString(offset!!)
        stream.writeInt32(limit)
    }

    /**
     * Data-class equality would compare the ByteArray by reference, so Arrays.equals compares
     * option by content and treats two nulls as equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is GetPollVotes &&
               peer == other.peer &&
               id == other.id &&
               Arrays.equals(option, other.option) &&
               offset == other.offset &&
               limit == other.limit
    }

    override fun hashCode(): Int {
        return Objects.hash(peer, id, Arrays.hashCode(option), offset, limit)
    }

    override fun toString(): String =
        "GetPollVotes(peer=$peer, id=$id, option=${Arrays.toString(option)}, offset=$offset, limit=$limit)"

    override fun decodeResponse(stream: AbstractSerializedData): VotesList =
        VotesList.unsafeDecodeFull(stream)

    companion object : TlMessageDecoder<GetPollVotes> {
        override val constructor get() = 0xb86e380eL.toInt()

        override fun unsafeDecodeBody(stream: AbstractSerializedData): GetPollVotes {
            val flags = stream.readInt32(true)
            // Reads follow the write order exactly, and a field whose bit is clear stays null.
            val hasOption = (flags and 1) != 0
            val hasOffset = (flags and 2) != 0
            val peer = InputPeer.unsafeDecodeFull(stream)
            val id = stream.readInt32(true)
            val option = if (hasOption) stream.readByteArray(true) else null
            val offset = if (hasOffset) stream.readString(true) else null
            val limit = stream.readInt32(true)
            return GetPollVotes(peer, id, option, offset, limit)
        }
    }
}
