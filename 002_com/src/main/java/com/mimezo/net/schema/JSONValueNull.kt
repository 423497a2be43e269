/*
 * A JSON value with constructor 0 that cannot be written: encoding its body or asking for its size
 * throws UnsupportedOperationException.
 */
package com.mimezo.net.schema

import com.mimezo.tgnet.AbstractSerializedData

object JSONValueNull : JSONValue {
    override val constructor: Int = 0x00000000
    override fun encodeBody(stream: AbstractSerializedData) = throw UnsupportedOperationException()
    override val encodedSize: Int get() = throw UnsupportedOperationException()
}
