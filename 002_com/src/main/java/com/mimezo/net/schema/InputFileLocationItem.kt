/*
 * Holds a remote file location made of two 64-bit values, a 32-bit local ID and a byte-array file
 * reference. encodeBody, encodedSize and the companion's unsafeDecodeBody all agree on the order
 * volumeId, localId, secret, fileReference. Unlike the other classes shown alongside it, it has no
 * no-argument constructor.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData
import java.util.Objects

/**
 * Location of a remote file.
 * @property volumeId Volume ID
 * @property localId Local file ID
 * @property secret Secret
 * @property fileReference File reference
 */
class InputFileLocationItem(
    var volumeId: Long,
    var localId: Int,
    var secret: Long,
    var fileReference: ByteArray,
) : InputFileLocation {

    override val constructor: Int
        get() = -539317279

    /**
     * fileReference is compared by content because arrays otherwise compare by identity, so two
     * instances decoded from the same bytes are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is InputFileLocationItem) {
            return volumeId == other.volumeId && localId == other.localId &&
                    secret == other.secret && fileReference.contentEquals(other.fileReference)
        }
        return false
    }

    /**
     * contentHashCode is used for the array so that instances equal under equals also hash
     * equally.
     */
    override fun hashCode(): Int = Objects.hash(volumeId, localId, secret, fileReference.contentHashCode())

    override fun toString(): String =
            "InputFileLocationItem(volumeId=$volumeId, localId=$localId, secret=$secret, fileReference=${fileReference.contentToString()})"

    override val encodedSize: Int get() {
        // The base of 24 counts volumeId and secret at 8 bytes each, localId at 4, and 4 more. A
        // 300-byte reference gives 304, remainder 0, so no padding and a total of 328.
        var size = 24
        // Length prefix is 1 byte below 254 bytes, otherwise 4, followed by alignment
        var referenceSize = fileReference.size
        referenceSize += if (referenceSize < 254) 1 else 4
        val referenceRemainder = referenceSize and 3
        size += referenceSize + (if (referenceRemainder != 0) 4 - referenceRemainder else 0)
        return size
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt64(volumeId)
        stream.writeInt32(localId)
        stream.writeInt64(secret)
        stream.writeByteArray(fileReference)
    }

    companion object : TlMessageDecoder<InputFileLocationItem> {
        override val constructor: Int get() = -539317279

        override fun unsafeDecodeBody(stream: AbstractSerializedData): InputFileLocationItem =
                InputFileLocationItem(
                    volumeId = stream.readInt64(true),
                    localId = stream.readInt32(true),
                    secret = stream.readInt64(true),
                    fileReference = stream.readByteArray(true)!!
                )
    }
}
