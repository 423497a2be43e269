/*
 * A request object with no parameters, so it serializes to only its 4-byte constructor id; its
 * reply is parsed as a Puzzle.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object GetAuthPuzzle : TlFunctionSingleton, TlMessageDecoder<GetAuthPuzzle> {

    override val constructor: Int get() {
        return 1430329605
    }

    override val encodedSize: Int get() {
        return 4
    }

    override fun encodeBody(stream: AbstractSerializedData) { // Nothing
    }

    override fun decodeResponse(stream: AbstractSerializedData): Puzzle {
        return Puzzle.unsafeDecodeFull(stream)
    }

    /**
     * There are no fields to read, so decoding just returns the single shared instance.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): GetAuthPuzzle {
        return GetAuthPuzzle
    }

    override fun toString(): String {
        return "GetAuthPuzzle"
    }
}
