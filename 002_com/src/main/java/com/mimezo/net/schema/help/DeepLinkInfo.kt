/*
 * Declares the closed family of deep-link results and chooses which variant decodes a body from
 * its already-read constructor number. Any number other than the two listed throws
 * UnknownConstructor.
 */
package com.mimezo.net.schema.help

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface DeepLinkInfo : TlType, TlMessage {
    companion object : TlDecoder<DeepLinkInfo> {
        override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): DeepLinkInfo {
            return when (constructor) {
                1783556146u -> DeepLinkInfoItem.unsafeDecodeBody(stream)
                1722786150u -> DeepLinkInfoEmpty.unsafeDecodeBody(stream)
                else -> throw UnknownConstructor(constructor, intArrayOf())
            }
        }
    }
}
