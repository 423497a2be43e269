/*
 * Wraps one InputGroupCall as a kind of GroupCallInvite. The body is the call in full encoded
 * form, and the companion reads it back through InputGroupCall's own dispatcher.
 */
package com.mimezo.net.schema.phone

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputGroupCall
import com.mimezo.tgnet.AbstractSerializedData

class GroupCallInviteAlready(
    var call: InputGroupCall,
) : GroupCallInvite {
    override val constructor: Int
        get() = 1413964903

    override fun encodeBody(stream: AbstractSerializedData) {
        // The call is written with its own constructor id, which is why the companion reads it
        // with unsafeDecodeFull rather than a body-only decode.
        call.encodeFull(stream)
    }

    // Size of the nested call plus this type's own constructor id.
    override val encodedSize: Int get() = call.encodedSize + 4

    /**
     * Equality rests on call alone, matching hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GroupCallInviteAlready) return false
        if (call != other.call) return false

        return true
    }

    override fun hashCode(): Int = call.hashCode()

    override fun toString(): String = "GroupCallInviteAlready(call=$call)"

    companion object : TlMessageDecoder<GroupCallInviteAlready> {
        override val constructor: Int = 1413964903

        override fun unsafeDecodeBody(stream: AbstractSerializedData) = GroupCallInviteAlready(
            InputGroupCall.unsafeDecodeFull(stream) as InputGroupCall,
        )
    }
}
