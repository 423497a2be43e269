/*
 * Represents empty user info as a singleton that has only its 4-byte constructor. Encoding writes
 * no body, and decoding reads nothing and returns this same instance.
 */
package com.mimezo.net.schema.help

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object UserInfoEmpty : TlMessageDecoder<UserInfoEmpty>, UserInfo {
    override val constructor: Int
        get() = -206688531
    override val encodedSize: Int
        get() = 0 + 4

    override fun encodeBody(stream: AbstractSerializedData) {
    }

    override fun toString(): String = "UserInfoEmpty"

    override fun unsafeDecodeBody(stream: AbstractSerializedData): UserInfoEmpty {
        return UserInfoEmpty
    }
}
