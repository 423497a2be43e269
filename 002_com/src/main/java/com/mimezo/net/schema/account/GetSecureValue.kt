/*
 * Wraps a list of secure value types in a request whose body is a vector: header id, element
 * count, then each type written in full. The companion reads that layout back and rejects any
 * other header id. decodeResponse reads the reply as a vector of SecureValue in the same header,
 * count, items shape.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.SecureValue
import com.mimezo.net.schema.SecureValueType
import com.mimezo.net.vector.TlVector
import com.mimezo.tgnet.AbstractSerializedData

/**
 * account.getSecureValue
 */
data class GetSecureValue(
    private var types: ArrayList<TlMessage>,
) : TlFunctionSingleton {
    override val constructor: Int
        get() = 1936088002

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

    /**
     * Four bytes for the constructor id and eight for the vector header and count, plus each
     * type's own encoded size.
     */
    override val encodedSize: Int
        get() = 4 + 8 + types.sumOf { it.encodedSize }

    override fun encodeBody(stream: AbstractSerializedData) {
        // Writes the same header id that unsafeDecodeBody requires, so encoding and decoding stay
        // in step.
        stream.writeInt32(481674261)
        stream.writeInt32(types.size)
        for (type in types) {
            type.encodeFull(stream)
        }
    }

    companion object : TlMessageDecoder<GetSecureValue> {
        override val constructor: Int
            get() = 1936088002

        override fun unsafeDecodeBody(stream: AbstractSerializedData): GetSecureValue {
            val id = stream.readInt32(true)
            if (id != 481674261) {
                throw UnknownConstructor(id.toUInt(), intArrayOf(481674261))
            }
            val count = stream.readInt32(true)
            val types = ArrayList<TlMessage>()
            for (i in 0 until count) {
                // Each element is decoded through SecureValueType and stored as a TlMessage to fit
                // the list's element type.
                types.add(SecureValueType.unsafeDecodeFull(stream) as TlMessage)
            }
            return GetSecureValue(types = types)
        }
    }
}
