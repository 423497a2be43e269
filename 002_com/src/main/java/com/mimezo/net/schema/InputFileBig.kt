/*
 * Models the big-file variant of InputFile as three mutable fields. encodeBody writes them, the
 * companion's unsafeDecodeBody reads them back in the same order, and encodedSize gives their size
 * ahead of time. The companion's constructor ID equals the instance's, and it is the ID
 * InputFile's decoder matches to reach this class.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

/**
 * A big file uploaded in parts.
 * @property id File identifier
 * @property parts Number of parts into which the file was divided.
 * @property name File name
 */
class InputFileBig(
    override var id: Long,
    override var parts: Int,
    override var name: String,
) : InputFile {
    constructor() : this(id = 0L, parts = 0, name = "")

    override val constructor: Int
        get() = -95482955

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InputFileBig) return false
        if (id != other.id) return false
        if (parts != other.parts) return false
        if (name != other.name) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + parts.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String = "InputFileBig(id=$id, parts=$parts, name=$name)"

    override val encodedSize: Int get() {
        // The base of 16 counts the 8-byte id, the 4-byte parts and 4 more bytes. For a 5-byte
        // name, 5+1=6, whose remainder of 2 adds 2 padding bytes, giving 8 and a total of 24.
        var size = 16
        // Length prefix is 1 byte below 254 bytes, otherwise 4, followed by alignment
        var nameSize = TlString.encodedSize(name)
        nameSize += if (nameSize < 254) 1 else 4
        val nameRemainder = nameSize and 3
        size += nameSize + (if (nameRemainder != 0) 4 - nameRemainder else 0)
        return size
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt64(id)
        stream.writeInt32(parts)
        stream.writeString(name)
    }

    companion object : TlMessageDecoder<InputFileBig> {
        override val constructor: Int get() = -95482955

        /**
         * Fields are read in encodeBody's order, and a null string from readString throws
         * NullPointerException through !!.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): InputFileBig = InputFileBig(
            id = stream.readInt64(true),
            parts = stream.readInt32(true),
            name = stream.readString(true)!!
        )
    }
}
