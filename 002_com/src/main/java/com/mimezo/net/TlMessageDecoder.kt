/*
 * Decodes one fixed message type. The constructor read from the stream must equal this decoder's
 * constructor before unsafeDecodeBody reads the rest.
 */
package com.mimezo.net

import com.mimezo.tgnet.AbstractSerializedData
import java.io.IOException

interface TlMessageDecoder<T : TlMessage>: TlDecoder<T>{

    override fun unsafeDecodeFull(
        constructor: UInt,
        stream: AbstractSerializedData
    ): T{
        // Converting back to Int keeps the same bits, so constructors above 0x7FFFFFFF still
        // match. A mismatch throws with an empty expected list.
        if(constructor.toInt() != this.constructor){
            throw UnknownConstructor(constructor)
        }
        return unsafeDecodeBody(stream)
    }

    /**
     * Narrows the return type to T. The constructor is still read first.
     */
    override fun unsafeDecodeFull(stream: AbstractSerializedData): T {
        return unsafeDecodeFull(stream.readInt32(true).toUInt(), stream)
    }

    @Throws(UnknownConstructor::class, IOException::class)
    fun unsafeDecodeBody(stream: AbstractSerializedData): T

    val constructor: Int
}
