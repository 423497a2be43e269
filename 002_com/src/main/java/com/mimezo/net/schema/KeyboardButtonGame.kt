/*
 * Serializes a game keyboard button as a TL object whose only field is its text. The decoder reads
 * one string, encodeBody writes it back, and encodedSize predicts the bytes of the constructor
 * plus the length-prefixed, padded string.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

// text:string = KeyboardButton;
class KeyboardButtonGame(override val text: String) : KeyboardButton {
    companion object : TlMessageDecoder<KeyboardButtonGame> {
        override fun unsafeDecodeBody(stream: AbstractSerializedData): KeyboardButtonGame {
            val text = stream.readString(true)
            // A null string from the stream throws here rather than producing a button without
            // text.
            return KeyboardButtonGame(text!!)
        }

        override val constructor: Int
            get() = 0x50f41ccf
    }

    override val constructor: Int
        get() = 0x50f41ccf

    override val encodedSize: Int get() {
        // length prefix takes 1 byte below 254, otherwise 4
        var textSize = TlString.encodedSize(text)
        // Example: "Play" is 4 bytes; with the prefix it becomes 5, 5 and 3 is 1, so 3 padding
        // bytes make 8, and the constructor brings the total to 12.
        textSize += if (textSize < 254) 1 else 4
        val padding = textSize and 3
        // The if-expression binds to the end, so padding is added only when the length is not
        // already a multiple of 4.
        return Int.SIZE_BYTES +
                textSize + if (padding == 0) 0 else 4 - padding
    }

    override fun encodeBody(stream: AbstractSerializedData) =
        with(stream) {
            writeString(text)
        }

    override fun equals(other: Any?): Boolean =
        this === other ||
                other is KeyboardButtonGame &&
                text == other.text

    override fun hashCode(): Int =
        text.hashCode()

    override fun toString(): String =
        "KeyboardButtonGame(text=$text)"
}
