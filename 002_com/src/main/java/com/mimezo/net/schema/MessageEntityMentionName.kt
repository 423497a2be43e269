/*
 * Models a mention entity that also carries a 64-bit userId, so its body is offset, length, then
 * userId. The companion object decodes those three fields in that same order and holds the
 * constructor number that instances report.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class MessageEntityMentionName(
    override var offset: Int,
    override var length: Int,
    var userId: Long,
): MessageEntity {
    override val constructor: Int
        get() = MessageEntityMentionName.constructor
    /**
     * 20 is four bytes more than the 16 bytes encodeBody writes, from 4 + 4 for the two Int32
     * fields plus 8 for userId.
     */
    override val encodedSize: Int
        get() = 20
    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(offset)
        stream.writeInt32(length)
        stream.writeInt64(userId)
    }

    companion object: TlMessageDecoder<MessageEntityMentionName> {
        override val constructor: Int
            get() = -595914432
        override fun unsafeDecodeBody(stream: AbstractSerializedData): MessageEntityMentionName {
            val offset = stream.readInt32(true)
            val length = stream.readInt32(true)
            // userId is read last and as 64 bits, matching writeInt64 in encodeBody.
            val userId = stream.readInt64(true)
            return MessageEntityMentionName(offset, length, userId)
        }
    }
}
