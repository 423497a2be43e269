/*
 * Decodes a user info reply from a constructor that has already been read. The first value is
 * UserInfoEmpty's Int constructor read as unsigned and yields that singleton. The second reads a
 * UserInfoItem body. Anything else throws UnknownConstructor.
 */
package com.mimezo.net.schema.help

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface UserInfo : TlType, TlMessage {
    companion object : TlDecoder<UserInfo> {
        override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): UserInfo {
            return when (constructor) {
                4088278765u -> UserInfoEmpty.unsafeDecodeBody(stream)
                32192344u -> UserInfoItem.unsafeDecodeBody(stream)
                else -> throw UnknownConstructor(constructor)
            }
        }
    }
}
