/*
 * Describes an encrypted file uploaded in parts, using its id, part count and key fingerprint.
 * These are serialized as one long followed by two ints. The companion reads them back in the same
 * order, and InputEncryptedFile's dispatcher routes constructor 767652808 here.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public class InputEncryptedFileBigUploaded(
    public val id: Long,
    public val parts: Int,
    public val keyFingerprint: Int,
) : InputEncryptedFile {
    override fun encodeBody(stream: AbstractSerializedData): Unit {
        stream.writeInt64(id)
        stream.writeInt32(parts)
        stream.writeInt32(keyFingerprint)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is InputEncryptedFileBigUploaded) {
            return false
        }
        if (id != other.id) {
            return false
        }
        if (parts != other.parts) {
            return false
        }
        if (keyFingerprint != other.keyFingerprint) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // The long id is reduced with hashCode. The two ints are added directly, each after a
        // multiply by 31.
        var result = id.hashCode()
        result = result * 31 + parts
        result = result * 31 + keyFingerprint
        return result
    }

    override fun toString(): String =
        "InputEncryptedFileBigUploaded(" +
            "id=" + id + ", " + 
            "parts=" + parts + ", " + 
            "keyFingerprint=" + keyFingerprint + 
            ")"

    override val constructor: Int
        get() = 767652808

    /**
     * Fixed at 20: 4 for the constructor, 8 for id, and 4 each for parts and keyFingerprint.
     */
    override val encodedSize: Int
        get() = 20

    public companion object : TlMessageDecoder<InputEncryptedFileBigUploaded> {
        override val constructor: Int
            get() = 767652808

        override fun unsafeDecodeBody(stream: AbstractSerializedData): InputEncryptedFileBigUploaded {
            // The order id, parts, keyFingerprint must match encodeBody, or each field would be
            // read from the wrong offset.
            val id: Long = stream.readInt64(true)
            val parts: Int = stream.readInt32(true)
            val keyFingerprint: Int = stream.readInt32(true)
            return InputEncryptedFileBigUploaded(
                id = id,
                parts = parts,
                keyFingerprint = keyFingerprint,
            )
        }
    }
}
