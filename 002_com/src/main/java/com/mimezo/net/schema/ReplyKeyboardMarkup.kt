/*
 * Writes and reads a reply keyboard as a flags word, a boxed vector of button rows and an optional
 * placeholder string, in that order. Bits 0, 1, 2 and 4 carry the four booleans, and bit 3 marks
 * whether a placeholder follows. The decoder must test the same bits the encoder sets and read the
 * parts in the same order. encodedSize mirrors the write path so a caller can size a buffer before
 * encoding.
 */
package com.mimezo.net.schema

import com.mimezo.net.Tl
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

data class ReplyKeyboardMarkup(
    var resize: Boolean,
    var singleUse: Boolean,
    var selective: Boolean,
    var persistent: Boolean,
    var rows: ArrayList<KeyboardButtonRow>,
    var placeholder: String?,
) : ReplyMarkup {
    override val constructor: Int get() = -2049074735

    override fun encodeBody(stream: AbstractSerializedData) = with(Tl) {
        // Bit 3 comes from whether the placeholder is non-null, not from a boolean field. For
        // example, resize and persistent true with a placeholder gives 1 or 16 or 8 = 25.
        val flags = resize.toBitMask() or
            (singleUse.toBitMask() shl 1) or
            (selective.toBitMask() shl 2) or
            (persistent.toBitMask() shl 4) or
            (placeholder.isPresent().toBitMask() shl 3)
        stream.writeInt32(flags)
        // boxed vector: vector constructor, element count, then each row with its own constructor
        stream.writeInt32(481674261)
        stream.writeInt32(rows.size)
        for (row in rows) {
            row.encodeFull(stream)
        }
        if (placeholder.isPresent()) {
        stream.writeString(placeholder!!)
        }
    }

    override val encodedSize: Int get() = with(Tl) {
        var acc = 0
        acc += 8
        // vector header plus the rows
        acc += 8
        for (row in rows) {
            acc += row.encodedSize
        }
        if (placeholder.isPresent()) {
        // raw string bytes plus length prefix and trailing bytes
        var size = TlString.encodedSize(placeholder!!)
        // Worked example: a 5-byte string becomes 6 with its one-byte prefix, leaves remainder 2
        // and is padded to 8. A 300-byte string takes a four-byte prefix, giving 304, which is
        // already aligned.
        size += if (size < 254) 1 else 4
        val remainder = size and 3
        acc += size + if (remainder == 0) 0 else 4 - remainder
        }
        acc
    }

    companion object : TlMessageDecoder<ReplyKeyboardMarkup> {
        override val constructor: Int get() = -2049074735

        override fun unsafeDecodeBody(stream: AbstractSerializedData): ReplyKeyboardMarkup = with(Tl) {
            val flags = stream.readInt32(true)
            val resize = flags.isSet(1)
            val singleUse = flags.isSet(1 shl 1)
            val selective = flags.isSet(1 shl 2)
            val persistent = flags.isSet(1 shl 4)
            val vectorConstructor = stream.readInt32(true)
            if (vectorConstructor != 481674261) {
                throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
            }
            // The count is read as a signed value, so a zero or negative count yields an empty row
            // list.
            val count = stream.readInt32(true)
            val rows = ArrayList<KeyboardButtonRow>()
            for (i in 0 until count) {
                rows.add(KeyboardButtonRow.unsafeDecodeFull(stream))
            }
            val placeholder = if (flags.isSet(1 shl 3)) {
                stream.readString(true)
            } else null
            ReplyKeyboardMarkup(resize, singleUse, selective, persistent, rows, placeholder)
        }
    }
}
