/*
 * Decodes a group call invite by dispatching on a constructor id that was already read, handing
 * the rest of the stream to the body decoder of GroupCallInviteAlready or GroupCallInviteItem.
 */
package com.mimezo.net.schema.phone

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface GroupCallInvite : TlType, TlMessage {
    companion object : TlDecoder<GroupCallInvite> {
        /**
         * The stream must sit just past the constructor id. Any id other than these two, zero
         * included, throws UnknownConstructor with no expected ids.
         */
        override fun unsafeDecodeFull(
            constructor: UInt,
            stream: AbstractSerializedData,
        ): GroupCallInvite = when (constructor) {
            1413964903u -> GroupCallInviteAlready.unsafeDecodeBody(stream)
            2032078385u -> GroupCallInviteItem.unsafeDecodeBody(stream)
            else -> throw UnknownConstructor(constructor, intArrayOf())
        }
    }
}
