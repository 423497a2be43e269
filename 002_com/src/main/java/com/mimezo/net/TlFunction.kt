/*
 * An RPC function message that decodes its server response from a stream.
 */
package com.mimezo.net

import com.mimezo.tgnet.AbstractSerializedData
import java.io.IOException

interface TlFunction: TlMessage{

    @Throws(UnknownConstructor::class, IOException::class)
    fun decodeResponseRaw(stream: AbstractSerializedData): TlMessage
}
