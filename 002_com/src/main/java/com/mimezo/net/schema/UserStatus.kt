/*
 * Picks the status variant from a constructor id already read from the stream, then decodes only
 * that variant's body. Ids are matched as signed Ints against each variant's constant.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface UserStatus : TlType, TlMessage {
    companion object : TlDecoder<UserStatus> {
        override fun unsafeDecodeFull(
            constructor: UInt,
            stream: AbstractSerializedData
        ): UserStatus = when (constructor.toInt()) {
            -496024847 -> UserStatusRecently.unsafeDecodeBody(stream)
            -306628279 -> UserStatusOnline.unsafeDecodeBody(stream)
            9203775 -> UserStatusOffline.unsafeDecodeBody(stream)
            129960444 -> UserStatusLastWeek.unsafeDecodeBody(stream)
            164646985 -> UserStatusEmpty.unsafeDecodeBody(stream)
            2011940674 -> UserStatusLastMonth.unsafeDecodeBody(stream)
            else -> throw UnknownConstructor(constructor)
        }
    }
}
