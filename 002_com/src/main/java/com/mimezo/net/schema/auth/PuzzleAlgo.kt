/*
 * Picks the PuzzleAlgo variant from a constructor id; PuzzleAlgoMd5 is the only one accepted, and
 * any other id throws UnknownConstructor.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

public sealed interface PuzzleAlgo : TlType,
    TlMessage {
    public companion object : TlDecoder<PuzzleAlgo> {
        override public fun unsafeDecodeFull(constructorId: UInt, stream: AbstractSerializedData):
            PuzzleAlgo {
            // toInt keeps the bits as they are, so 4214908035u becomes -80059261 and matches the
            // negative constant.
            return when (constructorId.toInt()) {
                PuzzleAlgoMd5.constructor -> PuzzleAlgoMd5.unsafeDecodeBody(stream)
                else -> throw UnknownConstructor(constructorId, intArrayOf())
            }
        }
    }
}
