package com.mimezo.net

import com.mimezo.tgnet.AbstractSerializedData
import java.io.IOException

interface TlMessageDecoder: TlDecoder{

    override fun unsafeDecodeFull_qim9Vi0(
        constructor: Int,
        stream: AbstractSerializedData
    ): TlMessage{
        // A decoder handles exactly one constructor. Any other id is rejected before the body is
        // read.
        if(constructor != this.constructor){
            throw UnknownConstructor(constructor)
        }
        return unsafeDecodeBody(stream)
    }

    /**
     * Narrows the return type to TlMessage. The constructor is still read first.
     */
    override fun unsafeDecodeFull(stream: AbstractSerializedData): TlMessage {
        return unsafeDecodeFull_qim9Vi0(stream.readInt32(true), stream)
    }

    @Throws(UnknownConstructor::class, IOException::class)
    fun unsafeDecodeBody(stream: AbstractSerializedData): TlMessage

    val constructor: Int
}
