/*
 * A Puzzle with no fields that is also its own decoder, so decoding returns this same instance and
 * the body encodes to nothing.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object EmptyPuzzle : Puzzle, TlMessageDecoder<EmptyPuzzle> {
    override val constructor: Int = 0x7ce5d178

    /**
     * Only the 4-byte Int constructor is counted, because the body is empty.
     */
    override val encodedSize: Int = 4

    override fun unsafeDecodeBody(stream: AbstractSerializedData): EmptyPuzzle {
        return this
    }

    override fun encodeBody(stream: AbstractSerializedData) {}

    override fun toString(): String = "EmptyPuzzle"
}
