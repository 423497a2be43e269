/*
 * Holds secret settings made of a key-derivation algorithm, a secret byte string and a 64-bit id.
 * encodeBody writes them in that order, and the companion decoder reads them back in the same
 * order. The algorithm is nested with encodeFull and decoded through
 * SecurePasswordKdfAlgo.unsafeDecodeFull, and its own encodedSize is added into this object's
 * size. Equality and hashing compare the secret by content rather than by array identity.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData
import java.util.Objects

class SecureSecretSettings(
    private var secureAlgo: SecurePasswordKdfAlgo,
    private var secureSecret: ByteArray,
    private var secureSecretId: Long,
) : TlType, TlMessage {
    override val encodedSize: Int
        get() {
            // byte string size: length prefix (1 or 4 bytes) plus alignment
            var secretSize = secureSecret.size
            secretSize += if (secretSize < 254) 1 else 4
            val remainder = secretSize and 3
            val padding = if (remainder != 0) 4 - remainder else 0
            // The trailing 8 is the Int64 id. Example: a 32-byte secret with the Unknown algorithm
            // gives 32 + 1 = 33 with padding 3, so the total is 4 + 4 + 33 + 3 + 8 = 52.
            return 4 + secureAlgo.encodedSize + secretSize + padding + 8
        }


    override val constructor: Int
        get() = 354925740

    override fun encodeBody(stream: AbstractSerializedData) {
        secureAlgo.encodeFull(stream)
        stream.writeByteArray(secureSecret)
        stream.writeInt64(secureSecretId)
    }

    override fun equals(other: Any?): Boolean =
        other is SecureSecretSettings &&
            secureAlgo == other.secureAlgo &&
            secureSecret.contentEquals(other.secureSecret) &&
            secureSecretId == other.secureSecretId

    override fun hashCode(): Int =
        Objects.hash(secureAlgo, secureSecret.contentHashCode(), secureSecretId)

    override fun toString(): String =
        "SecureSecretSettings(secureAlgo=$secureAlgo, " +
            "secureSecret=${secureSecret.contentToString()}, " +
            "secureSecretId=$secureSecretId)"
    
    
    companion object: TlMessageDecoder<SecureSecretSettings> {
        override val constructor: Int
            get() = 354925740

        override fun unsafeDecodeBody(stream: AbstractSerializedData): SecureSecretSettings {
            
            val secureAlgo: SecurePasswordKdfAlgo
            // The `!!` throws if the nested decode returns null, which aborts the whole settings
            // decode.
            secureAlgo = SecurePasswordKdfAlgo.unsafeDecodeFull(stream)!!
            
            val secureSecret: ByteArray?
            secureSecret = stream.readByteArray(true)
            
            val secureSecretId: Long
            secureSecretId = stream.readInt64(true)
            
            return SecureSecretSettings(secureAlgo, secureSecret!!, secureSecretId)
        }
    }
}
