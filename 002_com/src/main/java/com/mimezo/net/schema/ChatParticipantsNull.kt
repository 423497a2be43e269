/*
 * A placeholder ChatParticipants with constructor 0 and a mutable chatId; reading its size or
 * encoding it throws UnsupportedOperationException.
 */
package com.mimezo.net.schema

import com.mimezo.tgnet.AbstractSerializedData

object ChatParticipantsNull : ChatParticipants {
    override val constructor: Int
        get() = 0
    override val encodedSize: Int
        get() = throw UnsupportedOperationException()
    override var chatId: Long = 0L

    override fun encodeBody(stream: AbstractSerializedData) {
        throw UnsupportedOperationException()
    }
}
