/*
 * Encodes a call with no arguments, so one shared object serves as both the call and its own
 * decoder, and the reply is decoded as a Bool.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Bool
import com.mimezo.tgnet.AbstractSerializedData

object RequestKyc : TlFunctionSingleton, TlMessageDecoder<RequestKyc> {
    /**
     * Only the 4-byte constructor id is counted, since the body is empty.
     */
    override val encodedSize: Int
        get() = 4

    override val constructor: Int
        get() = 0xa1ef9dfd.toInt()

    override fun encodeBody(stream: AbstractSerializedData) {}

    override fun decodeResponse(stream: AbstractSerializedData): Bool {
        return Bool.unsafeDecodeFull(stream)
    }

    /**
     * There is nothing to read, so decoding returns this same singleton.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): RequestKyc {
        return this
    }

    override fun toString(): String {
        return "RequestKyc"
    }
}
