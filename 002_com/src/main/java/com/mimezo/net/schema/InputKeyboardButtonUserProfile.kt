/*
 * Holds a keyboard button tied to a user's profile, and serializes it as the text followed by the
 * nested user, with no flags word. Decoding reads the same two fields in the same order.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

data class InputKeyboardButtonUserProfile(
    override var text: String,
    var userId: InputUser,
) : KeyboardButton {
    override val constructor: Int get() {
        return -376962181
    }

    override val encodedSize: Int get() {
        var size = 4
        // the string adds a length prefix and alignment bytes
        var textSize = TlString.encodedSize(text)
        textSize += if (textSize < 254) 1 else 4
        val textPadding = textSize and 3
        // If TlString.encodedSize reports 300, the 4-byte prefix makes 304, which is already a
        // multiple of 4, so no padding is added.
        size += textSize + (if (textPadding == 0) 0 else 4 - textPadding)
        size += userId?.encodedSize?:0
        return size
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(text)
        userId.encodeFull(stream)
    }

    companion object : TlMessageDecoder<InputKeyboardButtonUserProfile> {
        override val constructor: Int get() {
            return -376962181
        }

        override fun unsafeDecodeBody(stream: AbstractSerializedData): InputKeyboardButtonUserProfile {
            val text = stream.readString(true)
            val userId = InputUser.Companion.unsafeDecodeFull(stream)
            return InputKeyboardButtonUserProfile(text!!, userId)
        }
    }
}
