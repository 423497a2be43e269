/*
 * Builds a request that sends a channel followed by a username string, predicts its encoded size,
 * and reads the reply as Bool. The companion decodes the channel and then the string, matching
 * encodeBody's order. It throws NullPointerException if readString returns null.
 */
package com.mimezo.net.schema.channels

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.InputChannel
import com.mimezo.net.schema.InputChannelNull
import com.mimezo.tgnet.AbstractSerializedData

data class UpdateUsername(
    var channel: InputChannel = InputChannelNull,
    var username: String = "",

    ) : TlFunctionSingleton {
    override val constructor: Int get() = 0x3514b3de

    override fun encodeBody(stream: AbstractSerializedData) {
        channel.encodeFull(stream)
        stream.writeString(username)
    }

    override val encodedSize: Int get() {
        // Four bytes are for the constructor id.
        var size = 4
        size += channel?.encodedSize ?: 0
        // string bytes plus length prefix and padding
        var usernameSize = TlString.encodedSize(username)
        // The length prefix counts as 1 byte below 254 and as 4 bytes otherwise, and the total is
        // then rounded up to a multiple of 4. For example, a value of 5 from TlString.encodedSize
        // becomes 6 and then 8.
        usernameSize += if (usernameSize < 254) 1 else 4
        val remainder = usernameSize and 3
        if (remainder != 0) {
            usernameSize += 4 - remainder
        }
        size += usernameSize
        return size
    }

    override fun decodeResponse(stream: AbstractSerializedData): Bool {
        return Bool.unsafeDecodeFull(stream)
    }

    companion object : TlMessageDecoder<UpdateUsername> {
        override val constructor: Int get() = 0x3514b3de

        override fun unsafeDecodeBody(stream: AbstractSerializedData) =
            UpdateUsername(channel = InputChannel.unsafeDecodeFull(stream), username = stream.readString(true)!!)
    }
}
