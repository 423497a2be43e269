/*
 * Declares the closed family of top-peer results and picks the decoder for a body from a
 * constructor id that has already been read.
 */
package com.mimezo.net.schema.contacts

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface TopPeers : TlType, TlMessage {
    companion object : TlDecoder<TopPeers> {
        override fun unsafeDecodeFull(
            constructor: UInt,
            stream: AbstractSerializedData,
        ): TopPeers = when (constructor.toInt()) {
            -567906571 -> TopPeersNotModified.unsafeDecodeBody(stream)
            -1255369827 -> TopPeersDisabled.unsafeDecodeBody(stream)
            1891070632 -> TopPeersItem.unsafeDecodeBody(stream)
            else -> throw UnknownConstructor(constructor, intArrayOf())
        }
    }
}
