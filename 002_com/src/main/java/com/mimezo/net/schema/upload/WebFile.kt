/*
 * Models a web file record holding a size, MIME type, file type, modification time and raw bytes,
 * and converts it to and from a serialized stream. encodeBody writes the fields in a fixed order,
 * and the companion's unsafeDecodeBody reads them back in that same order, so the two must change
 * together. encodedSize predicts the written length by mirroring that layout, and it also counts
 * four bytes for the constructor id. equals, hashCode and toString all treat the byte array by its
 * content rather than by identity.
 */
package com.mimezo.net.schema.upload

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.net.schema.storage.FileType
import com.mimezo.tgnet.AbstractSerializedData

import java.util.Objects

class WebFile(
    var size: Int,
    var mimeType: String,
    var fileType: FileType,
    var mtime: Int,
    var bytes: ByteArray
) : TlType, TlMessage {
    /**
     * Returns the same value as the companion's constructor, so a decoded value re-encodes with
     * the id it was read under.
     */
    override val constructor: Int get() = 568808380

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(this.size)
        stream.writeString(this.mimeType)
        this.fileType.encodeFull(stream)
        stream.writeInt32(this.mtime)
        stream.writeByteArray(this.bytes)
    }

    override val encodedSize: Int get() {
        // Length prefix is 1 byte below 254, else 4, followed by padding
        var mimeTypeSize = TlString.encodedSize(this.mimeType)
        mimeTypeSize += if (mimeTypeSize < 254) 1 else 4
        val mimeTypePadding = mimeTypeSize and 3
        mimeTypeSize += if (mimeTypePadding == 0) 0 else 4 - mimeTypePadding

        // Example: 10 bytes plus a 1-byte prefix make 11, 11 and 3 is 3, so 1 pad byte gives 12;
        // 300 bytes plus a 4-byte prefix make 304, already a multiple of four.
        var bytesSize = this.bytes.size
        bytesSize += if (bytesSize < 254) 1 else 4
        val bytesPadding = bytesSize and 3
        bytesSize += if (bytesPadding == 0) 0 else 4 - bytesPadding

        // Constructor id, size, mime type, file type, mtime and bytes
        return 4 +
            4 +
            mimeTypeSize +
            this.fileType.encodedSize +
            4 +
            bytesSize
    }

    override fun equals(other: Any?): Boolean {
        if (other is WebFile) {
            return this.size == other.size &&
                this.mimeType == other.mimeType &&
                this.fileType == other.fileType &&
                this.mtime == other.mtime &&
                this.bytes.contentEquals(other.bytes)
        }
        return false
    }

    override fun hashCode(): Int {
        // Hashes the array by content, so two values that equals considers equal also hash alike.
        return Objects.hash(
            this.size,
            this.mimeType,
            this.fileType,
            this.mtime,
            this.bytes.contentHashCode(),
        )
    }

    override fun toString(): String {
        return "WebFile(" +
            "size=${size}, " +
            "mimeType=${mimeType}, " +
            "fileType=${fileType}, " +
            "mtime=${mtime}, " +
            "bytes=${bytes.contentToString()}" +
        ")"
    }

    companion object: TlMessageDecoder<WebFile> {
        
        override val constructor: Int
            get() = 568808380
            

        override fun unsafeDecodeBody(stream: AbstractSerializedData): WebFile {
            
            val size: Int = stream.readInt32(true)
            val mimeType: String? = stream.readString(true)
            val fileType: FileType = FileType.unsafeDecodeFull(stream)
            val mtime: Int = stream.readInt32(true)
            val bytes: ByteArray? = stream.readByteArray(true)

            // If the stream yields a null string or array, the !! throws here before the object is
            // built.
            return WebFile(
                size,
                mimeType!!,
                fileType,
                mtime,
                bytes!!,
            )
        }
    }
}
