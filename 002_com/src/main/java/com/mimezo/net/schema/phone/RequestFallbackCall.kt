/*
 * Builds a TL function request from a video flag, target user, random id, gA hash, protocol and
 * title, and decodes its reply as a FallbackPhoneCall. encodedSize must match the bytes encodeBody
 * writes exactly, and the companion decoder reads the fields in the same order, so a field change
 * touches all three.
 */
package com.mimezo.net.schema.phone

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.schema.InputUser
import com.mimezo.net.schema.InputUserNull
import com.mimezo.net.schema.PhoneCallProtocol
import com.mimezo.tgnet.AbstractSerializedData

import java.util.Arrays
import java.util.Objects

data class RequestFallbackCall (
    var video: Boolean,
    var userId: InputUser,
    var randomId: Int,
    var gAHash: ByteArray,
    var protocol: PhoneCallProtocol,
    var title: String
) : TlFunctionSingleton {
    /**
     * The no-argument form fills every field with an empty or zero value, such as InputUserNull,
     * an empty hash and an empty title.
     */
    constructor() : this(
        false,
        InputUserNull,
        0,
        ByteArray(0),
        PhoneCallProtocol(),
        ""
    )

    override val encodedSize: Int
        get() {
            // byte array: length prefix and padding
            var gAHashSize = gAHash.size
            // A byte array gets a 1-byte length prefix below 254 bytes and a 4-byte prefix
            // otherwise, then pads to a multiple of 4. For example, 32 bytes become 33 and then
            // 36, while 300 bytes become 304 with no padding.
            gAHashSize += if (gAHashSize < 254) 1 else 4
            val gAHashPadding = gAHashSize and 3
            gAHashSize += if (gAHashPadding == 0) 0 else 4 - gAHashPadding
            // string: length prefix and padding
            var titleSize = TlString.encodedSize(title)
            // The same prefix-and-pad rule applies to the value that TlString.encodedSize returns
            // for the title.
            titleSize += if (titleSize < 254) 1 else 4
            val titlePadding = titleSize and 3
            titleSize += if (titlePadding == 0) 0 else 4 - titlePadding
            // constructor id, flags and randomId take 4 bytes each
            return userId.encodedSize + 12 + gAHashSize + protocol.encodedSize + titleSize
        }

    override val constructor: Int
        get() = -699203731

    override fun encodeBody(stream: AbstractSerializedData) {
        // The flags word holds only video, as 1 or 0, and the decoder tests only bit 0, so any odd
        // flags value reads as true.
        stream.writeInt32(if (video) 1 else 0)
        userId.encodeFull(stream)
        stream.writeInt32(randomId)
        stream.writeByteArray(gAHash)
        protocol.encodeFull(stream)
        stream.writeString(title)
    }

    /**
     * This is written by hand because data-class equality compares a ByteArray by reference; here
     * and in hashCode, gAHash is compared by content.
     */
    override fun equals(other: Any?): Boolean =
        other is RequestFallbackCall &&
            video == other.video &&
            userId == other.userId &&
            randomId == other.randomId &&
            Arrays.equals(gAHash, other.gAHash) &&
            protocol == other.protocol &&
            title == other.title

    override fun hashCode(): Int =
        Objects.hash(video, userId, randomId, Arrays.hashCode(gAHash), protocol, title)

    override fun decodeResponse(stream: AbstractSerializedData) =
        FallbackPhoneCall.unsafeDecodeFull(stream)
    companion object : TlMessageDecoder<RequestFallbackCall> {
        override val constructor: Int =
            -699203731
        override fun unsafeDecodeBody(stream: AbstractSerializedData) =
            RequestFallbackCall(
                video = stream.readInt32(true)
                    .let { (it and 1) != 0 },
                userId = InputUser.unsafeDecodeFull(stream),
                randomId = stream.readInt32(true),
                gAHash = stream.readByteArray(true),
                protocol = PhoneCallProtocol.unsafeDecodeFull(stream),
                title = stream.readString(true)
            )
    }
}
