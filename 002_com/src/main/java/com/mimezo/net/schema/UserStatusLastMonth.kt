package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Represents a status with no fields as one shared object. It encodes only its 4-byte constructor,
 * and decoding returns that same object without reading the stream.
 */
object UserStatusLastMonth : UserStatus, TlMessageDecoder<UserStatusLastMonth> {
    override val constructor: Int get() = 2011940674
    override val encodedSize: Int = 4
    override fun encodeBody(stream: AbstractSerializedData) {
    }
    override fun toString(): String = "UserStatusLastMonth"
    override fun unsafeDecodeBody(stream: AbstractSerializedData): UserStatusLastMonth = UserStatusLastMonth
}
