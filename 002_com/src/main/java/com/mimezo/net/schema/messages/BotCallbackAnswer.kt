/*
 * Holds a bot's answer to a callback query and converts it to and from the wire form. That form is
 * a flags word for the three booleans and the optional strings, then each present string, then the
 * cache time. The encoder and the companion decoder walk the fields in the same order.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.Tl
import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

class BotCallbackAnswer(
    var alert: Boolean,
    var hasUrl: Boolean,
    var nativeUi: Boolean,
    var message: String?,
    var url: String?,
    var cacheTime: Int
) : TlType, TlMessage {

    override val encodedSize: Int
        get() {
            // flags
            var size = 4

            size += nullableStringSize(message)
            // constructor id
            size += 4

            size += nullableStringSize(url)
            // cacheTime
            size += 4

            return size
        }

    // Encoded size of an optional string: length prefix, bytes and trailing bytes
    private fun nullableStringSize(value: String?): Int {
        // A null string adds nothing, because encodeBody writes no bytes for it.
        if (value == null) return 0
        var size = TlString.encodedSize(value)
        // Sizes below 254 take a one-byte prefix and larger ones take four. For example, a
        // measured size of 5 becomes 6, and padding of 2 rounds it to 8.
        size += if (size < 254) 1 else 4
        val padding = size and 3
        return size + if (padding == 0) 0 else 4 - padding
    }

    override fun encodeBody(stream: AbstractSerializedData) = with(Tl) {
        // The local copies let the null checks smart-cast, so the flag bits and the writes below
        // see the same values.
        val message = message
        val url = url
        // Bits 1, 3 and 4 carry the booleans. Bit 0 marks message and bit 2 marks url, and the
        // decoder tests these bits before reading each string.
        stream.writeInt32(
            (if (alert) 1 shl 1 else 0) or
            (if (hasUrl) 1 shl 3 else 0) or
            (if (nativeUi) 1 shl 4 else 0) or
            (if (message != null) 1 or 1 shl 0 else 0) or
            (if (url != null) 1 or 1 shl 2 else 0))
        
        if (message != null) stream.writeString(message)
        if (url != null) stream.writeString(url)
        stream.writeInt32(cacheTime)
    }

    companion object : TlMessageDecoder<BotCallbackAnswer> {

        override fun unsafeDecodeBody(stream: AbstractSerializedData): BotCallbackAnswer {
            // The flags must be read first because they decide which optional strings follow on
            // the stream.
            val flags = stream.readInt32(true)

            return with(Tl) {
                // Arguments are evaluated in written order, so message, url and cacheTime are read
                // in the order encodeBody writes them.
                BotCallbackAnswer(alert = (flags and (1 shl 1)) != 0,hasUrl = (flags and (1 shl 3)) != 0,nativeUi = (flags and (1 shl 4)) != 0,
                    message =if ((flags and (1 shl 0)) != 0) stream.readString(true) else null,
                    url =if ((flags and (1 shl 2)) != 0) stream.readString(true) else null,
                    cacheTime = stream.readInt32(true))
            }
        }

        override val constructor: Int = 0x36585ea4.toInt()
    }

    override fun equals(other: Any?): Boolean = other is BotCallbackAnswer
            && alert == other.alert
            && hasUrl == other.hasUrl
            && nativeUi == other.nativeUi
            && message == other.message
            && url == other.url
            && cacheTime == other.cacheTime

    override val constructor: Int = 0x36585ea4.toInt()

    override fun hashCode(): Int {
        var result = alert.hashCode()
        result = 31 * result + hasUrl.hashCode()
        result = 31 * result + nativeUi.hashCode()
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + cacheTime
        return result
    }

    override fun toString(): String {
        return "BotCallbackAnswer(alert=$alert, hasUrl=$hasUrl, nativeUi=$nativeUi, message=$message, url=$url, cacheTime=$cacheTime)"
    }
}
