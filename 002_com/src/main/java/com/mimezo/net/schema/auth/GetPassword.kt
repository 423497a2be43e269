/*
 * A request object with no parameters that serializes to only its 4-byte constructor id and
 * expects a Bool in reply.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Bool
import com.mimezo.tgnet.AbstractSerializedData

object GetPassword : TlFunctionSingleton, TlMessageDecoder<GetPassword> {

    override val constructor: Int get() {
        return 712489249
    }

    override val encodedSize: Int get() {
        return 4
    }

    override fun encodeBody(stream: AbstractSerializedData) { // Nothing
    }

    override fun decodeResponse(stream: AbstractSerializedData): Bool {
        return Bool.unsafeDecodeFull(stream)
    }

    /**
     * With no body to read, decoding returns this same singleton, so any decoded request equals
     * GetPassword itself.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): GetPassword {
        return GetPassword
    }

    override fun toString(): String {
        return "GetPassword"
    }
}
