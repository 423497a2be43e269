/*
 * Builds the inline bot query: a flags word first, then bot, peer, the optional geo point and the
 * two strings. decodeResponse reads the reply as BotResults, and the companion reads a request
 * back in the write order.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.Tl
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputGeoPoint
import com.mimezo.net.schema.InputPeer
import com.mimezo.net.schema.InputUser
import com.mimezo.tgnet.AbstractSerializedData

/**
 * messages.getInlineBotResults: asks an inline bot for results; bit 0 of the flags marks the
 * optional geoPoint. The reply is a BotResults.
 */
data class GetInlineBotResults(
    var bot: InputUser,
    var peer: InputPeer,
    var geoPoint: InputGeoPoint?,
    var query: String,
    var offset: String,
) : TlFunctionSingleton {
    override val constructor: Int
        get() = GetInlineBotResults.constructor

    // constructor(4) + flags(4)
    override val encodedSize: Int
        get() = 8 + bot.encodedSize + peer.encodedSize + (geoPoint?.encodedSize ?: 0) +
            Tl.bytesEncodedSize(query) + Tl.bytesEncodedSize(offset)

    override fun encodeBody(stream: AbstractSerializedData) {
        // Copying the var into a local lets the null check and the write below see one value,
        // since the property could change between reads.
        val geoPoint = geoPoint
        stream.writeInt32(if (geoPoint != null) 1 else 0)
        bot.encodeFull(stream)
        peer.encodeFull(stream)
        geoPoint?.encodeFull(stream)
        stream.writeString(query)
        stream.writeString(offset)
    }

    override fun decodeResponse(stream: AbstractSerializedData): BotResults = BotResults.unsafeDecodeFull(stream)

    companion object : TlMessageDecoder<GetInlineBotResults> {
        override val constructor: Int = 1364105629

        override fun unsafeDecodeBody(stream: AbstractSerializedData): GetInlineBotResults {
            val flags = stream.readInt32(true)
            val bot = InputUser.unsafeDecodeFull(stream)
            val peer = InputPeer.unsafeDecodeFull(stream)
            // The infix and binds tighter than !=, so this tests (flags and 1) != 0.
            val geoPoint = if (flags and 1 != 0) InputGeoPoint.unsafeDecodeFull(stream) else null
            // query is read before offset because Kotlin evaluates arguments left to right,
            // matching their write order.
            return GetInlineBotResults(bot, peer, geoPoint, stream.readString(true), stream.readString(true))
        }
    }
}
