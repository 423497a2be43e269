package com.mimezo.net

import com.mimezo.tgnet.AbstractSerializedData

/**
 * A schema object: its constructor id, then its body. encodedSize counts both.
 */
interface TlMessage : TlMessageEncoder {
    val constructor: Int

    fun encodeBody(stream: AbstractSerializedData)

    override fun encodeFull(stream: AbstractSerializedData) {
        stream.writeInt32(constructor)
        encodeBody(stream)
    }
}
