/*
 * Defines the phone.requestCall function, whose body holds a flag word carrying the video bit,
 * then the target user, a random id, the gAHash bytes and the protocol, in that order. The
 * decoder, encodeBody and encodedSize must all follow that same order. The reply is read as a
 * phone.phoneCall.
 */
package com.mimezo.net.schema.phone

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputUser
import com.mimezo.net.schema.InputUserNull
import com.mimezo.net.schema.PhoneCallProtocol
import com.mimezo.tgnet.AbstractSerializedData

import java.util.Arrays
import java.util.Objects

/**
 * phone.requestCall
 *
 */
data class RequestCall(
    var video: Boolean,
    var userId: InputUser,
    var randomId: Int,
    var gAHash: ByteArray,
    var protocol: PhoneCallProtocol
) : TlFunctionSingleton {
    companion object : TlMessageDecoder<RequestCall> {
        override val constructor: Int
            get() = 1124046573

        /**
         * Only bit 0 of the flag word sets video, and any other bits are read and dropped. The !!
         * turns a null byte array into an exception.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData) = RequestCall(
            stream.readInt32(true) and 1 != 0,
            InputUser.unsafeDecodeFull(stream),
            stream.readInt32(true),
            stream.readByteArray(true)!!,
            PhoneCallProtocol.unsafeDecodeFull(stream)
        )
    }

    /**
     * This no-argument constructor fills every field with a false, zero, empty or default value.
     * The fields are var, so they can be set before sending.
     */
    constructor() : this(
        false,
        InputUserNull,
        0,
        byteArrayOf(),
        PhoneCallProtocol()
    )

    override val constructor: Int
        get() = RequestCall.constructor

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(if (this.video) 1 else 0)
        (this.userId).encodeFull(stream)
        stream.writeInt32(this.randomId)
        stream.writeByteArray(this.gAHash)
        (this.protocol).encodeFull(stream)
    }

    override val encodedSize: Int get() {
        // bytes: length prefix (1 byte, or 4 from 254 on), padded to a multiple of 4
        var hashSize = this.gAHash.size
        hashSize += if (hashSize < 254) 1 else 4
        val remainder = hashSize and 3
        hashSize += if (remainder == 0) 0 else 4 - remainder
        // For example, a 32-byte hash takes 32 + 1 = 33, which has remainder 1 and is padded to
        // 36, while a 300-byte hash takes 304, which is already aligned. The 12 covers the flag
        // word and randomId plus the extra 4 also added in the other messages.
        return 12 + this.userId.encodedSize + hashSize + this.protocol.encodedSize
    }

    override fun decodeResponse(stream: AbstractSerializedData) =
        PhoneCall.unsafeDecodeFull(stream)

    /**
     * This is overridden because data class equality compares a ByteArray by reference. This
     * version compares the contents of gAHash, and hashCode and toString follow the same rule.
     */
    override fun equals(other: Any?) =
        other is RequestCall && video == other.video && userId == other.userId && randomId == other.randomId &&
            Arrays.equals(gAHash, other.gAHash) && protocol == other.protocol

    override fun hashCode() =
        Objects.hash(video, userId, randomId, Arrays.hashCode(gAHash), protocol)

    override fun toString() =
        "RequestCall(video=$video, userId=$userId, randomId=$randomId, gAHash=${Arrays.toString(gAHash)}, protocol=$protocol)"
}
