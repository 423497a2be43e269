/*
 * Builds a request from an encrypted-chat peer, the gB byte array and a 64-bit key fingerprint.
 * encodeBody writes them in that order, and the companion's unsafeDecodeBody reads them back in
 * the same order. decodeResponse parses the reply as an EncryptedChat. encodedSize has to match,
 * byte for byte, what encodeBody writes.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.EncryptedChat
import com.mimezo.net.schema.InputEncryptedChat
import com.mimezo.tgnet.AbstractSerializedData
import java.util.Objects

@ExperimentalUnsignedTypes
@ExperimentalStdlibApi
class AcceptEncryption(private val peer: InputEncryptedChat, private val gB: ByteArray, private val keyFingerprint: Long): TlFunctionSingleton {
    override val constructor: Int
        get() = 1035731989
    override val encodedSize: Int
        get() {
            // serialized size of gB including its length prefix
            var bytesSize = if (gB.size < 254) gB.size + 1 else gB.size + 4
            // Byte arrays are padded to a multiple of four. A 10-byte gB becomes 11 with its
            // prefix, remainder 3, so 1 padding byte gives 12. A 300-byte gB becomes 304 and needs
            // no padding.
            val remainder = bytesSize and 3
            if (remainder != 0) {
                bytesSize += 4 - remainder
            }
            // The 4 counts this request's own constructor and the 8 counts the 64-bit
            // keyFingerprint.
            return peer.encodedSize + 4 + bytesSize + 8
        }

    override fun equals(other: Any?): Boolean {
        // contentEquals compares gB byte by byte, because arrays otherwise compare by identity.
        // hashCode uses contentHashCode so equal objects still hash the same.
        return (other is AcceptEncryption && this.peer == other.peer && this.gB contentEquals other.gB && this.keyFingerprint == other.keyFingerprint)
    }
    override fun hashCode(): Int {
        return Objects.hash(this.peer, this.gB.contentHashCode(), this.keyFingerprint)
    }
    override fun toString(): String {
        return "AcceptEncryption(peer=$peer, gB=${gB.contentToString()}, keyFingerprint=$keyFingerprint)"
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        // Fields are written in the order the companion decoder reads them; reordering either side
        // would shift every later field.
        this.peer.encodeFull(stream)
        stream.writeByteArray(this.gB)
        stream.writeInt64(this.keyFingerprint)
    }

    override fun decodeResponse(stream: AbstractSerializedData): EncryptedChat {
        return EncryptedChat.unsafeDecodeFull(stream)
    }
    companion object: TlMessageDecoder<AcceptEncryption>{
        override val constructor = 1035731989
        @Suppress("UNCHECKED_CAST") override fun unsafeDecodeBody(stream: AbstractSerializedData): AcceptEncryption {
            val peer: InputEncryptedChat = InputEncryptedChat.unsafeDecodeFull(stream)
            val gB: ByteArray = stream.readByteArray(true)
            val keyFingerprint: Long = stream.readInt64(true)
            @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS") return AcceptEncryption(peer = peer, gB = gB, keyFingerprint = keyFingerprint)
        }
    }
}
