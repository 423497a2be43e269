/*
 * Encodes and decodes a device-registration request whose reply is read as a Bool. encodeBody
 * writes a flag word packing four booleans, then the token type, token, sandbox value, secret
 * bytes and a vector of 64-bit ids. The companion's unsafeDecodeBody reads the same fields in the
 * same order, so the two must change together. encodedSize predicts the byte length of that output
 * plus the constructor id, padding the token and secret to four-byte boundaries.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.Tl
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.BoolNull
import com.mimezo.tgnet.AbstractSerializedData
import java.util.Objects

public data class RegisterDevice(
    public var noMuted: Boolean,
    public var encrypted: Boolean,
    public var gzip: Boolean,
    public var base256: Boolean,
    public var tokenType: Int,
    public var token: String,
    public var appSandbox: Bool,
    public var secret: ByteArray,
    public var otherUids: ArrayList<Long>,
) : TlFunctionSingleton {
    /**
     * Builds an instance with all flags off, token type 0, an empty token, secret and id list, and
     * BoolNull for the sandbox, so callers can set the mutable properties afterwards.
     */
    public constructor() : this(
        false, false, false, false,
        0, "", BoolNull, ByteArray(0), arrayListOf(),
    )

    override val constructor: Int
        get() = Companion.constructor

    override fun decodeResponse(stream: AbstractSerializedData): Bool =
        Bool.unsafeDecodeFull(stream)

    override fun encodeBody(stream: AbstractSerializedData): Unit =
        with(Tl) {
            // Each boolean takes its own bit: noMuted 1, encrypted 2, gzip 4, base256 8, so
            // noMuted plus gzip writes 5. unsafeDecodeBody tests the same masks.
            stream.writeInt32(
                (if (noMuted) 1 else 0) or
                    (if (encrypted) 2 else 0) or
                    (if (gzip) 4 else 0) or
                    (if (base256) 8 else 0),
            )
            stream.writeInt32(tokenType)
            stream.writeString(token)
            appSandbox.encodeFull(stream)
            stream.writeByteArray(secret)
            // vector constructor, element count, then the elements
            stream.writeInt32(481674261)
            stream.writeInt32(otherUids.size)
            for (value in otherUids) {
                stream.writeInt64(value)
            }
        }

    /**
     * The fixed 12 is three 32-bit words: the constructor id, the flag word and tokenType.
     */
    override val encodedSize: Int get() =
        with(Tl) {
            // The vector takes 4 bytes for its id, 4 for the count and 8 per element, so three ids
            // take 32 bytes.
            val otherUidsMaxSize =
                if (otherUids == null) {
                    0
                } else {
                    8 + (
                        8 * otherUids.size
                        )
                }

            (
                12 + (
                    if (token == null) {
                        0
                    } else {
                        // length prefix: one byte below 254, four bytes otherwise
                        var tokenSize = TlString.encodedSize(token)
                        tokenSize += if (tokenSize < 254) 1 else 4
                        // Rounds the prefixed length up to a multiple of four. A 5-byte token
                        // becomes 6 with its prefix and is padded to 8, while a 254-byte token
                        // becomes 258 and is padded to 260.
                        val tokenPadding = tokenSize and 3
                        tokenSize + (if (tokenPadding == 0) 0 else 4 - tokenPadding)
                    }
                    ) +
                    (
                        appSandbox?.encodedSize ?: 0
                        ) +
                    (
                        if (secret == null) {
                            0
                        } else {
                            // The secret follows the same rule on its raw byte count, so an empty
                            // array still takes 4 bytes: 1 prefix byte plus 3 padding.
                            var secretSize = secret.size
                            secretSize += if (secretSize < 254) 1 else 4
                            val secretPadding = secretSize and 3
                            secretSize + (if (secretPadding == 0) 0 else 4 - secretPadding)
                        }
                        ) +
                    otherUidsMaxSize
                )
        }

    /**
     * Compares secret by content, since a data class would compare ByteArray references. hashCode
     * likewise uses contentHashCode so that equal instances hash alike.
     */
    override fun equals(other: Any?): Boolean =
        other is RegisterDevice &&
            noMuted == other.noMuted &&
            encrypted == other.encrypted &&
            gzip == other.gzip &&
            base256 == other.base256 &&
            tokenType == other.tokenType &&
            token == other.token &&
            appSandbox == other.appSandbox &&
            secret.contentEquals(other.secret) &&
            otherUids == other.otherUids

    override fun hashCode(): Int =
        Objects.hash(
            noMuted,
            encrypted,
            gzip,
            base256,
            tokenType,
            token,
            appSandbox,
            secret.contentHashCode(),
            otherUids,
        )

    public companion object : TlMessageDecoder<RegisterDevice> {
        override val constructor: Int
            get() = -326762118

        override fun unsafeDecodeBody(stream: AbstractSerializedData): RegisterDevice {
            val flag = stream.readInt32(true)
            return RegisterDevice(
                (flag and 1) != 0,
                (flag and 2) != 0,
                (flag and 4) != 0,
                (flag and 8) != 0,
                stream.readInt32(true),
                stream.readString(true)!!,
                Bool.unsafeDecodeFull(stream),
                stream.readByteArray(true)!!,
                run {
                    val vectorConstructor = stream.readInt32(true)
                    // A vector whose leading id differs from the one encodeBody writes stops
                    // decoding with UnknownConstructor, which carries that id as unsigned.
                    if (vectorConstructor != 481674261) {
                        throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf())
                    }
                    val count = stream.readInt32(true)
                    // count comes straight from the stream and sizes the list up front, so a
                    // negative value makes the ArrayList constructor throw
                    // IllegalArgumentException.
                    val list = ArrayList<Long>(count)
                    for (i in 0 until count) {
                        list.add(stream.readInt64(true))
                    }
                    list
                },
            )
        }
    }
}
