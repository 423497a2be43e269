/*
 * Converts an uploaded-photo media value to and from its binary wire form. A flags word records
 * which optional fields are present; the required file follows, then an optional vector of
 * documents and an optional int. encodedSize predicts the byte count that encodeBody writes. The
 * companion's unsafeDecodeBody reads the fields back in the same order and with the same bit
 * meanings, so any change to one side must be mirrored in the others.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

/**
 * {@link InputMedia}
 * Photo to be uploaded
 * @constructor TL Constructor.
 * @param file Photo contents
 * @param stickers Attached mask stickers
 * @param ttlSeconds Photo TTL in seconds
 */
public data class InputMediaUploadedPhoto(
    public var file: InputFile = InputFileNull,
    public var stickers: ArrayList<InputDocument>? = null,
    public var ttlSeconds: Int? = null
) : InputMedia {

    override val constructor: Int
        get() = 505969924

    override val encodedSize: Int get() {
        var size = 0
        // Four bytes for the constructor id and four for the flags word, both always written.
        size += 8 // constructor and flags
        // A null list adds nothing because flag bit 0 stays clear; a list of two documents of 12
        // bytes each adds 8 + 24 = 32.
        size += stickers.let { v ->
            // vector constructor and count, then the elements
            if (v != null) 8 + v.sumOf { it.encodedSize } else 0
        }
        size += if (ttlSeconds != null) 4 else 0
        size += file.encodedSize

        return size

    }

    override fun encodeBody(stream: AbstractSerializedData) {
        val includeStickers = stickers != null
        val includeTtlSeconds = ttlSeconds != null
        // Bit 0 marks stickers and bit 1 marks the TTL, so both present gives 3, only the TTL
        // gives 2 and neither gives 0.
        val flags = (if (includeStickers) 0b00000000000000000000000000000001 else 0b0) or
                (if (includeTtlSeconds) 0b00000000000000000000000000000010 else 0b0)
        stream.writeInt32(flags)
        // The file is written unconditionally, straight after the flags, which is where the
        // decoder expects it.
        file.encodeFull(stream)
        if (includeStickers) {
            val stickers = stickers!!
            // The vector id and element count come before the elements, and the decoder checks
            // both.
            stream.writeInt32(481674261) // vector constructor
            stream.writeInt32(stickers.size)
            for (sticker in stickers) {
                sticker.encodeFull(stream)
            }
        }
        if (includeTtlSeconds) {
            stream.writeInt32(ttlSeconds!!)
        }

    }

    /**
     * The body decoder starts after the constructor id, so the caller must already have read it.
     */
    public companion object : TlMessageDecoder<InputMediaUploadedPhoto> {
        override val constructor: Int
            get() = 505969924

        @Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "DuplicatedCode")
        override fun unsafeDecodeBody(stream: AbstractSerializedData): InputMediaUploadedPhoto {
            val flags = stream.readInt32(true)

            val includeStickers = (flags and 0b00000000000000000000000000000001) != 0
            val includeTtlSeconds = (flags and 0b00000000000000000000000000000010) != 0
            val file = InputFile.unsafeDecodeFull(stream)
            val stickers = if (includeStickers) {
                val vectorConstructor = stream.readInt32(true)
                // A different vector id throws UnknownConstructor and reports the expected id.
                if (vectorConstructor != 481674261) {
                    throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
                }
                val count = stream.readInt32(true)
                // A negative count throws IllegalArgumentException. A count of zero gives an empty
                // list, which differs from null, the value used when the flag is absent.
                require(count >= 0) { "Negative vector size: $count" }
                val list = ArrayList<InputDocument>()
                for (i in 0 until count) {
                    list.add(InputDocument.unsafeDecodeFull(stream))
                }
                list

            } else null

            val ttlSeconds = if (includeTtlSeconds) { stream.readInt32(true) } else null

            return InputMediaUploadedPhoto(file, stickers, ttlSeconds)

        }

    }
}
