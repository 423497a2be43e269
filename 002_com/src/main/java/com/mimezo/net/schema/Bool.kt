/*
 * Decodes a boolean from an already-read constructor id, returning the shared BoolFalse or
 * BoolTrue object.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Boolean
 */
public interface Bool : TlType, TlMessage {

    public companion object : TlDecoder<Bool> {
        override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): Bool =
            when (constructor.toInt()) {
                BoolFalse.CONSTRUCTOR -> BoolFalse.unsafeDecodeBody(stream)
                BoolTrue.CONSTRUCTOR -> BoolTrue.unsafeDecodeBody(stream)
                else -> throw UnknownConstructor(constructor)
            }
    }
}
