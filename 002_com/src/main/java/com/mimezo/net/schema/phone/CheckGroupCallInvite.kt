/*
 * Sends a single invite string as a request whose body is only that string, and decodes the reply
 * as a GroupCallInvite. The companion reads the string back to rebuild the request.
 */
package com.mimezo.net.schema.phone

import com.mimezo.net.Tl
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class CheckGroupCallInvite(
    var invite: String,
) : TlFunctionSingleton {

    override val constructor: Int get() = 4078861840.toInt()

    override val encodedSize: Int get() {
        // constructor id
        var encodedSize = 4
        encodedSize += Tl.encodedSize(invite)

        return encodedSize
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        Tl.encode(stream, invite)
    }

    override fun decodeResponse(stream: AbstractSerializedData) : GroupCallInvite {
        return GroupCallInvite.unsafeDecodeFull(stream)
    }

    companion object : TlMessageDecoder<CheckGroupCallInvite> {
        override val constructor: Int get() = 4078861840.toInt()

        override fun unsafeDecodeBody(stream: AbstractSerializedData): CheckGroupCallInvite {
            // If the stream yields a null string, the !! throws NullPointerException and no
            // instance is built.
            val invite = stream.readString(true)!!
            return CheckGroupCallInvite(invite)
        }
    }
}
