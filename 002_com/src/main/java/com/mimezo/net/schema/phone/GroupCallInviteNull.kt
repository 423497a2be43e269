package com.mimezo.net.schema.phone

import com.mimezo.tgnet.AbstractSerializedData

/**
 * A stateless invite with constructor id zero that cannot be encoded: both encodeBody and
 * encodedSize throw UnsupportedOperationException.
 */
object GroupCallInviteNull : GroupCallInvite {
    override val constructor: Int
        get() = 0x0

    override fun encodeBody(stream: AbstractSerializedData) {
        throw UnsupportedOperationException()
    }

    override val encodedSize: Int get() = throw UnsupportedOperationException()
}
