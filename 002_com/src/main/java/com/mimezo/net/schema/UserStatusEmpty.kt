/*
 * Represents a status with no fields as one shared object. It encodes only its 4-byte constructor,
 * and decoding returns that object without reading the stream.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object UserStatusEmpty : UserStatus, TlMessageDecoder<UserStatusEmpty> {
    override val constructor: Int get() = 164646985
    override val encodedSize: Int = 4
    override fun encodeBody(stream: AbstractSerializedData) {
    }
    override fun toString(): String = "UserStatusEmpty"
    override fun unsafeDecodeBody(stream: AbstractSerializedData): UserStatusEmpty = UserStatusEmpty
}
