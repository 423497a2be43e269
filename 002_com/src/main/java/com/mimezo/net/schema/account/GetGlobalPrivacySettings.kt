/*
 * Describes a request with no arguments whose reply is decoded as GlobalPrivacySettings from the
 * shared schema package. The object is its own decoder and has no fields, so every use refers to
 * one instance.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.GlobalPrivacySettings
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Get global privacy settings.
 */

public object GetGlobalPrivacySettings : TlMessageDecoder<GetGlobalPrivacySettings>,
    TlFunctionSingleton {
    override val constructor: Int = 0xeb2b4cf6.toInt()

    override val encodedSize: Int = Int.SIZE_BYTES

    override fun encodeBody(stream: AbstractSerializedData) {}

    /**
     * Reads no bytes and returns the singleton itself.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData) = GetGlobalPrivacySettings

    override fun decodeResponse(stream: AbstractSerializedData) =
        GlobalPrivacySettings.unsafeDecodeFull(stream)

    override fun toString(): String = "GetGlobalPrivacySettings"
}
