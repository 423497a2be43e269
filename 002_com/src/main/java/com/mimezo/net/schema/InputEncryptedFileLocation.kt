/*
 * Uses the same two-long layout as InputEncryptedFileItem, but under constructor -182231723. It
 * implements InputFileLocation rather than InputEncryptedFile, so the InputEncryptedFile
 * dispatcher does not list it.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public class InputEncryptedFileLocation(
    public val id: Long,
    public val accessHash: Long,
) : InputFileLocation {
    override fun encodeBody(stream: AbstractSerializedData): Unit {
        stream.writeInt64(id)
        stream.writeInt64(accessHash)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is InputEncryptedFileLocation) {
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
        var result = id.hashCode()
        result = result * 31 + accessHash.hashCode()
        return result
    }

    override fun toString(): String =
        "InputEncryptedFileLocation(" +
            "id=" + id + ", " + 
            "accessHash=" + accessHash + 
            ")"

    /**
     * Kept equal to the companion's constructor so that encoding and decoding use one type id.
     */
    override val constructor: Int
        get() = -182231723

    /**
     * 20 bytes: 4 for the constructor and 8 each for id and accessHash.
     */
    override val encodedSize: Int
        get() = 20

    public companion object : TlMessageDecoder<InputEncryptedFileLocation> {
        override val constructor: Int
            get() = -182231723

        override fun unsafeDecodeBody(stream: AbstractSerializedData): InputEncryptedFileLocation {
            // Must follow encodeBody's order, id then accessHash, because both have the same width
            // and a swap would go unnoticed.
            val id: Long = stream.readInt64(true)
            val accessHash: Long = stream.readInt64(true)
            return InputEncryptedFileLocation(
                id = id,
                accessHash = accessHash,
            )
        }
    }
}
