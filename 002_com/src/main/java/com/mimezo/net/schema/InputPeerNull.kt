/*
 * Represents an empty peer with constructor id 0 that cannot be serialized: both the size and the
 * encoding throw UnsupportedOperationException.
 */
package com.mimezo.net.schema

import com.mimezo.tgnet.AbstractSerializedData

object InputPeerNull : InputPeer {
    override val constructor: Int
        get() = 0
    
    override val encodedSize: Int
        get() = throw UnsupportedOperationException()
    
    override fun encodeBody(stream: AbstractSerializedData): Unit = throw UnsupportedOperationException()
}
