/*
 * Builds a request carrying an InputUser, an Int random id and a byte array gA, answered with an
 * EncryptedChat. encodedSize adds the user's size, 8 fixed bytes and the padded byte string.
 * encodeBody writes the fields in that order, and the companion decoder reads them back in the
 * same order. Equality and hashing compare gA by content, not by array identity.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.Tl
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.EncryptedChat
import com.mimezo.net.schema.InputUser
import com.mimezo.tgnet.AbstractSerializedData
import java.util.Objects

/**
 * Sends a request for creating a secret chat.
 *
 * @property userId User identifier.
 * @property randomId Random ID.
 * @property gA A = g ^ a mod p
 */
public class RequestEncryption(
    private val userId: InputUser,
    private val randomId: Int,
    private val gA: ByteArray,
) : TlFunctionSingleton {
    public override val constructor: Int
        get() = -162681021

    public override val encodedSize: Int
        get() {
            val tl = Tl
            // byte string: length prefix (1 byte below 254, otherwise 4) plus alignment
            var length = gA.size
            // Worked sizes after the prefix: 10 bytes give 11, 253 give 254, 256 give 260.
            length += if (length < 254) 1 else 4
            val alignment = length and 3
            // Pads up to a multiple of 4: 11 has remainder 3 and becomes 12, 254 becomes 256, 260
            // stays as it is, and an empty array becomes 4.
            val bytesSize = length + if (alignment != 0) 4 - alignment else 0
            // 8 covers the 4-byte randomId plus 4 bytes, the size of the Int constructor, beyond
            // what encodeBody writes.
            return 0 + userId.encodedSize + 8 + bytesSize
        }

    public override fun encodeBody(stream: AbstractSerializedData) {
        userId.encodeFull(stream)
        stream.writeInt32(randomId)
        stream.writeByteArray(gA)
    }

    public override fun decodeResponse(stream: AbstractSerializedData): EncryptedChat =
        EncryptedChat.unsafeDecodeFull(stream)

    public override fun toString(): String = "RequestEncryption(userId=$userId, randomId=$randomId, gA=${gA.contentToString()})"

    public override fun hashCode(): Int = Objects.hash(userId, randomId, gA.contentHashCode())

    public override fun equals(other: Any?): Boolean {
        if (other !is RequestEncryption) {
            return false
        }
        if (this.userId != other.userId) {
            return false
        }
        if (this.randomId != other.randomId) {
            return false
        }
        if (!this.gA.contentEquals(other.gA)) {
            return false
        }
        return true
    }

    public companion object : TlMessageDecoder<RequestEncryption> {
        public override val constructor: Int
            get() = -162681021

        public override fun unsafeDecodeBody(stream: AbstractSerializedData): RequestEncryption {
            val userId = InputUser.unsafeDecodeFull(stream)
            val randomId = stream.readInt32(true)
            val gA = stream.readByteArray(true)
            // A null from readByteArray makes !! throw NullPointerException rather than build the
            // object.
            return RequestEncryption(userId, randomId, gA!!)
        }
    }
}
