package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Represents a status with no fields as one shared object. It encodes only its 4-byte constructor,
 * and decoding returns that same object without reading the stream.
 */
object UserStatusLastWeek : UserStatus, TlMessageDecoder<UserStatusLastWeek> {
    override val constructor: Int get() = 129960444
    override val encodedSize: Int = 4
    override fun encodeBody(stream: AbstractSerializedData) {
    }
    override fun toString(): String = "UserStatusLastWeek"
    override fun unsafeDecodeBody(stream: AbstractSerializedData): UserStatusLastWeek = UserStatusLastWeek
}
