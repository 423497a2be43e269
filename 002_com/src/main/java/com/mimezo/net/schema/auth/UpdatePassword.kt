/*
 * A request that changes the password by sending the current and new InputPassword values; its
 * reply is decoded as a Bool. encodeBody writes current before new, and the companion decoder
 * reads them in the same order. Swapping the order on either side would silently exchange the two
 * passwords.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.InputPassword
import com.mimezo.tgnet.AbstractSerializedData

class UpdatePassword(
    /** Current password */
    var current: InputPassword,
    /** New password */
    var new: InputPassword,
) : TlFunctionSingleton {
    /**
     * Both nested passwords in full, plus 4 for this request's constructor id.
     */
    override val encodedSize get(): Int = current.encodedSize + new.encodedSize + 4
    override fun encodeBody(stream: AbstractSerializedData) { current.encodeFull(stream); new.encodeFull(stream) }
    override fun decodeResponse(stream: AbstractSerializedData): Bool = Bool.unsafeDecodeFull(stream)
    override fun equals(other: Any?): Boolean = this === other || (other is UpdatePassword
        && current == other.current
        && new == other.new)
    override val constructor get(): Int = 0x360882F6
    /**
     * The hash depends on order, so swapped passwords hash differently.
     */
    override fun hashCode(): Int = 31 * current.hashCode() + new.hashCode()
    override fun toString(): String = "UpdatePassword(current=$current, new=$new)"
    companion object : TlMessageDecoder<UpdatePassword> {
        override val constructor get(): Int = 0x360882F6
        override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdatePassword {
            val current = InputPassword.unsafeDecodeFull(stream)
            val new = InputPassword.unsafeDecodeFull(stream)
            return UpdatePassword(current, new)
        }
    }
}
