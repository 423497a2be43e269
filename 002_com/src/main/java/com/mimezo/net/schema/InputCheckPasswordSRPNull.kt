/*
 * A variant that cannot be serialized. Reading its size or encoding it throws
 * UnsupportedOperationException, and its constructor is 0.
 */
package com.mimezo.net.schema

import com.mimezo.tgnet.AbstractSerializedData

object InputCheckPasswordSRPNull: InputCheckPasswordSRP {

    override val encodedSize: Int get() = throw UnsupportedOperationException()

    override val constructor: Int = 0

    override fun encodeBody(stream: AbstractSerializedData) {
        throw UnsupportedOperationException()
    }
}
