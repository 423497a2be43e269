/*
 * A filter with constructor id 0 that cannot be encoded, because both encodeBody and encodedSize
 * throw UnsupportedOperationException.
 */
package com.mimezo.net.schema

import com.mimezo.tgnet.AbstractSerializedData

object ChannelParticipantsFilterNull : ChannelParticipantsFilter {
    override fun encodeBody(stream: AbstractSerializedData) {
        throw UnsupportedOperationException()
    }

    override val encodedSize: Int
        get() = throw UnsupportedOperationException()

    override val constructor: Int = 0
}
