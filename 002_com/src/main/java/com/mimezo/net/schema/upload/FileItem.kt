/*
 * Represents one returned file chunk: a storage file type, an int mtime and the chunk bytes. The
 * type goes through its own encodeFull and FileType.unsafeDecodeFull, while mtime and bytes are
 * written bare; encodedSize, encodeBody and unsafeDecodeBody share this field order.
 */
package com.mimezo.net.schema.upload

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.storage.FileType
import com.mimezo.tgnet.AbstractSerializedData
import java.util.Arrays
import java.util.Objects

class FileItem(
    var type: FileType,
    var mtime: Int,
    var bytes: ByteArray
) : File {
    override val encodedSize: Int get() {
        // Byte array length prefix: 1 byte for short arrays, 4 bytes otherwise
        var length = bytes.size
        length += if (length < 254) 1 else 4
        val rest = length and 3
        val padding = if (rest != 0) 4 - rest else 0
        // The 8 is mtime plus 4 bytes beyond what encodeBody writes, and type.encodedSize adds the
        // type's share; 1000 bytes take a 4-byte prefix for 1004 with no padding, so the total is
        // the type size plus 1012.
        return type.encodedSize + 8 + length + padding
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        type.encodeFull(stream)
        stream.writeInt32(mtime)
        stream.writeByteArray(bytes)
    }

    override fun equals(other: Any?): Boolean {
        if (other is FileItem) {
            if (type == other.type && mtime == other.mtime && Arrays.equals(bytes, other.bytes)) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        return Objects.hash(type, mtime, Arrays.hashCode(bytes))
    }

    override val constructor: Int get() {
        return FileItem.constructor
    }

    override fun toString(): String {
        return "FileItem(type=" + type + ", mtime=" + mtime + ", bytes=" + Arrays.toString(bytes) + ")"
    }

    companion object : TlMessageDecoder<FileItem> {
        override val constructor: Int = 0x96a18d5.toInt()

        override fun unsafeDecodeBody(stream: AbstractSerializedData): FileItem {
            return FileItem(
                type = FileType.unsafeDecodeFull(stream),
                mtime = stream.readInt32(true),
                bytes = stream.readByteArray(true)!!
            )
        }
    }
}
