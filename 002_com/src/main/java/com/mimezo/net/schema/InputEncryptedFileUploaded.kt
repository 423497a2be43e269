/*
 * Describes a freshly uploaded encrypted file by id, part count, checksum string and key
 * fingerprint. encodeBody writes a long, an int, a string and an int in that order, and the
 * companion reads the same sequence back. Unlike the fixed-size encrypted-file variants, its size
 * depends on the checksum length. encodedSize therefore adds the string's prefix and padding to a
 * fixed base.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

public class InputEncryptedFileUploaded(
    public val id: Long,
    public val parts: Int,
    public val md5Checksum: String,
    public val keyFingerprint: Int,
) : InputEncryptedFile {
    override val encodedSize: Int
        get() {
            // The base of 20 covers the constructor (4), id (8), parts (4) and keyFingerprint (4).
            var size = 20
            // String length prefix: 1 byte for short strings, 4 bytes otherwise, then alignment padding.
            var checksumSize = TlString.encodedSize(md5Checksum)
            // Example: a 32-byte checksum gives 33, and 33 and 3 = 1, so 3 padding bytes make 36.
            // The total is then 56.
            checksumSize += if (checksumSize < 254) 1 else 4
            val checksumPadding = checksumSize and 3
            size += checksumSize + if (checksumPadding == 0) 0 else 4 - checksumPadding
            return size
        }

    override fun encodeBody(stream: AbstractSerializedData): Unit {
        stream.writeInt64(id)
        stream.writeInt32(parts)
        // The string sits between parts and keyFingerprint, so the two ints are not adjacent in
        // the encoded stream.
        stream.writeString(md5Checksum)
        stream.writeInt32(keyFingerprint)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is InputEncryptedFileUploaded) {
            return false
        }
        if (id != other.id) {
            return false
        }
        if (parts != other.parts) {
            return false
        }
        if (md5Checksum != other.md5Checksum) {
            return false
        }
        if (keyFingerprint != other.keyFingerprint) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + parts
        result = result * 31 + md5Checksum.hashCode()
        result = result * 31 + keyFingerprint
        return result
    }

    override fun toString(): String =
        "InputEncryptedFileUploaded(" +
            "id=" + id + ", " + 
            "parts=" + parts + ", " + 
            "md5Checksum=" + md5Checksum + ", " + 
            "keyFingerprint=" + keyFingerprint + 
            ")"

    override val constructor: Int
        get() = 1690108678

    public companion object : TlMessageDecoder<InputEncryptedFileUploaded> {
        override val constructor: Int
            get() = 1690108678

        override fun unsafeDecodeBody(stream: AbstractSerializedData): InputEncryptedFileUploaded {
            val id: Long = stream.readInt64(true)
            val parts: Int = stream.readInt32(true)
            // If readString returns null, md5Checksum!! below throws NullPointerException before
            // any object is built.
            val md5Checksum: String? = stream.readString(true)
            val keyFingerprint: Int = stream.readInt32(true)
            return InputEncryptedFileUploaded(
                id = id,
                parts = parts,
                md5Checksum = md5Checksum!!,
                keyFingerprint = keyFingerprint,
            )
        }
    }
}
