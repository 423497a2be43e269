/*
 * Declares the common type for update containers, plus a decoder that takes a constructor id
 * already read from the stream, picks the matching class and lets it decode the rest of the body.
 * An id not listed throws UnknownConstructor with an empty expected list.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

interface Updates : TlType, TlMessage {
    companion object : TlDecoder<Updates> {
        override fun unsafeDecodeFull(
            constructorId: UInt,
            stream: AbstractSerializedData
        ): Updates {
            // Ids are matched as signed Int, so ids above Int.MAX_VALUE appear here as negative
            // literals.
            return when (constructorId.toInt()) {
                1957577280 -> UpdatesItem.unsafeDecodeBody(stream)
                1918567619 -> UpdatesCombined.unsafeDecodeBody(stream)
                826001400 -> UpdateShortMessage.unsafeDecodeBody(stream)
                1299050149 -> UpdateShortChatMessage.unsafeDecodeBody(stream)
                2027216577 -> UpdateShort.unsafeDecodeBody(stream)
                -1877614335 -> UpdateShortSentMessage.unsafeDecodeBody(stream)
                -484987010 -> UpdatesTooLong.unsafeDecodeBody(stream)
                else -> throw UnknownConstructor(constructorId, intArrayOf())
            }
        }
    }
}
