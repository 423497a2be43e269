/*
 * Refers to an existing encrypted file by id and access hash. Both values are written as 64-bit
 * longs, and the companion decodes them back in that order. Equality and hashing compare both
 * fields.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public class InputEncryptedFileItem(
    public val id: Long,
    public val accessHash: Long,
) : InputEncryptedFile {
    override fun encodeBody(stream: AbstractSerializedData): Unit {
        stream.writeInt64(id)
        stream.writeInt64(accessHash)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is InputEncryptedFileItem) {
            return false
        }
        if (id != other.id) {
            return false
        }
        if (accessHash != other.accessHash) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Each long is reduced with hashCode before being combined with the multiply-by-31 step.
        var result = id.hashCode()
        result = result * 31 + accessHash.hashCode()
        return result
    }

    override fun toString(): String =
        "InputEncryptedFileItem(" +
            "id=" + id + ", " + 
            "accessHash=" + accessHash + 
            ")"

    override val constructor: Int
        get() = 1511503333

    /**
     * Fixed at 20: a 4-byte constructor plus two 8-byte longs.
     */
    override val encodedSize: Int
        get() = 20

    public companion object : TlMessageDecoder<InputEncryptedFileItem> {
        override val constructor: Int
            get() = 1511503333

        override fun unsafeDecodeBody(stream: AbstractSerializedData): InputEncryptedFileItem {
            // Read in encodeBody's order, id then accessHash. Both are plain longs, so no null
            // check is needed.
            val id: Long = stream.readInt64(true)
            val accessHash: Long = stream.readInt64(true)
            return InputEncryptedFileItem(
                id = id,
                accessHash = accessHash,
            )
        }
    }
}
