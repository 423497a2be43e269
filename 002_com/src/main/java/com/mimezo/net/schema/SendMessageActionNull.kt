/*
 * A SendMessageAction object with constructor id 0 that cannot be serialized: encodeBody and
 * encodedSize both throw UnsupportedOperationException.
 */
package com.mimezo.net.schema

import com.mimezo.tgnet.AbstractSerializedData

public object SendMessageActionNull : SendMessageAction {
    override fun encodeBody(stream: AbstractSerializedData): Unit = throw UnsupportedOperationException()

    override val encodedSize: Int get() = throw UnsupportedOperationException()

    override val constructor: Int
        get() = 0
}
