/*
 * Encodes and decodes a request to end a group call, and reads the reply as Updates. The body is
 * only the InputGroupCall reference.
 */
package com.mimezo.net.schema.phone

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputGroupCall
import com.mimezo.tgnet.AbstractSerializedData
import com.mimezo.net.schema.Updates

data class DiscardGroupCall(
    var call: InputGroupCall
) : TlFunctionSingleton {
    override val constructor: Int get() = Companion.constructor

    override val encodedSize: Int
        get() {
            var size = 0
            size += call.let { it?.encodedSize ?: 0 }
            // These 4 bytes are beyond what encodeBody writes, since the body is just the call
            // reference.
            size += 4
            return size
        }

    override fun encodeBody(stream: AbstractSerializedData) {
        call.encodeFull(stream)
    }

    override fun decodeResponse(stream: AbstractSerializedData): Updates =
        Updates.unsafeDecodeFull(stream)

    companion object : TlMessageDecoder<DiscardGroupCall> {
        override val constructor: Int get() = 2054648117

        override fun unsafeDecodeBody(stream: AbstractSerializedData): DiscardGroupCall {
            // Uses unsafeDecodeFull to mirror the encodeFull call in encodeBody, so the read
            // matches what was written.
            val call = InputGroupCall.unsafeDecodeFull(stream)
            return DiscardGroupCall(call)
        }
    }
}
