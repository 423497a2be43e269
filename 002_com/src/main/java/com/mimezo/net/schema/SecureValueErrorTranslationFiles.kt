/*
 * Describes a problem with the list of scans in a document's translation. It holds a secure value
 * type, an ordered list of file hashes and a message. encodedSize, encodeBody and the companion
 * decoder all walk the same field order: the type with its own constructor, then a vector header
 * with a count, then one byte string per hash, then the text. Keep the three in step when fields
 * change, or sizes and decoding will drift.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData
import java.util.Objects

/**
 * Represents an issue with the list of scans that constitute the translation of a document.
 * @param type	Type of element of which this list of files is part.
 * @param fileHash File hashes.
 * @param text Error message.
 */
class SecureValueErrorTranslationFiles(
    val type: SecureValueType,
    private val fileHash: ArrayList<ByteArray>,
    val text: String
) : SecureValueError {
    /**
     * Compares the lists element by element and in order, since ArrayList equality would compare
     * arrays by reference; the size check comes first so indexing other.fileHash cannot go out of
     * range.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || (other is SecureValueErrorTranslationFiles
                && type == other.type
                && fileHash.size == other.fileHash.size
                && fileHash.indices.all { fileHash[it].contentEquals(other.fileHash[it]) }
                && text == other.text)
    }

    /**
     * Adds 4 for this message's constructor, the type's full size and 8 for the vector header; for
     * example, two 32-byte hashes each take 33 bytes padded to 36, giving 72 plus 8.
     */
    override val encodedSize: Int get() {
        var size = 4
        size += type.encodedSize
        // Vector header, then each byte string: 1-byte length prefix below 254, otherwise 4 bytes, plus padding
        size += 8
        for (hash in fileHash) {
            var hashSize = hash.size + if (hash.size < 254) 1 else 4
            if ((hashSize and 3) != 0) hashSize += 4 - (hashSize and 3)
            size += hashSize
        }
        // Text is sized the same way as a byte string; an encoded size of 5 becomes 6, then pads
        // to 8.
        var textSize = TlString.encodedSize(text)
        textSize += if (textSize < 254) 1 else 4
        if ((textSize and 3) != 0) textSize += 4 - (textSize and 3)
        size += textSize
        return size
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        type.encodeFull(stream)
        // Vector constructor and element count
        stream.writeInt32(481674261)
        // Writes the element count right after the header; the decoder reads exactly this many
        // byte strings.
        stream.writeInt32(fileHash.size)
        for (hash in fileHash) {
            stream.writeByteArray(hash)
        }
        stream.writeString(text)
    }

    /**
     * Hashes array contents rather than references, so objects that are equal under equals get the
     * same hash code.
     */
    override fun hashCode(): Int  {
        return Objects.hash(type, fileHash.map { it.contentHashCode() }, text)
    }

    override val constructor: Int get() = 878931416

    override fun toString(): String =
        "SecureValueErrorTranslationFiles(type=$type, fileHash=$fileHash, text=$text)"

    companion object : TlMessageDecoder<SecureValueErrorTranslationFiles> {
        override val constructor: Int get() = 878931416

        override fun unsafeDecodeBody(stream: AbstractSerializedData): SecureValueErrorTranslationFiles {
            val type = SecureValueType.unsafeDecodeFull(stream)
            // Rejects any header other than the one encodeBody writes, reporting it as an unknown
            // constructor.
            val header = stream.readInt32(true)
            if (header != 481674261) {
                throw UnknownConstructor(header.toUInt(), intArrayOf())
            }
            val count = stream.readInt32(true)
            // A negative count fails through require with IllegalArgumentException; zero yields an
            // empty list.
            require(count >= 0) { "Invalid vector size: $count" }
            val fileHash = ArrayList<ByteArray>()
            for (i in 0 until count) {
                val hash: ByteArray = stream.readByteArray(true)
                fileHash.add(hash)
            }
            // Reads the text last, after all hashes, to match the write order.
            return SecureValueErrorTranslationFiles(
                type = type,
                fileHash = fileHash,
                text = stream.readString(true)!!
            )
        }
    }
}
