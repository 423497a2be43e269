/*
 * Builds a request that replaces the global privacy settings by sending one nested
 * GlobalPrivacySettings object in full. Unlike the other requests here, its reply is decoded as a
 * GlobalPrivacySettings and not as a Bool.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.schema.GlobalPrivacySettings
import com.mimezo.tgnet.AbstractSerializedData

data class SetGlobalPrivacySettings(val settings: GlobalPrivacySettings) : TlFunctionSingleton {
    override val constructor: Int get() = 517647042

    override val encodedSize: Int get() {
        // Nested object plus the 4-byte constructor id
        return settings.encodedSize + 4
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        // All body bytes come from the settings object's full encoding.
        settings.encodeFull(stream)
    }

    /**
     * The reply is read as the same type that the request sends.
     */
    override fun decodeResponse(stream: AbstractSerializedData): GlobalPrivacySettings = GlobalPrivacySettings.unsafeDecodeFull(stream)

    companion object : TlMessageDecoder<SetGlobalPrivacySettings> {
        // Must stay equal to the instance id so that decoding matches encoding.
        override val constructor: Int get() = 517647042

        override fun unsafeDecodeBody(stream: AbstractSerializedData): SetGlobalPrivacySettings {
            // Mirrors encodeBody by reading one full GlobalPrivacySettings.
            val settings = GlobalPrivacySettings.unsafeDecodeFull(stream)
            return SetGlobalPrivacySettings(settings)
        }
    }
}
