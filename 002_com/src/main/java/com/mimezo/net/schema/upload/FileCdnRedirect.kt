/*
 * Represents a redirect to a CDN data center for a file: an int ID, three byte arrays and a boxed
 * vector of hash messages. encodeBody, encodedSize and unsafeDecodeBody must visit the fields in
 * the same order, since the stream carries no field tags.
 */
package com.mimezo.net.schema.upload

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.FileHash
import com.mimezo.tgnet.AbstractSerializedData
import java.util.Arrays
import java.util.Objects

class FileCdnRedirect(
    var dcId: Int,
    var fileToken: ByteArray,
    var encryptionKey: ByteArray,
    var encryptionIv: ByteArray,
    var fileHashes: ArrayList<TlMessage>
) : File {
    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(dcId)
        stream.writeByteArray(fileToken)
        stream.writeByteArray(encryptionKey)
        stream.writeByteArray(encryptionIv)
        // Boxed vector: vector constructor, element count, elements
        stream.writeInt32(0x1cb5c415)
        stream.writeInt32(fileHashes.size)
        for (fileHash in fileHashes) {
            fileHash.encodeFull(stream)
        }
    }

    /**
     * Each array is prefixed and padded to 4 bytes, and the 8 counts dcId plus 4 bytes beyond what
     * encodeBody writes. With a 16-byte token, 32-byte key, 32-byte IV and no hashes: 20 + 8 + 36
     * + 36 + 8 = 108.
     */
    override val encodedSize: Int get() {
        // Byte array length prefix: 1 byte for short arrays, 4 bytes otherwise
        fun byteArraySize(array: ByteArray): Int {
            var length = array.size
            length += if (length < 254) 1 else 4
            val rest = length and 3
            val padding = if (rest != 0) 4 - rest else 0
            return length + padding
        }

        // Starts at 8 for the vector constructor and count, so an empty list still costs 8 bytes.
        var vectorSize = 8
        for (fileHash in fileHashes) {
            vectorSize += fileHash.encodedSize
        }
        return byteArraySize(fileToken) + 8 + byteArraySize(encryptionKey) + byteArraySize(encryptionIv) + vectorSize
    }

    override fun equals(other: Any?): Boolean {
        if (other is FileCdnRedirect) {
            // fileHashes is compared with list equality, so element order matters and each
            // element's own equals decides.
            if (dcId == other.dcId && Arrays.equals(fileToken, other.fileToken)
                && Arrays.equals(encryptionKey, other.encryptionKey)
                && Arrays.equals(encryptionIv, other.encryptionIv)
                && fileHashes == other.fileHashes
            ) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        return Objects.hash(
            dcId, Arrays.hashCode(fileToken), Arrays.hashCode(encryptionKey),
            Arrays.hashCode(encryptionIv), fileHashes
        )
    }

    override val constructor: Int get() {
        return FileCdnRedirect.constructor
    }

    override fun toString(): String {
        return "FileCdnRedirect(dcId=" + dcId + ", fileToken=" + Arrays.toString(fileToken) + ", encryptionKey=" +
            Arrays.toString(encryptionKey) + ", encryptionIv=" + Arrays.toString(encryptionIv) + ", fileHashes=" +
            fileHashes + ")"
    }

    companion object : TlMessageDecoder<FileCdnRedirect> {
        override val constructor: Int = 0xf18cda44.toInt()

        override fun unsafeDecodeBody(stream: AbstractSerializedData): FileCdnRedirect {
            return FileCdnRedirect(
                dcId = stream.readInt32(true),
                fileToken = stream.readByteArray(true)!!,
                encryptionKey = stream.readByteArray(true)!!,
                encryptionIv = stream.readByteArray(true)!!,
                fileHashes = run {
                    // Only the boxed vector form is accepted; a stream with a bare count here
                    // throws UnknownConstructor naming 0x1cb5c415 as the expected ID.
                    val vectorConstructor = stream.readInt32(true)
                    if (vectorConstructor != 0x1cb5c415) {
                        throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(0x1cb5c415))
                    }
                    val count = stream.readInt32(true)
                    // A negative count throws IllegalArgumentException; zero yields an empty list.
                    require(count >= 0) { "Negative vector size: $count" }
                    val list = ArrayList<TlMessage>()
                    for (index in 0 until count) {
                        // Each element is decoded as a full FileHash and stored as TlMessage,
                        // matching the field's element type.
                        list.add(FileHash.unsafeDecodeFull(stream))
                    }
                    list
                }
            )
        }
    }
}
