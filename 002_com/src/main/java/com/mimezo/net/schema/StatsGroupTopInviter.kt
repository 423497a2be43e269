/*
 * Carries a user id and an invitation count as a fixed-size binary record; the companion decoder
 * reads userId then invitations, mirroring the write order in encodeBody.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

data class StatsGroupTopInviter(
    /**
     * [int64]
     */
    val userId: Long,
    /**
     * [int]
     */
    val invitations: Int,
) : TlType, TlMessage {
    /**
     * Counts 4 bytes of constructor id plus 8 for userId and 4 for invitations: 4+8+4=16.
     */
    override val encodedSize: Int
        get() = 16

    override val constructor: Int
        get() = 1398765469

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt64(userId)
        stream.writeInt32(invitations)
    }

    companion object : TlMessageDecoder<StatsGroupTopInviter> {
        override fun unsafeDecodeBody(stream: AbstractSerializedData) = StatsGroupTopInviter(
            userId = stream.readInt64(true),
            invitations = stream.readInt32(true),
        )

        override val constructor: Int get() = 1398765469
    }
}
