/*
 * Request that pairs an InputUser with an int64 maxId and an int32 limit. encodeBody writes these
 * fields in that fixed order, and the companion's unsafeDecodeBody reads them back in the same
 * order. The reply is parsed by Chats.unsafeDecodeFull. The no-argument constructor fills in
 * InputUserNull and zeros as defaults.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputUser
import com.mimezo.net.schema.InputUserNull
import com.mimezo.tgnet.AbstractSerializedData

class GetCommonChats(
    var userId: InputUser,

    var maxId: Long,

    var limit: Int
) : TlFunctionSingleton {
    override val constructor: Int
        get() = 0xe40ca104.toInt()

    constructor() : this(
        InputUserNull,
        0L,
        0
    )

    /**
     * The total depends on the nested user's own encodedSize. For example, a 12-byte user gives 4
     * + 12 + 8 + 4 = 28 bytes.
     */
    override val encodedSize: Int
        get() = Int.SIZE_BYTES + this.userId.encodedSize + Long.SIZE_BYTES + Int.SIZE_BYTES

    override fun encodeBody(stream: AbstractSerializedData) {
        // The user is written with encodeFull and read back with InputUser.unsafeDecodeFull, so
        // the two calls must stay paired.
        this.userId.encodeFull(stream)
        stream.writeInt64(this.maxId)
        stream.writeInt32(this.limit)
    }

    override fun decodeResponse(stream: AbstractSerializedData): Chats {
        return Chats.unsafeDecodeFull(
            stream
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetCommonChats) return false

        if (this.userId != other.userId) return false
        if (this.maxId != other.maxId) return false
        if (this.limit != other.limit) return false

        return true
    }

    override fun hashCode(): Int {
        var result = this.userId.hashCode()
        // Long.hashCode folds the high and low 32 bits of maxId together before it is mixed in
        // with the multiplier 31.
        result = 31 * result + this.maxId.hashCode()
        result = 31 * result + this.limit
        return result
    }

    override fun toString(): String =
        "GetCommonChats(userId=$userId, maxId=$maxId, limit=$limit)"

    companion object : TlMessageDecoder<GetCommonChats>{
        override val constructor: Int
            get() = 0xe40ca104.toInt()

        override fun unsafeDecodeBody(stream: AbstractSerializedData): GetCommonChats {
            // Kotlin evaluates arguments left to right, so the reads happen as user, then maxId,
            // then limit, matching encodeBody.
            return GetCommonChats(
                InputUser.unsafeDecodeFull(stream),
                stream.readInt64(true),
                stream.readInt32(true)
            )
        }
        
    }
}
