/*
 * Push kind with no payload: its wire form is the 4-byte constructor, and decoding yields this
 * same object.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object PushKindDcUpdate : PushKind, TlMessageDecoder<PushKindDcUpdate> {
    /**
     * The value already fits in an Int, so toInt changes nothing.
     */
    override val constructor: Int = 0x63c3b83e.toInt()

    override val encodedSize: Int = 4

    override fun unsafeDecodeBody(stream: AbstractSerializedData): PushKindDcUpdate = this

    override fun toString(): String = "PushKindDcUpdate"

    override fun encodeBody(stream: AbstractSerializedData) {
    }
}
