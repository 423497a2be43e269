/*
 * Builds a request that carries a channel and a seconds count, and reads its reply as Updates. The
 * companion rebuilds the request by reading the channel and then the seconds, in the same order
 * encodeBody writes them.
 */
package com.mimezo.net.schema.channels

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputChannel
import com.mimezo.net.schema.InputChannelNull
import com.mimezo.tgnet.AbstractSerializedData
import com.mimezo.net.schema.Updates

/**
 * Request whose response decodes as Updates.
 */
data class ToggleSlowMode(
    var channel: InputChannel = InputChannelNull,
    var seconds: Int = 0,

    ) : TlFunctionSingleton {
    /**
     * The hex literal is too large for Int, so Kotlin makes it a Long. toInt keeps the low 32
     * bits, and the companion repeats the same value.
     */
    override val constructor: Int get() = 0xedd49ef0.toInt()

    override fun encodeBody(stream: AbstractSerializedData) {
        channel.encodeFull(stream)
        stream.writeInt32(seconds)
    }

    override val encodedSize: Int get() {
        // Eight bytes cover the four-byte constructor id and the four-byte seconds value. The
        // channel's own size is then added.
        var size = 8
        size += channel?.encodedSize ?: 0
        return size
    }

    override fun decodeResponse(stream: AbstractSerializedData): Updates {
        return Updates.unsafeDecodeFull(stream)
    }

    companion object : TlMessageDecoder<ToggleSlowMode> {
        override val constructor: Int get() = 0xedd49ef0.toInt()

        override fun unsafeDecodeBody(stream: AbstractSerializedData) =
            ToggleSlowMode(channel = InputChannel.unsafeDecodeFull(stream), seconds = stream.readInt32(true))
    }
}
