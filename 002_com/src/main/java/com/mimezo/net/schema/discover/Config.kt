/*
 * Decodes any config value from a constructor id that has already been read: ids 787425522 and
 * 1329850746 go to the ConfigNotModified and ConfigItem body decoders, and any other id throws
 * UnknownConstructor.
 */
package com.mimezo.net.schema.discover

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

interface Config : TlType, TlMessage {
    companion object : TlDecoder<Config> {
        override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): Config = when (constructor) {
            787425522u -> ConfigNotModified.unsafeDecodeBody(stream)
            1329850746u -> ConfigItem.unsafeDecodeBody(stream)
            else -> throw UnknownConstructor(constructor, intArrayOf())
        }
    }
}
