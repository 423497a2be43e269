/*
 * Represents a request that asks for an invite to a group call, reporting whether to revoke.
 * Revoke is carried only as bit 0 of the flags word, not as a separate value. That is why
 * encodedSize is 8 (constructor id and flags) plus the call's size. encodeBody writes the flags
 * and then the call, and the companion reads them in that order. The reply is parsed as
 * ExportedGroupCallInvite.
 */
package com.mimezo.net.schema.phone

import com.mimezo.net.Tl
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputGroupCall
import com.mimezo.tgnet.AbstractSerializedData

class ExportGroupCallInvite(
    @JvmField public var revoke: Boolean,
    @JvmField public var call: InputGroupCall,
) : TlFunctionSingleton {
    override val constructor: Int
        get() = -425040769

    override val encodedSize: Int get() {
        val call = this.call
        var call_size = 0
        if (call != null) {
            call_size += call.encodedSize
        }
        // constructor id and flags
        var size = 8
        size += call_size
        return size
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ExportGroupCallInvite) return false

        if (this.revoke != other.revoke) return false
        if (this.call != other.call) return false
        return true
    }

    override fun hashCode(): Int {
        var result = revoke.hashCode()
        result = 31 * result + call.hashCode()
        return result
    }

    override fun toString(): String {
        val fields = mutableListOf<String>()
        fields.add("revoke=$revoke")
        fields.add("call=$call")
        return "ExportGroupCallInvite(${fields.joinToString()})"
    }

    /**
     * Unlike the edit requests, the reply here is decoded as ExportedGroupCallInvite rather than
     * Updates.
     */
    override fun decodeResponse(stream: AbstractSerializedData): ExportedGroupCallInvite =
        ExportedGroupCallInvite.unsafeDecodeFull(stream)

    override fun encodeBody(stream: AbstractSerializedData) {
        with(Tl) {
            // Revoke true writes flags 1 and false writes 0, and no other bits are ever set here.
            stream.writeInt32(if (this@ExportGroupCallInvite.revoke) 0x1 else 0)
            this@ExportGroupCallInvite.call.encodeFull(stream)
        }
    }

    public companion object : TlMessageDecoder<ExportGroupCallInvite> {
        override fun unsafeDecodeBody(stream: AbstractSerializedData): ExportGroupCallInvite {
            with(Tl) {
                val flags = stream.readInt32(true)
                val call = InputGroupCall.unsafeDecodeFull(stream)
                // Only bit 0 is tested, so any other set bits are ignored. For example, flags 0x3
                // still decodes as revoke = true.
                return ExportGroupCallInvite(flags and 0x1 != 0, call)
            }
        }

        override val constructor: Int get() = -425040769
    }
}
