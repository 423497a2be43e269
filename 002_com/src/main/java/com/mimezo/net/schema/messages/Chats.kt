/*
 * Lets a caller decode either of two chat-list results after the constructor id has already been
 * read, picking the concrete type by that id; ChatsItem and ChatsSlice both expose the shared
 * chats list.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface Chats : TlType, TlMessage {
    val chats: ArrayList<TlMessage>

    companion object : TlDecoder<Chats> {
        override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): Chats {
            return when (constructor.toInt()) {
                1694474197 -> ChatsItem.unsafeDecodeBody(stream)
                -1663561404 -> ChatsSlice.unsafeDecodeBody(stream)
                else -> throw UnknownConstructor(constructor, intArrayOf())
            }
        }
    }
}
