/*
 * Lets a function decode its response by implementing only decodeResponse, because
 * decodeResponseRaw forwards to it with the same stream.
 */
package com.mimezo.net

import com.mimezo.tgnet.AbstractSerializedData
import java.io.IOException

interface TlFunctionSingleton: TlFunction {
    @Throws(UnknownConstructor::class, IOException::class)
    fun decodeResponse(stream: AbstractSerializedData): TlMessage

    @Throws(UnknownConstructor::class, IOException::class)
    override fun decodeResponseRaw(stream: AbstractSerializedData): TlMessage {
        return decodeResponse(stream)
    }
}
