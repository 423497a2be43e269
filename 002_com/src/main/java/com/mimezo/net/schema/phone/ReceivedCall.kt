/*
 * Defines the phone.receivedCall function, whose only argument is the peer call. Its body is that
 * peer's full encoding, and decodeResponse reads the reply back as a Bool.
 */
package com.mimezo.net.schema.phone

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.InputPhoneCall
import com.mimezo.tgnet.AbstractSerializedData

/**
 * phone.receivedCall
 *
 */
data class ReceivedCall(
    var peer: InputPhoneCall
) : TlFunctionSingleton {
    companion object : TlMessageDecoder<ReceivedCall> {
        override val constructor: Int
            get() = 399855457

        override fun unsafeDecodeBody(stream: AbstractSerializedData) = ReceivedCall(
            InputPhoneCall.unsafeDecodeFull(stream)
        )
    }

    override val constructor: Int
        get() = ReceivedCall.constructor

    override fun encodeBody(stream: AbstractSerializedData) {
        (this.peer).encodeFull(stream)
    }

    /**
     * The size is the peer's encoding plus a fixed 4 bytes, the same extra 4 that the other
     * messages here add on top of their fields.
     */
    override val encodedSize: Int get() =
        this.peer.encodedSize + 4

    override fun decodeResponse(stream: AbstractSerializedData) =
        Bool.unsafeDecodeFull(stream)
}
