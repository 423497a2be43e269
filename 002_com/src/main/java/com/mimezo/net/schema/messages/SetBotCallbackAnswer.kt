/*
 * Serializes and parses a function call whose reply is decoded as a Bool, carrying alert, queryId,
 * optional message and url, and cacheTime. A leading flags word holds alert as bit 2 and marks
 * message and url as present with bits 1 and 4. The companion decoder and encodeBody must keep
 * these bits and the field order flags, queryId, message, url, cacheTime in step, and encodedSize
 * must count exactly the bytes those steps produce.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.schema.Bool
import com.mimezo.tgnet.AbstractSerializedData

data class SetBotCallbackAnswer(
    var alert: Boolean,
    var queryId: Long,
    var message: String?,
    var url: String?,
    var cacheTime: Int
) : TlFunctionSingleton {
    companion object : TlMessageDecoder<SetBotCallbackAnswer> {
        override val constructor: Int
            get() = -712043766

        override fun unsafeDecodeBody(stream: AbstractSerializedData): SetBotCallbackAnswer {
            val bitMask = stream.readInt32(true)
            val flagAlert = (bitMask and 2) != 0
            val flagHasMessage = (bitMask and 1) != 0
            val flagHasUrl = (bitMask and 4) != 0
            val queryId = stream.readInt64(true)
            // An optional string is read only when its bit is set, so a clear bit leaves the field
            // null and consumes no bytes.
            val message = if (flagHasMessage) stream.readString(true) else null
            val url = if (flagHasUrl) stream.readString(true) else null
            val cacheTime = stream.readInt32(true)
            return SetBotCallbackAnswer(flagAlert, queryId, message, url, cacheTime)
        }
    }

    override fun decodeResponse(stream: AbstractSerializedData): Bool {
        return Bool.unsafeDecodeFull(stream)
    }

    override val constructor: Int get() = -712043766
    override val encodedSize: Int
        get() = 4 + 4 + 8 + (message?.let { stringSize(it) } ?: 0) + (url?.let { stringSize(it) } ?: 0) + 4

    // Encoded size of a TL string: length prefix plus padding
    private fun stringSize(value: String): Int {
        var size = TlString.encodedSize(value)
        // Example: a 5-byte body gets a 1-byte prefix for 6, then rest 2 adds 2 padding bytes for
        // 8; a 254-byte body gets a 4-byte prefix for 258, padded to 260.
        size += if (size < 254) 1 else 4
        val rest = size and 3
        return size + if (rest == 0) 0 else 4 - rest
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        val hasMessage = message != null
        val hasUrl = url != null
        val flags = (if (alert) 2 else 0) or
            (if (hasMessage) 1 else 0) or
            (if (hasUrl) 4 else 0)
        stream.writeInt32(flags)
        stream.writeInt64(queryId)
        if (hasMessage) stream.writeString(message!!)
        if (hasUrl) stream.writeString(url!!)
        stream.writeInt32(cacheTime)
    }
}
