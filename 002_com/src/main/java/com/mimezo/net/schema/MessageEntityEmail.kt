/*
 * Models an email message entity over an offset/length span, with a body of two 32-bit integers.
 * The companion object reads them back in the same order and supplies the constructor number that
 * instances return.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class MessageEntityEmail(
    override var offset: Int,
    override var length: Int,
): MessageEntity {
    override val constructor: Int
        get() = MessageEntityEmail.constructor
    /**
     * Twelve is four bytes more than the eight bytes encodeBody writes for offset and length.
     */
    override val encodedSize: Int
        get() = 12
    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(offset)
        stream.writeInt32(length)
    }

    companion object: TlMessageDecoder<MessageEntityEmail> {
        override val constructor: Int
            get() = 1692693954
        /**
         * Reads offset before length, matching encodeBody; reversing either method would swap the
         * two fields.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): MessageEntityEmail {
            val offset = stream.readInt32(true)
            val length = stream.readInt32(true)
            return MessageEntityEmail(offset, length)
        }
    }
}
