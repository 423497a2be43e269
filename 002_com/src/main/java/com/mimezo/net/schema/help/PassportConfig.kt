/*
 * Result type of GetPassportConfig. The companion converts the already-read constructor id to a
 * signed Int and decodes the body as either PassportConfigItem or PassportConfigNotModified,
 * throwing UnknownConstructor for any other id.
 */
package com.mimezo.net.schema.help

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

interface PassportConfig: TlType, TlMessage {
    companion object: TlDecoder<PassportConfig> {
        override fun unsafeDecodeFull (constructorId: UInt, stream: AbstractSerializedData): PassportConfig =
            when (constructorId.toInt()) {
                -1600596305 -> PassportConfigItem.unsafeDecodeBody(stream)
                -1078332329 -> PassportConfigNotModified.unsafeDecodeBody (stream)
                else -> throw UnknownConstructor(constructorId)
            }
    }
}
