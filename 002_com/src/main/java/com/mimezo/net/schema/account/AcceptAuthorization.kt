/*
 * Builds a request carrying a bot id, two strings, a vector of value hashes and an encrypted
 * credentials object, and converts it to and from a stream. encodeBody writes the fields in a
 * fixed order. encodedSize predicts the byte count of that body plus the 4-byte constructor id.
 * The companion's unsafeDecodeBody reads the same fields back in the same order, so the three must
 * change together. The reply to the request is read by decodeResponse as a Bool.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.SecureCredentialsEncrypted
import com.mimezo.net.schema.SecureValueHash
import com.mimezo.tgnet.AbstractSerializedData
import java.util.ArrayList

/**
 * @param botId System type: **Long**
 * @param scope System type: **String**
 * @param publicKey System type: **String**
 * @param valueHashes System type: [Vector]<[SecureValueHash]>
 * @param credentials System type: [SecureCredentialsEncrypted]
 */
public class AcceptAuthorization(
    private var botId: Long,
    private var scope: String,
    private var publicKey: String,
    private var valueHashes: ArrayList<TlMessage>,
    private var credentials: SecureCredentialsEncrypted,
) : TlFunctionSingleton {
    /**
     * Writes only the body, without the constructor id. The field order must match
     * unsafeDecodeBody exactly, or decoding reads the wrong bytes.
     */
    public override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt64(this.botId)
        stream.writeString(this.scope)
        stream.writeString(this.publicKey)
        // Vector: constructor id, element count, then every element in full
        stream.writeInt32(481674261)
        stream.writeInt32(this.valueHashes.size)
        for (valueHash in this.valueHashes) {
            valueHash.encodeFull(stream)
        }
        this.credentials.encodeFull(stream)
    }

    public override val encodedSize: Int get() {
        // constructor id and botId
        var size = 12
        // Each string costs its encoded length plus a length prefix, which is 1 byte below 254 and
        // 4 bytes otherwise, rounded up to a multiple of 4. For example, a length of 5 becomes 6,
        // 6 and 3 is 2, and 2 padding bytes give 8; a length of 300 becomes 304 and needs no
        // padding.
        var scopeSize = TlString.encodedSize(this.scope)
        scopeSize += if (scopeSize < 254) 1 else 4
        val scopePadding = scopeSize and 3
        size += scopeSize + (if (scopePadding == 0) 0 else 4 - scopePadding)
        var publicKeySize = TlString.encodedSize(this.publicKey)
        publicKeySize += if (publicKeySize < 254) 1 else 4
        val publicKeyPadding = publicKeySize and 3
        size += publicKeySize + (if (publicKeyPadding == 0) 0 else 4 - publicKeyPadding)
        // vector header: constructor id and element count
        size += 8
        // Each element adds its own encodedSize, which has to cover everything its encodeFull
        // writes for the total to match.
        for (valueHash in this.valueHashes) {
            size += valueHash.encodedSize
        }
        size += this.credentials.encodedSize
        return size
    }

    public override fun decodeResponse(stream: AbstractSerializedData): Bool =
        Bool.unsafeDecodeFull(stream)

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AcceptAuthorization) return false
        if (this.botId != other.botId) return false
        if (this.scope != other.scope) return false
        if (this.publicKey != other.publicKey) return false
        // List comparison goes element by element and depends on order, so the same hashes in
        // another order make two requests unequal.
        if (this.valueHashes != other.valueHashes) return false
        if (this.credentials != other.credentials) return false
        return true
    }

    public override val constructor: Int get() = -202552205

    public override fun hashCode(): Int {
        var result = this.botId.hashCode()
        result = 31 * result + this.scope.hashCode()
        result = 31 * result + this.publicKey.hashCode()
        result = 31 * result + this.valueHashes.hashCode()
        result = 31 * result + this.credentials.hashCode()
        return result
    }

    public override fun toString(): String =
        "AcceptAuthorization(botId=${this.botId}, scope=${this.scope}, publicKey=${this.publicKey}, valueHashes=${this.valueHashes}, credentials=${this.credentials})"

    public companion object : TlMessageDecoder<AcceptAuthorization> {
        public override fun unsafeDecodeBody(stream: AbstractSerializedData): AcceptAuthorization {
            // Reads in the order encodeBody writes; the stream must already be past this message's
            // constructor id, because it is not read here.
            val botId = stream.readInt64(true)
            val scope = stream.readString(true)
            val publicKey = stream.readString(true)
            val vectorConstructor = stream.readInt32(true)
            // A wrong vector id throws UnknownConstructor with the read value as unsigned and the
            // single accepted id.
            if (vectorConstructor != 481674261) {
                throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
            }
            val count = stream.readInt32(true)
            // A negative count fails require with IllegalArgumentException; a count of zero gives
            // an empty list.
            require(count >= 0)
            val valueHashes = ArrayList<TlMessage>()
            for (i in 0 until count) {
                valueHashes.add(SecureValueHash.unsafeDecodeFull(stream))
            }
            val credentials = SecureCredentialsEncrypted.unsafeDecodeFull(stream)
            // The !! turns a null from readString into a NullPointerException.
            return AcceptAuthorization(botId = botId, scope = scope!!, publicKey =
                    publicKey!!, valueHashes = valueHashes, credentials = credentials)
        }

        public override val constructor: Int get() = -202552205
    }
}
