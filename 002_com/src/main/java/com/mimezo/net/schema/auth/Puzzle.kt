/*
 * Decodes any Puzzle by matching the constructor id already read from the stream and handing the
 * rest of the body to EmptyPuzzle or HashPuzzle. An id that matches neither throws
 * UnknownConstructor instead of returning a value.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

public sealed interface Puzzle : TlType,
    TlMessage {
    public companion object : TlDecoder<Puzzle> {
        override public fun unsafeDecodeFull(constructorId: UInt, stream: AbstractSerializedData):
            Puzzle {
            return when (constructorId.toInt()) {
                2095436152 -> EmptyPuzzle.unsafeDecodeBody(stream)
                2098636299 -> HashPuzzle.unsafeDecodeBody(stream)
                else -> throw UnknownConstructor(constructorId, intArrayOf())
            }
        }
    }
}
