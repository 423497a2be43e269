/*
 * Represents a status that carries a single 32-bit expires value. encodeBody writes only that
 * value and the companion decoder reads it back. Equality and hashing depend only on that value.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

class UserStatusOnline(
    var expires: Int,
) : UserStatus {
    override val constructor: Int get() = Companion.constructor
    // constructor and expires
    override val encodedSize: Int get() = 8
    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(expires)
    }
    override fun equals(other: Any?): Boolean = other is UserStatusOnline
        && expires == other.expires
    /**
     * The hash is the value itself, so instances that compare equal always share a hash.
     */
    override fun hashCode(): Int = expires
    override fun toString(): String = "UserStatusOnline" +
        "(expires=$expires" +
        ")"
    companion object : TlMessageDecoder<UserStatusOnline> {
        override val constructor: Int get() = -306628279
        /**
         * Reads exactly one 32-bit int, matching the 4 body bytes counted in encodedSize.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): UserStatusOnline =
            UserStatusOnline(
                expires = stream.readInt32(true)
            )
    }
}
