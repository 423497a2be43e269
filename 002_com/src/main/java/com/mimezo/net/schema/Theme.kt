/*
 * Reads and writes a theme record in a flag-prefixed binary layout. The companion decoder reads a
 * 32-bit flags word, then the fixed fields, then each optional field only when its bit is set.
 * encodeBody rebuilds the same word from the Booleans and from which optional fields are non-null.
 * Because the stream has no field tags, decoding, encodeBody and encodedSize must all walk the
 * fields in the same order.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlMessageEncoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

data class Theme(
    var creator: Boolean,
    var default: Boolean,
    var forChat: Boolean,
    var id: Long,
    var accessHash: Long,
    var slug: String,
    var title: String,
    var document: Document?,
    var settings: ArrayList<TlMessage>?,
    var emoticon: String?,
    var installsCount: Int?
) : TlType, TlMessage {

    companion object : TlMessageDecoder<Theme> {
        override val constructor: Int
            get() = -1609668650

        override fun unsafeDecodeBody(stream: AbstractSerializedData): Theme {
            // Every bit is extracted first because the flags word comes before all fields. The bit
            // numbers do not follow field order: installsCount is bit 4 yet is read last, after
            // the emoticon on bit 6.
            val flags = stream.readInt32(true)
            val creator: Boolean = (flags and (1 shl 0)) != 0
            val default: Boolean = (flags and (1 shl 1)) != 0
            val forChat: Boolean = (flags and (1 shl 5)) != 0
            val hasDocument: Boolean = (flags and (1 shl 2)) != 0
            val hasSettings: Boolean = (flags and (1 shl 3)) != 0
            val hasEmoticon: Boolean = (flags and (1 shl 6)) != 0
            val hasInstallsCount: Boolean = (flags and (1 shl 4)) != 0
            val id: Long; id = stream.readInt64(true)
            val accessHash: Long; accessHash = stream.readInt64(true)
            val slug: String?; slug = stream.readString(true)
            val title: String?; title = stream.readString(true)
            val document: Document?; if (hasDocument) {
                document = Document.unsafeDecodeFull(stream)
            } else {
                document = null
            }
            val settings: ArrayList<TlMessage>?; if (hasSettings) {
                // vector constructor
                val vectorConstructor = stream.readInt32(true)
                // Settings are a boxed vector: a vector constructor word, then a count, then each
                // element as a full ThemeSettings. Any other leading word throws
                // UnknownConstructor, naming the expected value.
                if (vectorConstructor != 481674261) {
                    throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
                }
                val count = stream.readInt32(true)
                val list = ArrayList<TlMessage>()
                // A count of zero or less makes this range empty, so the result is an empty list
                // rather than null.
                for (index in 0 until count) {
                    list.add(ThemeSettings.unsafeDecodeFull(stream))
                }
                settings = list
            } else {
                settings = null
            }
            val emoticon: String?; if (hasEmoticon) {
                emoticon = stream.readString(true)
            } else {
                emoticon = null
            }
            val installsCount: Int?; if (hasInstallsCount) {
                installsCount = stream.readInt32(true)
            } else {
                installsCount = null
            }
            // readString results are nullable, so !! throws here if slug or title comes back null.
            return Theme(creator, default, forChat, id, accessHash, slug!!, title!!, document, settings, emoticon, installsCount)
        }
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        // An optional field sets its bit whenever it is non-null. An empty settings list therefore
        // still sets bit 3 and is written as a zero-length vector.
        var flags = 0
        if (creator)
            flags = flags or (1 shl 0)
        if (default)
            flags = flags or (1 shl 1)
        if (forChat)
            flags = flags or (1 shl 5)
        if (document != null)
            flags = flags or (1 shl 2)
        if (settings != null)
            flags = flags or (1 shl 3)
        if (emoticon != null)
            flags = flags or (1 shl 6)
        if (installsCount != null)
            flags = flags or (1 shl 4)
        stream.writeInt32(flags)
        stream.writeInt64(id)
        stream.writeInt64(accessHash)
        stream.writeString(slug)
        stream.writeString(title)
        document?.let {
            it.encodeFull(stream)
        }
        settings?.let {
            // vector constructor
            stream.writeInt32(481674261)
            stream.writeInt32(it.size)
            // Each element is cast to TlMessageEncoder so it can be written with encodeFull; an
            // element that does not implement it throws ClassCastException.
            for (obj in it) {
                (obj as TlMessageEncoder).encodeFull(stream)
            }
        }
        emoticon?.let {
            stream.writeString(it)
        }
        installsCount?.let {
            stream.writeInt32(it)
        }
    }

    override val constructor: Int get() {
        return -1609668650
    }

    override val encodedSize: Int get() {
        // Counts the bytes encodeBody writes plus the 4-byte constructor word, which encodeBody
        // itself does not write. The following three adds are the flags, id and accessHash.
        var size: Int = 0
        // constructor
        size += 4
        size += 4
        size += 8
        size += 8
        // A string gets a 1-byte length prefix below 254, otherwise 4 bytes, and is padded to a
        // multiple of 4. A length of 5 gives 6, remainder 2, total 8; a length of 300 gives 304
        // with no padding.
        size += TlString.encodedSize(slug).let { length ->
            val prefixed = if (length < 254) length + 1 else length + 4
            val remainder = prefixed and 3
            prefixed + if (remainder == 0) 0 else 4 - remainder
        }
        size += TlString.encodedSize(title).let { length ->
            val prefixed = if (length < 254) length + 1 else length + 4
            val remainder = prefixed and 3
            prefixed + if (remainder == 0) 0 else 4 - remainder
        }
        size += if (document == null) 0 else document!!.encodedSize
        // The 8 covers the vector constructor and count words, which come before the element
        // bytes.
        size += settings?.let { list -> 8 + list.sumOf { it.encodedSize } } ?: 0
        size += emoticon?.let {
            val length = TlString.encodedSize(it)
            val prefixed = if (length < 254) length + 1 else length + 4
            val remainder = prefixed and 3
            prefixed + if (remainder == 0) 0 else 4 - remainder
        } ?: 0
        size += if (installsCount == null) 0 else 4
        return size
    }
}
