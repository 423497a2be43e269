/*
 * Constructor-only message that acts as both the value and its own decoder: its size is just the
 * constructor int, and decoding reads nothing and returns the same object.
 */
package com.mimezo.net.schema.call

import com.mimezo.net.Tl
import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

object SuccessfulResponse: TlType, TlMessage, TlMessageDecoder<SuccessfulResponse> {
    override val constructor = -0x02fd7013
    override val encodedSize = Tl.intSize

    override fun encodeBody(stream: AbstractSerializedData) {
        // Constructor-only message, no body to write
    }

    override fun unsafeDecodeBody(stream: AbstractSerializedData) =
        SuccessfulResponse

    override fun toString() = "SuccessfulResponse"
}
