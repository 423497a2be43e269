/*
 * Carries a bot's shipping query with no flags word. encodeBody writes queryId, userId, payload
 * and the address in that order, and unsafeDecodeBody reads them back the same way. The address is
 * decoded through PostAddress from its own constructor.
 */
package com.mimezo.net.schema

import com.mimezo.net.Tl
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * A shipping query from a bot's invoice.
 */
data class UpdateBotShippingQuery(
    val queryId: Long,
    val userId: Long,
    val payload: ByteArray,
    val shippingAddress: PostAddress,
) : Update {
    override val constructor: Int get() = Companion.constructor

    /**
     * Constructor 4, two 8-byte ids, the payload's encoded size, then the address including its
     * constructor.
     */
    override val encodedSize: Int
        get() = 4 +
            8 +
            8 +
            Tl.byteString(payload) +
            shippingAddress.encodedSize

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt64(queryId)
        stream.writeInt64(userId)
        stream.writeByteArray(payload)
        shippingAddress.encodeFull(stream)
    }

    companion object : TlMessageDecoder<UpdateBotShippingQuery> {
        override val constructor: Int = -1246823043

        override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateBotShippingQuery {
            val queryId = stream.readInt64(true)
            val userId = stream.readInt64(true)
            val payload = stream.readByteArray(true)
            val shippingAddress = PostAddress.unsafeDecodeFull(stream)
            return UpdateBotShippingQuery(queryId, userId, payload, shippingAddress)
        }
    }
}
