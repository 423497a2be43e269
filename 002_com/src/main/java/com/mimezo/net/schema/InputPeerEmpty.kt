/*
 * Represents the empty peer as one shared object that serves as both the value and its own
 * decoder, with no body bytes.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object InputPeerEmpty : InputPeer, TlMessageDecoder<InputPeerEmpty> {
    override val encodedSize: Int = 4

    override val constructor: Int
        get() = 2134579434

    override fun encodeBody(stream: AbstractSerializedData) {

    }

    override fun toString(): String {
        return "InputPeerEmpty"
    }

    /**
     * Reads nothing from the stream and returns the same instance.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): InputPeerEmpty = InputPeerEmpty
}
