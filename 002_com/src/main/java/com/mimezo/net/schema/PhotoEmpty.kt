/*
 * Represents a photo that has only an id, encoded as a single 8-byte value after the constructor.
 * The no-argument constructor gives id 0. equals and hashCode depend only on id.
 */
package com.mimezo.net.schema

import com.mimezo.net.Tl
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * @param id Field id of [photoEmpty].
 */
class PhotoEmpty(override var id: Long) : Photo {
    constructor() : this(
        0L
    )

    override fun encodeBody(stream: AbstractSerializedData) {
        Tl.run {
            stream.writeInt64(id)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhotoEmpty) return false
        if (id != other.id) return false
        return true
    }

    override val constructor: Int get() = PhotoEmpty.constructor

    /**
     * 4 bytes for the constructor plus 8 for the id; encodeBody writes only the 8.
     */
    override val encodedSize: Int get() = (4) + (8)

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String = "PhotoEmpty(id=${id})"

    companion object : TlMessageDecoder<PhotoEmpty> {
        override fun unsafeDecodeBody(stream: AbstractSerializedData): PhotoEmpty = Tl.run {
            val id: Long = stream.readInt64(true)
            PhotoEmpty(id)
        }

        override val constructor: Int get() = 0x2331B22D
    }
}
