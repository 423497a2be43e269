/*
 * Represents the current user as a peer with no body. Encoding writes nothing, its size is just
 * the 4-byte constructor, and decoding returns the singleton without reading from the stream.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object InputPeerSelf : InputPeer, TlMessageDecoder<InputPeerSelf> {
    override val constructor: Int
        get() = 0x7DA07EC9.toInt()
    
    override val encodedSize: Int
        get() = 4
    
    override fun encodeBody(stream: AbstractSerializedData): Unit = Unit
    
    override fun unsafeDecodeBody(stream: AbstractSerializedData): InputPeerSelf = InputPeerSelf
    
    override fun toString(): String = "InputPeerSelf"
}
