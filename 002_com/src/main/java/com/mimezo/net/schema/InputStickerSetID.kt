/*
 * Stickerset variant addressed by a numeric id and an access hash, written as two 64-bit integers
 * after the constructor. The companion decoder reads them back in the same order. Equality and
 * hashing use both fields.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Stickerset, by ID
 *
 */
class InputStickerSetID(
    var id: Long = 0.toLong(),
    var accessHash: Long = 0.toLong()
) : InputStickerSet {
    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt64(id)
        stream.writeInt64(accessHash)
    }

    override val constructor = -1645763991
    /**
     * The size is a constant: 4 bytes of constructor plus two 8-byte longs makes 20, and no field
     * varies in width.
     */
    override val encodedSize = 20

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InputStickerSetID) return false

        if (this.id != other.id) return false
        if (this.accessHash != other.accessHash) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + accessHash.hashCode()
        return result
    }

    override fun toString(): String {
        return "InputStickerSetID(id=$id, accessHash=$accessHash)"
    }

    companion object :
        TlMessageDecoder<InputStickerSetID> {
        override val constructor = -1645763991
        /**
         * The arguments are read in order. The first long becomes id and the second becomes
         * accessHash, matching the write order in encodeBody.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData) = InputStickerSetID(
            stream.readInt64(true),
            stream.readInt64(true)
        )
    }
}
