/*
 * Describes a request with no arguments whose reply is decoded as AutoDownloadSettings. The object
 * is its own decoder, and its encoded form is only the four-byte constructor.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Get automatic media download settings.
 */

public object GetAutoDownloadSettings : TlMessageDecoder<GetAutoDownloadSettings>,
    TlFunctionSingleton {
    /**
     * This literal fits in an Int, so it needs no toInt, unlike the larger constructors.
     */
    override val constructor: Int = 0x56da0b3f

    override val encodedSize: Int = Int.SIZE_BYTES

    override fun encodeBody(stream: AbstractSerializedData) {}

    override fun unsafeDecodeBody(stream: AbstractSerializedData) = GetAutoDownloadSettings

    override fun decodeResponse(stream: AbstractSerializedData) =
        AutoDownloadSettings.unsafeDecodeFull(stream)

    override fun toString(): String = "GetAutoDownloadSettings"
}
