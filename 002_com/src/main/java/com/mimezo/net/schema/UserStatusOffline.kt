/*
 * Represents a status that carries a single 32-bit wasOnline value. encodeBody writes only that
 * value and the companion decoder reads it back. Equality and hashing are based on that value
 * alone.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

class UserStatusOffline(
    var wasOnline: Int,
) : UserStatus {
    override val constructor: Int get() = Companion.constructor
    // constructor and wasOnline
    override val encodedSize: Int get() = 8
    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(wasOnline)
    }
    override fun equals(other: Any?): Boolean = other is UserStatusOffline
        && wasOnline == other.wasOnline
    /**
     * The hash is the value itself, so instances that compare equal always share a hash.
     */
    override fun hashCode(): Int = wasOnline
    override fun toString(): String = "UserStatusOffline" +
        "(wasOnline=$wasOnline" +
        ")"
    companion object : TlMessageDecoder<UserStatusOffline> {
        override val constructor: Int get() = 9203775
        /**
         * Reads exactly one 32-bit int, matching the 4 body bytes counted in encodedSize.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): UserStatusOffline =
            UserStatusOffline(
                wasOnline = stream.readInt32(true)
            )
    }
}
