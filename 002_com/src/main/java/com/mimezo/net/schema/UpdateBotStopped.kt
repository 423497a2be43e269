/*
 * Carries a user's stop or restart of a bot as four fixed-order fields. The stopped state is a
 * boxed Bool object written with its own constructor, so it is decoded through Bool rather than
 * read as a raw integer.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * An update that a user stopped or restarted a bot.
 */
data class UpdateBotStopped(
    val userId: Long,
    val date: Int,
    val stopped: Bool,
    val qts: Int,
) : Update {
    override val constructor: Int get() = Companion.constructor

    /**
     * Constructor, userId, date, the Bool's size and qts: 4 + 8 + 4 + Bool + 4.
     */
    override val encodedSize: Int
        get() = 4 +
            8 +
            4 +
            stopped.encodedSize +
            4

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt64(userId)
        stream.writeInt32(date)
        stopped.encodeFull(stream)
        stream.writeInt32(qts)
    }

    companion object : TlMessageDecoder<UpdateBotStopped> {
        override val constructor: Int = -997782967

        override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateBotStopped {
            val userId = stream.readInt64(true)
            val date = stream.readInt32(true)
            val stopped = Bool.unsafeDecodeFull(stream)
            val qts = stream.readInt32(true)
            return UpdateBotStopped(userId, date, stopped, qts)
        }
    }
}
