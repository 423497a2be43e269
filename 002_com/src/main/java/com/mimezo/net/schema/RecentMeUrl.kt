/*
 * Picks the subtype that decodes the stream from the constructor id passed in, then lets that
 * subtype's body decoder read the remaining fields; an id that is not listed throws
 * UnknownConstructor.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface RecentMeUrl : TlType, TlMessage {
    companion object : TlDecoder<RecentMeUrl> {
        override fun unsafeDecodeFull(
            constructor: UInt,
            stream: AbstractSerializedData
        ): RecentMeUrl {
            // The UInt is compared as an Int, so ids above 0x7fffffff match by bit pattern through
            // toInt, while 0x46e1d13d already fits in an Int.
            return when (constructor.toInt()) {
                0xb2da71d2.toInt() -> RecentMeUrlChat.unsafeDecodeBody(stream)
                0xb92c09e2.toInt() -> RecentMeUrlUser.unsafeDecodeBody(stream)
                0xbc0a57dc.toInt() -> RecentMeUrlStickerSet.unsafeDecodeBody(stream)
                0xeb49081d.toInt() -> RecentMeUrlChatInvite.unsafeDecodeBody(stream)
                0x46e1d13d -> RecentMeUrlUnknown.unsafeDecodeBody(stream)
                else -> throw UnknownConstructor(constructor, intArrayOf())
            }
        }
    }
}
