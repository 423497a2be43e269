/*
 * Placeholder authorization with constructor 0 that cannot be sized or encoded: both operations
 * throw UnsupportedOperationException.
 */
package com.mimezo.net.schema.auth

import com.mimezo.tgnet.AbstractSerializedData

object AuthorizationNull : Authorization {
    override val constructor: Int
        get() = 0
    override val encodedSize: Int
        get() = throw UnsupportedOperationException()

    override fun encodeBody(stream: AbstractSerializedData) {
        throw UnsupportedOperationException()
    }
}
