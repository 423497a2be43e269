/*
 * Decodes a DialogPeer by choosing the concrete type from its constructor number.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

public sealed interface DialogPeer : TlType, TlMessage {
    public companion object Companion : TlDecoder<DialogPeer> {
        public override fun unsafeDecodeFull(
            constructor: UInt,
            stream: AbstractSerializedData,
        ): DialogPeer {
            // The unsigned tag is compared as a signed Int. Any value not listed throws
            // UnknownConstructor with an empty int array.
            return when (constructor.toInt()) {
                -445792507 -> DialogPeerItem.unsafeDecodeBody(stream)
                1363483106 -> DialogPeerFolder.unsafeDecodeBody(stream)
                else -> throw UnknownConstructor(constructor, intArrayOf())
            }
        }
    }
}
