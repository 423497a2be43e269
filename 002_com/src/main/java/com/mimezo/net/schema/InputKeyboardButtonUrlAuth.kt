/*
 * Holds a keyboard button that opens a link with bot-assisted authorization, and serializes it to
 * and from the wire form. A flags word comes first: bit 0 carries requestWriteAccess with no
 * payload of its own, and bit 1 marks that fwdText follows the text. encodedSize must stay in step
 * with encodeBody so that the predicted byte count matches what is written.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

data class InputKeyboardButtonUrlAuth(
    var requestWriteAccess: Boolean,
    override var text: String,
    var fwdText: String? = null,
    var url: String,
    var bot: InputUser,
) : KeyboardButton {
    override val constructor: Int get() {
        return -802258988
    }

    override val encodedSize: Int get() {
        var size = 4
        size += 4
        // each string adds a length prefix and alignment bytes
        var textSize = TlString.encodedSize(text)
        // Shorter strings take a 1-byte length prefix, and those of 254 or more take 4. The total
        // is then rounded up to a multiple of 4. If TlString.encodedSize gives 5, adding 1 makes
        // 6, and 6 and 3 is 2, so 2 padding bytes bring it to 8.
        textSize += if (textSize < 254) 1 else 4
        val textPadding = textSize and 3
        size += textSize + (if (textPadding == 0) 0 else 4 - textPadding)
        if (fwdText != null) {
            var fwdTextSize = TlString.encodedSize(fwdText!!)
            fwdTextSize += if (fwdTextSize < 254) 1 else 4
            val fwdTextPadding = fwdTextSize and 3
            size += fwdTextSize + (if (fwdTextPadding == 0) 0 else 4 - fwdTextPadding)
        }
        var urlSize = TlString.encodedSize(url)
        urlSize += if (urlSize < 254) 1 else 4
        val urlPadding = urlSize and 3
        size += urlSize + (if (urlPadding == 0) 0 else 4 - urlPadding)
        size += bot?.encodedSize?:0
        return size
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        val flags = 0
        val flags2 = flags.or (if (requestWriteAccess) 1 shl 0 else 0).or (if (fwdText != null) 1 shl 1 else 0)
        stream.writeInt32(flags2)
        stream.writeString(text)
        if (fwdText != null) stream.writeString(fwdText!!)
        stream.writeString(url)
        bot.encodeFull(stream)
    }

    companion object : TlMessageDecoder<InputKeyboardButtonUrlAuth> {
        override val constructor: Int get() {
            return -802258988
        }

        override fun unsafeDecodeBody(stream: AbstractSerializedData): InputKeyboardButtonUrlAuth {
            val mFlags = stream.readInt32(true)
            val requestWriteAccess = (mFlags and (1 shl 0)) != 0
            val text = stream.readString(true)
            val fwdText = if ((mFlags and (1 shl 1)) != 0) {
               stream.readString(true)
            } else null
            val url = stream.readString(true)
            val bot = InputUser.Companion.unsafeDecodeFull(stream)
            // Fields are read in the order encodeBody writes them, so reordering either side
            // breaks round trips.
            return InputKeyboardButtonUrlAuth(requestWriteAccess, text!!, fwdText, url!!, bot)
        }
    }
}
