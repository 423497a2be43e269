/*
 * Serializes and deserializes an uploaded secure-file reference as a TL object made of an id, a
 * part count, a checksum string and two byte arrays. The companion's unsafeDecodeBody reads those
 * five fields, and encodeBody writes them back in the same order, so the two must change together.
 * encodedSize predicts the byte count of the 4-byte constructor plus that body, including the TL
 * length prefixes and padding. equals and hashCode compare the arrays by content.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData
import java.util.Objects

// id:long parts:int md5_checksum:string file_hash:bytes secret:bytes = InputSecureFile;
class InputSecureFileUploaded(
    val id: Long,
    private val parts: Int,
    private val md5Checksum: String,
    private val fileHash: ByteArray,
    private val secret: ByteArray
) : InputSecureFile {
    /**
     * The same constructor value appears here and on the instance, so the value read for decoding
     * matches the value written for encoding.
     */
    companion object : TlMessageDecoder<InputSecureFileUploaded> {
        override fun unsafeDecodeBody(stream: AbstractSerializedData): InputSecureFileUploaded {
            // Reads run in schema order (id, parts, checksum, hash, secret); reordering them would
            // shift every later field.
            val id = stream.readInt64(true)
            val parts = stream.readInt32(true)
            val md5Checksum = stream.readString(true)
            val fileHash = stream.readByteArray(true)
            val secret = stream.readByteArray(true)

            // The `!!` turns a null string or array from the stream into a NullPointerException
            // instead of building an object with missing fields.
            return InputSecureFileUploaded(id, parts, md5Checksum!!, fileHash!!, secret!!)
        }

        override val constructor: Int
            get() = 0x3334b0f0
    }

    override val constructor: Int
        get() = 0x3334b0f0

    override val encodedSize: Int get() {
        // length prefix takes 1 byte below 254, otherwise 4
        var md5Size = TlString.encodedSize(md5Checksum)
        // Example: a 32-byte checksum becomes 33 with its prefix, 33 and 3 is 1, so 3 padding
        // bytes round it to 36; a 300-byte array becomes 304, already a multiple of 4.
        md5Size += if (md5Size < 254) 1 else 4
        val md5Padding = md5Size and 3
        var hashSize = fileHash.size
        hashSize += if (hashSize < 254) 1 else 4
        val hashPadding = hashSize and 3
        var secretSize = secret.size
        secretSize += if (secretSize < 254) 1 else 4
        val secretPadding = secretSize and 3
        // The fixed part is 16 bytes: a 4-byte constructor, an 8-byte id and a 4-byte part count.
        return Int.SIZE_BYTES + Long.SIZE_BYTES + Int.SIZE_BYTES +
                md5Size + (if (md5Padding == 0) 0 else 4 - md5Padding) +
                hashSize + (if (hashPadding == 0) 0 else 4 - hashPadding) +
                secretSize + (if (secretPadding == 0) 0 else 4 - secretPadding)
    }

    override fun encodeBody(stream: AbstractSerializedData) =
        with(stream) {
            writeInt64(id)
            writeInt32(parts)
            writeString(md5Checksum)
            writeByteArray(fileHash)
            writeByteArray(secret)
        }

    /**
     * Arrays are compared with contentEquals because `==` on a ByteArray only checks identity.
     */
    override fun equals(other: Any?): Boolean =
        other is InputSecureFileUploaded && id == other.id &&
                parts == other.parts &&
                md5Checksum == other.md5Checksum &&
                fileHash.contentEquals(other.fileHash) &&
                secret.contentEquals(other.secret)

    /**
     * contentHashCode keeps hashCode consistent with the content-based equals.
     */
    override fun hashCode(): Int =
        Objects.hash(id, parts, md5Checksum, fileHash.contentHashCode(), secret.contentHashCode())

    override fun toString(): String =
        "InputSecureFileUploaded(id=$id, parts=$parts, md5Checksum=$md5Checksum, fileHash=${fileHash.contentToString()}, secret=${secret.contentToString()})"
}
