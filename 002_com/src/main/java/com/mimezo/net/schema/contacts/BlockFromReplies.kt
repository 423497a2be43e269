/*
 * Encodes a request as a bit-flag word for three booleans followed by a message id, and decodes
 * its reply as Updates. encodeBody and the companion decoder mirror each other, so field order and
 * bit positions must change together.
 */
package com.mimezo.net.schema.contacts

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData
import com.mimezo.net.schema.Updates

data class BlockFromReplies(
    val deleteMessage: Boolean,
    val deleteHistory: Boolean,
    val reportSpam: Boolean,
    val msgId: Int,
) : TlFunctionSingleton {
    override val constructor: Int get() = 698914348
    override val encodedSize: Int get() = 12

    override fun encodeBody(stream: AbstractSerializedData) {
        // Flags use bits 1, 2 and 4; for example, deleteMessage plus reportSpam gives 1 or 4 = 5.
        stream.writeInt32((if (deleteMessage) 1 else 0) or (if (deleteHistory) 2 else 0) or (if (reportSpam) 4 else 0))
        stream.writeInt32(msgId)
    }

    override fun decodeResponse(stream: AbstractSerializedData): Updates = Updates.unsafeDecodeFull(stream)

    companion object : TlMessageDecoder<BlockFromReplies> {
        override val constructor: Int get() = 698914348
        override fun unsafeDecodeBody(stream: AbstractSerializedData): BlockFromReplies {
            // Each boolean comes from masking its own bit, so any other bits set in the word are
            // ignored.
            val flags0 = stream.readInt32(true)
            return BlockFromReplies(
                deleteMessage = (flags0 and 1) != 0,
                deleteHistory = (flags0 and 2) != 0,
                reportSpam = (flags0 and 4) != 0,
                msgId = stream.readInt32(true),
            )
        }
    }
}
