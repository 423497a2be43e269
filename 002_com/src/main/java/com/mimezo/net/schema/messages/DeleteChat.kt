/*
 * Models a request that carries only a chat id, written as one 64-bit value, and decodes its reply
 * as Bool. The companion reads that single value back, so encodeBody and unsafeDecodeBody must
 * keep the same field.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Bool
import com.mimezo.tgnet.AbstractSerializedData

class DeleteChat(
    var chatId: Long) : TlFunctionSingleton {

    /**
     * The no-argument form leaves chatId at zero until it is assigned.
     */
    constructor() : this(0L)

    
    override val constructor: Int get() = 1540419152

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt64(chatId)
    }

    /**
     * The 8 is chatId, and the extra 4 is counted on top of what encodeBody writes, matching the
     * other requests here.
     */
    override val encodedSize: Int get() = 4 + 8
    override fun decodeResponse(stream: AbstractSerializedData): Bool = Bool.unsafeDecodeFull(stream)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeleteChat) return false

        if (chatId != other.chatId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = chatId.hashCode()
        return result
    }

    override fun toString(): String {
        return "DeleteChat(chatId=${chatId})"
    }


    companion object : TlMessageDecoder<DeleteChat> {
        override val constructor: Int
            get() = 1540419152

        override fun unsafeDecodeBody(stream: AbstractSerializedData): DeleteChat {
            val chatId = stream.readInt64(true)
            return DeleteChat(chatId)
        }
    }
}
