/*
 * Placeholder reason with constructor 0, which the DisconnectReason decoder rejects; reading its
 * size or encoding it throws UnsupportedOperationException.
 */
package com.mimezo.net.schema.call

import com.mimezo.tgnet.AbstractSerializedData

object DisconnectReasonNull : DisconnectReason {
    override val constructor: Int = 0

    override val encodedSize: Int get() = throw UnsupportedOperationException()

    override fun encodeBody(stream: AbstractSerializedData) {
        throw UnsupportedOperationException()
    }
}
