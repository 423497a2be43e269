package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData
import java.util.Objects

/**
 * Represents an issue with one of the files that constitute the translation of a document.
 * @param type Type of element of which this file is part.
 * @param fileHash File hash.
 * @param text Error message.
 */
class SecureValueErrorTranslationFile(
    val type: SecureValueType,
    private val fileHash: ByteArray,
    val text: String
) : SecureValueError {
    /**
     * Must match what encodeBody writes: 4 for this message's constructor word, then the nested
     * type with its own constructor, then the hash and text as byte strings.
     */
    override val encodedSize: Int get() {
        var size = 4
        size += type.encodedSize
        // Byte strings: 1-byte length prefix below 254, otherwise 4 bytes, plus padding
        var hashSize = fileHash.size + if (fileHash.size < 254) 1 else 4
        if ((hashSize and 3) != 0) hashSize += 4 - (hashSize and 3)
        size += hashSize
        var textSize = TlString.encodedSize(text)
        textSize += if (textSize < 254) 1 else 4
        if ((textSize and 3) != 0) textSize += 4 - (textSize and 3)
        size += textSize
        return size
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        type.encodeFull(stream)
        stream.writeByteArray(fileHash)
        stream.writeString(text)
    }

    /**
     * Arrays compare by identity, so the hash is compared by content. hashCode uses
     * contentHashCode to agree with this.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || (other is SecureValueErrorTranslationFile
                && type == other.type
                && fileHash.contentEquals(other.fileHash)
                && text == other.text)
    }

    override fun hashCode(): Int = Objects.hash(type, fileHash.contentHashCode(), text)

    /**
     * Must equal the companion's value so an encoded message decodes back through this decoder.
     */
    override val constructor: Int get() = -1592506512

    override fun toString(): String =
        "SecureValueErrorTranslationFile(type=$type, fileHash=${fileHash.contentToString()}, text=$text)"

    companion object : TlMessageDecoder<SecureValueErrorTranslationFile> {
        override val constructor: Int get() = -1592506512

        /**
         * Reads fields in the order encodeBody writes them. A null hash or text throws
         * NullPointerException.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): SecureValueErrorTranslationFile {
            val type = SecureValueType.unsafeDecodeFull(stream)
            val fileHash = stream.readByteArray(true)
            val text = stream.readString(true)
            return SecureValueErrorTranslationFile(
                type = type,
                fileHash = fileHash!!,
                text = text!!
            )
        }
    }
}
