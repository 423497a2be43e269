/*
 * Converts an uploaded-document attachment to and from bytes on an AbstractSerializedData stream.
 * encodeBody packs two booleans and three optional-field markers into one flags word, then writes
 * the file, the optional thumb, the MIME type, the attribute vector, the optional stickers vector
 * and the optional TTL, in that order. encodedSize adds up the same pieces to predict the output
 * length. The companion's unsafeDecodeBody reads them back in the same sequence, so any change to
 * the field order or the flag bits must be made in all three places.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlMessageEncoder
import com.mimezo.net.TlString
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

/**
 * nosoundVideo and forceFile live only as flag bits and add no bytes of their own. file, mimeType
 * and attributes are always written. thumb, stickers and ttlSeconds are written only when they are
 * non-null.
 */
public data class InputMediaUploadedDocument(
    public var nosoundVideo: Boolean = false,
    public var forceFile: Boolean = false,
    public var file: InputFile = InputFileNull,
    public var thumb: InputFile? = null,
    public var mimeType: String = "",
    public var attributes: ArrayList<TlMessage> = ArrayList(),
    public var stickers: ArrayList<TlMessage>? = null,
    public var ttlSeconds: Int? = null,
) :
    InputMedia {
    override val constructor: Int
        get() = 0x5b38c6c1

    @Suppress("UNCHECKED_CAST")
    override fun encodeBody(stream: AbstractSerializedData) {
        // Flags are built from the field values before any body bytes, because the decoder must
        // see the whole flags word first to know which optional fields follow.
        var flags = 0

        // flag 3
        if (nosoundVideo) {
            // Bits 3 and 4 carry the two booleans directly. On decode they are restored from these
            // bits alone.
            flags = flags or (1 shl 3)
        }

        // flag 4
        if (forceFile) {
            flags = flags or (1 shl 4)
        }

        // flag 2
        if (thumb != null) {
            flags = flags or (1 shl 2)
        }

        // flag 0
        if (stickers != null) {
            flags = flags or (1 shl 0)
        }

        // flag 1
        if (ttlSeconds != null) {
            flags = flags or (1 shl 1)
        }

        stream.writeInt32(flags)

        // The file and the thumb are written with encodeFull, so each includes its own
        // constructor. The decoder reads them back through InputFile.unsafeDecodeFull.
        file.encodeFull(stream)

        // flag 2
        if (thumb != null) {
            thumb!!.encodeFull(stream)
        }

        stream.writeString(mimeType)

        // attributes is always written, even when the list is empty. An empty list still costs the
        // vector constructor plus a zero count, which is 8 bytes.
        val vector = attributes
        stream.writeInt32(0x1cb5c415)
        stream.writeInt32(vector.size)
        for (element in vector) {
            (element as TlMessageEncoder).encodeFull(stream)
        }

        // flag 0
        if (stickers != null) {
            val vector = stickers!!
            stream.writeInt32(0x1cb5c415)
            stream.writeInt32(vector.size)
            for (element in vector) {
                (element as TlMessageEncoder).encodeFull(stream)
            }
        }

        // flag 1
        if (ttlSeconds != null) {
            // ttlSeconds comes last and is a plain 4-byte integer with no prefix.
            stream.writeInt32(ttlSeconds!!)
        }
    }

    /**
     * The result must match what encodeBody writes. The terms are summed in a different order from
     * the writes, which does not affect the total.
     */
    override val encodedSize: Int get() {
        // constructor(4) + flags(4)
        var size = 8

        // flag 0
        if (stickers != null) {
            // Vector: constructor(4) + size(4) + elements
            val vector = stickers!!
            var vecSize = 8
            for (element in vector) {
                vecSize += (element as TlMessage).encodedSize
            }
            size += vecSize
        }

        // flag 1
        if (ttlSeconds != null) {
            // A present TTL adds exactly 4 bytes, matching its single writeInt32 call.
            size += 4
        }

        // flag 2
        if (thumb != null) {
            size += thumb!!.encodedSize
        }

        size += file.encodedSize

        // length prefix of 1 or 4 bytes, then alignment
        var stringSize = TlString.encodedSize(mimeType)
        // The MIME string gets a 1-byte length prefix under 254 bytes, or a 4-byte prefix
        // otherwise, and is then padded to a multiple of 4. For example, if TlString.encodedSize
        // gives 9, the prefix makes 10 and 2 bytes of padding make 12.
        stringSize += if (stringSize < 254) 1 else 4
        val remainder = stringSize and 3
        size += stringSize + (if (remainder == 0) 0 else 4 - remainder)

        // Vector: constructor(4) + size(4) + elements
        val vector = attributes!!
        var vecSize = 8
        for (element in vector) {
            // Each attribute contributes its own encodedSize, which is taken to cover its
            // constructor because it is written with encodeFull.
            vecSize += (element as TlMessage).encodedSize
        }
        size += vecSize

        return size
    }

    override fun equals(other: Any?): Boolean {
        if (other !is InputMediaUploadedDocument) return false
        // The lists are compared with ArrayList equality, which checks length and then each
        // element's equals in order.
        return this.nosoundVideo == other.nosoundVideo &&
            this.forceFile == other.forceFile &&
            this.file == other.file &&
            this.thumb == other.thumb &&
            this.mimeType == other.mimeType &&
            this.attributes == other.attributes &&
            this.stickers == other.stickers &&
            this.ttlSeconds == other.ttlSeconds
    }

    override fun hashCode(): Int {
        // This combines the fields in the same order that equals checks them. Each null optional
        // contributes 0.
        var result = nosoundVideo.hashCode()
        result = 31 * result + forceFile.hashCode()
        result = 31 * result + file.hashCode()
        result = 31 * result + (thumb?.hashCode() ?: 0)
        result = 31 * result + mimeType.hashCode()
        result = 31 * result + attributes.hashCode()
        result = 31 * result + (stickers?.hashCode() ?: 0)
        result = 31 * result + (ttlSeconds?.hashCode() ?: 0)
        return result
    }

    public companion object : TlMessageDecoder<InputMediaUploadedDocument> {
        override val constructor: Int
            get() = 0x5b38c6c1

        @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS", "UNUSED_VARIABLE")
        override public fun unsafeDecodeBody(stream: AbstractSerializedData): InputMediaUploadedDocument {
            // All five bits are read before any body. Only the thumb, stickers and TTL bits decide
            // whether more bytes are consumed.
            val flags = stream.readInt32(true)
            val hasNosoundVideo = (flags and (1 shl 3)) != 0
            val hasForceFile = (flags and (1 shl 4)) != 0
            val hasThumb = (flags and (1 shl 2)) != 0
            val hasStickers = (flags and (1 shl 0)) != 0
            val hasTtlSeconds = (flags and (1 shl 1)) != 0
            val file = InputFile.unsafeDecodeFull(stream) as InputFile
            var thumb: InputFile? = null
            if (hasThumb) {
                thumb = InputFile.unsafeDecodeFull(stream) as InputFile
            }
            val mimeType = stream.readString(true)
            // The attribute vector is required, so a missing or different vector constructor here
            // throws UnknownConstructor carrying the unexpected value.
            val vector0 = stream.readInt32(true)
            if (vector0 != 0x1cb5c415) {
                throw UnknownConstructor(vector0.toUInt(), intArrayOf(0x1cb5c415))
            }
            val vectorSize0 = stream.readInt32(true)
            val fArray0 = ArrayList<TlMessage>()
            for (i0 in 0 until vectorSize0) {
                // Attributes are decoded through DocumentAttribute and stickers through
                // InputDocument. Both are stored as plain TlMessage lists.
                val fArray1 = (DocumentAttribute.unsafeDecodeFull(stream) as TlMessage)
                fArray0.add(fArray1)
            }
            val attributes = fArray0
            var stickers: ArrayList<TlMessage>? = null
            if (hasStickers) {
                val vector1 = stream.readInt32(true)
                if (vector1 != 0x1cb5c415) {
                    throw UnknownConstructor(vector1.toUInt(), intArrayOf(0x1cb5c415))
                }
                val vectorSize1 = stream.readInt32(true)
                val fArray0 = ArrayList<TlMessage>()
                for (i1 in 0 until vectorSize1) {
                    val fArray1 = (InputDocument.unsafeDecodeFull(stream) as TlMessage)
                    fArray0.add(fArray1)
                }
                stickers = fArray0
            }
            var ttlSeconds: Int? = null
            if (hasTtlSeconds) {
                // The TTL is read only when bit 1 was set. Otherwise ttlSeconds stays null, which
                // makes re-encoding leave bit 1 clear.
                ttlSeconds = stream.readInt32(true)
            }

            // The two booleans come straight from the flag bits, so a decoded object re-encodes to
            // the same flags word it was read from.
            return InputMediaUploadedDocument(
                nosoundVideo = hasNosoundVideo,
                forceFile = hasForceFile,
                file = file,
                thumb = thumb,
                mimeType = mimeType,
                attributes = attributes,
                stickers = stickers,
                ttlSeconds = ttlSeconds,
            )
        }
    }
}
