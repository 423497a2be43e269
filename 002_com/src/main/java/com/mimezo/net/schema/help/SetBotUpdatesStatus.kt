/*
 * Encodes a request carrying a pending-updates count and a message string, reports its size in
 * bytes, and decodes the same fields back through the companion, which reads them in the order
 * encodeBody writes them; the reply to this request is read as a Bool.
 */
package com.mimezo.net.schema.help

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.schema.Bool
import com.mimezo.tgnet.AbstractSerializedData

data class SetBotUpdatesStatus(
    var pendingUpdatesCount: Int,
    var message: String,
) : TlFunctionSingleton {
    override val encodedSize: Int get() {
    var size = 8
    // length prefix takes one byte below 254 and four bytes otherwise
    var messageSize = TlString.encodedSize(message)
    // Example: if TlString.encodedSize returns 5, the 1-byte prefix makes 6, and 2 padding bytes
    // round it to 8, so the total is 16.
    messageSize += if (messageSize < 254) 1 else 4
    val messageRemainder = messageSize and 3
    size += messageSize + (if (messageRemainder == 0) 0 else 4 - messageRemainder)
    return size
}

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(pendingUpdatesCount)
        stream.writeString(message)
        }

    override fun decodeResponse(stream: AbstractSerializedData): Bool = com.mimezo.net.schema.Bool.unsafeDecodeFull(stream)

    override val constructor: Int
        get() = -333262899


    companion object : TlMessageDecoder<SetBotUpdatesStatus> {

        override val constructor: Int
            get() = -333262899
        override fun unsafeDecodeBody(stream: AbstractSerializedData) : SetBotUpdatesStatus  {
        val pendingUpdatesCount = stream.readInt32(true)
    val message = stream.readString(true)

    return SetBotUpdatesStatus(pendingUpdatesCount, message!!)
    }
    }
}
