/*
 * Stickerset variant chosen by an emoticon string, encoded as one TL string after the constructor.
 * encodeBody, encodedSize and the companion decoder must all agree on that single-field layout.
 * Equality and hashing depend only on the emoticon.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Dice-based stickerset
 *
 */
class InputStickerSetDice(
    var emoticon: String
) : InputStickerSet {
    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(emoticon)
    }

    override val constructor = -427863538
    override val encodedSize: Int
        get() {
            // Length prefix, string bytes and alignment padding
            var emoticonSize = TlString.encodedSize(emoticon)
            // For a 2-byte emoticon, 2 plus a 1-byte prefix gives 3, and padding gives 4. Strings
            // whose size reaches 254 take a 4-byte prefix instead.
            emoticonSize += if (emoticonSize < 254) 1 else 4
            val remainder = emoticonSize and 3
            if (remainder != 0) {
                emoticonSize += 4 - remainder
            }
            // The extra 4 is the constructor int, which encodeBody itself does not write.
            return emoticonSize + 4
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InputStickerSetDice) return false

        if (this.emoticon != other.emoticon) return false

        return true
    }

    override fun hashCode(): Int {
        return emoticon.hashCode()
    }

    override fun toString(): String {
        return "InputStickerSetDice(emoticon=$emoticon)"
    }

    companion object :
        TlMessageDecoder<InputStickerSetDice> {
        override val constructor = -427863538
        /**
         * The string read is forced non-null, so a null result throws NullPointerException instead
         * of building an object.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData) = InputStickerSetDice(
            stream.readString(true)!!
        )
    }
}
