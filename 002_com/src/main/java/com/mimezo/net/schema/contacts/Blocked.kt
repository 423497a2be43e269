/*
 * Picks the decoder for a blocked-peers result from a constructor that has already been read:
 * either the full list or a slice, both exposing blocked, chats and users lists.
 */
package com.mimezo.net.schema.contacts

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface Blocked : TlType, TlMessage {
    val blocked: ArrayList<TlMessage>
    val chats: ArrayList<TlMessage>
    val users: ArrayList<TlMessage>
    companion object : TlDecoder<Blocked> {
        // Ids are compared as UInt, so negative ones such as BlockedSlice's still match; any other
        // id throws UnknownConstructor.
        override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): Blocked = when (constructor) {
            BlockedItem.constructor.toUInt() -> BlockedItem.unsafeDecodeBody(stream)
            BlockedSlice.constructor.toUInt() -> BlockedSlice.unsafeDecodeBody(stream)
            else -> throw UnknownConstructor(constructor)
        }
    }
}
