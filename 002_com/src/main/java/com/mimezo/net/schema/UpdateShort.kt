/*
 * Wraps one nested update together with a date. Decoding reads the nested update through
 * Update.unsafeDecodeFull and then the date, in the same order that encodeBody writes them.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class UpdateShort(
    var update: Update,
    var date: Int,
) : Updates {
    companion object : TlMessageDecoder<UpdateShort> {
        override val constructor: Int
            get() = 2027216577

        override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateShort {
            val update = Update.unsafeDecodeFull(stream)
            val date = stream.readInt32(true)
            return UpdateShort(update, date)
        }
    }

    override val constructor: Int
        get() = 2027216577

    override fun encodeBody(stream: AbstractSerializedData) {
        update.encodeFull(stream)
        stream.writeInt32(date)
    }

    /**
     * The nested update's own size, plus 4 for this constructor and 4 for the date.
     */
    override val encodedSize: Int
        get() = 0 +
            (update?.encodedSize ?: 0) +
            8
}
