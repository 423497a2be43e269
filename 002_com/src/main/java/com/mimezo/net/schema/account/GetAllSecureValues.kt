/*
 * Describes a request with no parameters whose reply is a vector of SecureValue records. Encoding
 * writes only the constructor id, and decoding the request yields the same singleton.
 * decodeResponse checks the vector header id, reads a count, then decodes that many SecureValue
 * items in stream order.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.SecureValue
import com.mimezo.net.vector.TlVector
import com.mimezo.tgnet.AbstractSerializedData

/**
 * account.getAllSecureValues
 */
data object GetAllSecureValues : TlFunctionSingleton, TlMessageDecoder<GetAllSecureValues> {
    override val constructor: Int
        get() = -1299661699

    /**
     * A zero or negative count skips the loop and returns an empty vector. A wrong header id
     * throws before any element is read.
     */
    override fun decodeResponse(stream: AbstractSerializedData): TlVector<SecureValue> {
        // Vector header, then the element count
        val id = stream.readInt32(true)
        if (id != 481674261) {
            throw UnknownConstructor(id.toUInt(), intArrayOf())
        }
        val count = stream.readInt32(true)
        val values = TlVector<SecureValue>(0)
        for (i in 0 until count) {
            values.add(SecureValue.unsafeDecodeFull(stream))
        }
        return values
    }

    override val encodedSize: Int
        get() = 4

    override fun unsafeDecodeBody(stream: AbstractSerializedData): GetAllSecureValues = GetAllSecureValues

    override fun encodeBody(stream: AbstractSerializedData) = Unit
}
