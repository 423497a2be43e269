/*
 * Models the small-file variant of InputFile, which adds an md5Checksum string after the fields it
 * shares with InputFileBig. encodeBody writes id, parts, name and md5Checksum, unsafeDecodeBody
 * reads them in that same order, and encodedSize must count the same bytes. Changing the order or
 * adding a field means changing all three together. The companion's constructor ID matches both
 * the instance's and the case in InputFile's decoder.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

/**
 * A small file uploaded in parts.
 * @property id File identifier
 * @property parts Number of parts into which the file was divided.
 * @property name File name
 * @property md5Checksum MD5 checksum of the file
 */
class InputFileItem(
    override var id: Long,
    override var parts: Int,
    override var name: String,
    var md5Checksum: String,
) : InputFile {
    /**
     * The no-argument form fills every field with zero or an empty string.
     */
    constructor() : this(id = 0L, parts = 0, name = "", md5Checksum = "")

    override val constructor: Int
        get() = -181407105

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InputFileItem) return false
        if (id != other.id) return false
        if (parts != other.parts) return false
        if (name != other.name) return false
        if (md5Checksum != other.md5Checksum) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + parts.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + md5Checksum.hashCode()
        return result
    }

    override fun toString(): String = "InputFileItem(id=$id, parts=$parts, name=$name, md5Checksum=$md5Checksum)"

    override val encodedSize: Int get() {
        var size = 16
        // Length prefix is 1 byte below 254 bytes, otherwise 4, followed by alignment
        var nameSize = TlString.encodedSize(name)
        nameSize += if (nameSize < 254) 1 else 4
        val nameRemainder = nameSize and 3
        size += nameSize + (if (nameRemainder != 0) 4 - nameRemainder else 0)
        // The checksum is sized and padded the same way as name. A 32-byte checksum gives 33,
        // remainder 1 and 3 padding bytes, so 36, and with a 5-byte name the total is 16+8+36=60.
        var checksumSize = TlString.encodedSize(md5Checksum)
        checksumSize += if (checksumSize < 254) 1 else 4
        val checksumRemainder = checksumSize and 3
        size += checksumSize + (if (checksumRemainder != 0) 4 - checksumRemainder else 0)
        return size
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt64(id)
        stream.writeInt32(parts)
        stream.writeString(name)
        stream.writeString(md5Checksum)
    }

    companion object : TlMessageDecoder<InputFileItem> {
        override val constructor: Int get() = -181407105

        /**
         * A null string read for either name or md5Checksum throws NullPointerException through
         * !!.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): InputFileItem = InputFileItem(
            id = stream.readInt64(true),
            parts = stream.readInt32(true),
            name = stream.readString(true)!!,
            md5Checksum = stream.readString(true)!!
        )
    }
}
