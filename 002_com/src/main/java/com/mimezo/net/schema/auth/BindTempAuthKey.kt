/*
 * Request for binding a temporary key, serialized as two longs, an int and a length-prefixed byte
 * array; its reply is decoded as a Bool. Equality and hashing compare the byte array by content,
 * because data-class defaults would compare the array by identity.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Bool
import com.mimezo.tgnet.AbstractSerializedData

import java.util.Objects

/**
 * `auth.bindTempAuthKey#cdd42a05 perm_auth_key_id:long nonce:long expires_at:int encrypted_message:bytes = Bool`
 *
 * Binds a temporary authorization key to the permanent authorization key `perm_auth_key_id`.
 */
data class BindTempAuthKey(
    /**
     * Permanent auth_key_id to bind to
     */
    var permAuthKeyId: Long,
    
    var nonce: Long,
    
    /**
     * Unix timestamp to invalidate temporary key
     */
    var expiresAt: Int,
    
    /**
     * Encrypted message
     */
    var encryptedMessage: ByteArray,
) : TlFunctionSingleton {

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt64(permAuthKeyId)
        stream.writeInt64(nonce)
        stream.writeInt32(expiresAt)
        stream.writeByteArray(encryptedMessage)
    }

    override val encodedSize: Int
        get() {
            // 4 counts the constructor; the next three lines add the two longs and the int.
            var size = 4
            size += 8
            size += 8
            size += 4
            // Byte array: length prefix plus padding
            var length = encryptedMessage.size
            // A message under 254 bytes takes a one-byte length prefix and a longer one takes four
            // bytes. The total is then padded up to a multiple of 4. For example, 10 bytes become
            // 11 and then 12, for a size of 36, while 300 bytes become 304 with no padding.
            length += if (length < 254) 1 else 4
            val remainder = length and 3
            size += length + if (remainder != 0) 4 - remainder else 0
            return size
        }

    override val constructor: Int
        get() = -841733627

    /**
     * The reply is read as a full Bool object, constructor included.
     */
    override fun decodeResponse(
        stream: AbstractSerializedData,
    ): Bool = Bool.unsafeDecodeFull(stream)

    companion object : TlMessageDecoder<BindTempAuthKey> {
        override fun unsafeDecodeBody(stream: AbstractSerializedData) =
            BindTempAuthKey(
                permAuthKeyId = stream.readInt64(true),
                nonce = stream.readInt64(true),
                expiresAt = stream.readInt32(true),
                encryptedMessage = stream.readByteArray(true)!!,
            )

        override val constructor: Int
            get() = -841733627
    }

    override fun equals(other: Any?): Boolean = other is BindTempAuthKey && permAuthKeyId == other.permAuthKeyId && nonce == other.nonce && expiresAt == other.expiresAt && encryptedMessage contentEquals other.encryptedMessage
    /**
     * The array's content hash is used so that instances equal under equals also hash alike.
     */
    override fun hashCode(): Int = Objects.hash(permAuthKeyId, nonce, expiresAt, encryptedMessage.contentHashCode())
}
