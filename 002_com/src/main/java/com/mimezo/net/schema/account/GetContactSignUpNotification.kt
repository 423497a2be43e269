/*
 * Describes a request with no arguments whose reply is decoded as a Bool. The object doubles as
 * its own decoder, and because encodeBody writes nothing, encodedSize counts only the four-byte
 * constructor.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Bool
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Can be used to get whether the contact signup push notification was disabled.
 */

public object GetContactSignUpNotification : TlMessageDecoder<GetContactSignUpNotification>,
    TlFunctionSingleton {
    override val constructor: Int = 0x9f07c728.toInt()

    override val encodedSize: Int = Int.SIZE_BYTES

    override fun encodeBody(stream: AbstractSerializedData) {}

    /**
     * Nothing is read because the body is empty, and the same singleton is returned.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData) = GetContactSignUpNotification

    override fun decodeResponse(stream: AbstractSerializedData) =
        Bool.unsafeDecodeFull(stream)

    override fun toString(): String = "GetContactSignUpNotification"
}
