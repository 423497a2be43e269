/*
 * Builds a chat-migration request that carries one 64-bit chat id and decodes its reply as
 * Updates; encodedSize 12 is the 4-byte constructor plus the 8-byte id.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData
import com.mimezo.net.schema.Updates

data class MigrateChat(var chatId: Long = 0) : TlFunctionSingleton {
    override val constructor: Int
        get() = -1568189671

    // constructor and chat id
    override val encodedSize: Int
        get() = 12

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt64(chatId)
    }

    override fun decodeResponse(stream: AbstractSerializedData): Updates =
        Updates.unsafeDecodeFull(stream)

    companion object : TlMessageDecoder<MigrateChat> {
        override val constructor: Int = -1568189671

        // Reads back exactly the single int64 that encodeBody writes.
        override fun unsafeDecodeBody(stream: AbstractSerializedData) =
            MigrateChat(chatId = stream.readInt64(true))
    }
}
