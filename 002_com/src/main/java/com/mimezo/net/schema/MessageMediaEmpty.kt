/*
 * Represents media with nothing attached as a singleton that is also its own decoder: only the
 * constructor id counts toward the size, the body writes nothing, and decoding reads nothing.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

// Serves as both the message and its own decoder.
object MessageMediaEmpty : MessageMedia, TlMessageDecoder<MessageMediaEmpty> {
        override val encodedSize: Int = 4


    override val constructor: Int get() = 0x3DED6320

    override fun toString(): String = "MessageMediaEmpty"

    override fun encodeBody(stream: AbstractSerializedData) = Unit

    override fun unsafeDecodeBody(stream: AbstractSerializedData): MessageMediaEmpty = MessageMediaEmpty
}
