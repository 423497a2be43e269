/*
 * Request carrying one folder ID. The companion rebuilds it from a stream, encodeBody writes it
 * back, and decodeResponse reads the reply as Updates.
 */
package com.mimezo.net.schema.folders

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData
import com.mimezo.net.schema.Updates

class DeleteFolder(
    /**
     * Folder ID
     */
    var folderId: Int,
) : TlFunctionSingleton {
    companion object : TlMessageDecoder<DeleteFolder> {
        override val constructor: Int = 472471681

        /**
         * Reads the body only, because the constructor word is consumed before this runs.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): DeleteFolder {
            val folderId = stream.readInt32(true)
            return DeleteFolder(folderId)
        }
    }

    override fun decodeResponse(stream: AbstractSerializedData): Updates {
        return Updates.unsafeDecodeFull(stream)
    }

    /**
     * Must equal the companion's constructor so that written requests decode back to this class.
     */
    override val constructor: Int = 472471681

    /**
     * 8 bytes: 4 for the constructor word plus 4 for folderId, which is the only thing encodeBody
     * writes.
     */
    override val encodedSize: Int
        get() = 8

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(this.folderId)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeleteFolder) return false

        if (this.folderId != other.folderId) return false

        return true
    }

    override fun hashCode(): Int {
        return this.folderId.hashCode()
    }

    override fun toString(): String = "DeleteFolder(folderId=$folderId)"
}
