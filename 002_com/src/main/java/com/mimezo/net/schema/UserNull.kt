/*
 * Supplies a single shared User whose constructor is 0. Reading its size or encoding it throws
 * UnsupportedOperationException.
 */
package com.mimezo.net.schema

import com.mimezo.tgnet.AbstractSerializedData

public object UserNull : User {
    override var id: Long = 0L

    override val constructor: Int
        get() = 0

    override val encodedSize: Int
        get() = throw UnsupportedOperationException()

    override fun encodeBody(stream: AbstractSerializedData) {
        throw UnsupportedOperationException()
    }
}
