/*
 * Holds the label and start parameter of the button that sends an inline bot's user to the bot's
 * private chat. It encodes and decodes this as a constructor id followed by two strings.
 */
package com.mimezo.net.schema

import com.mimezo.net.Tl
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

/**
 * The button that lets an inline bot's user open the bot's private chat.
 */
data class InlineBotSwitchPM(
    val text: String,
    val startParam: String,
) : TlType {
    override val constructor: Int get() = Companion.constructor

    /**
     * Four bytes for the constructor id, plus the encoded size of each string; this must equal
     * what encodeBody writes.
     */
    override val encodedSize: Int
        get() = 4 +
            Tl.bytesEncodedSize(text) +
            Tl.bytesEncodedSize(startParam)

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(text)
        stream.writeString(startParam)
    }

    companion object : TlMessageDecoder<InlineBotSwitchPM> {
        override val constructor: Int = 1008755359

        override fun unsafeDecodeBody(stream: AbstractSerializedData): InlineBotSwitchPM {
            // Reads the strings in the order encodeBody writes them: text first, then startParam.
            val text = stream.readString(true)
            val startParam = stream.readString(true)
            return InlineBotSwitchPM(text, startParam)
        }
    }
}
