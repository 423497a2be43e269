/*
 * Represents a key-derivation algorithm with no parameters as one shared object that is both the
 * value and its own decoder, so decoding reads no bytes and always returns the same instance.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Unknown KDF
 */
object SecurePasswordKdfAlgoUnknown : SecurePasswordKdfAlgo, TlMessageDecoder<SecurePasswordKdfAlgoUnknown> {
    override val encodedSize: Int = 4

    override val constructor: Int
        get() = 4883767

    override fun encodeBody(stream: AbstractSerializedData) {
        return
    }
    
    override fun unsafeDecodeBody(stream: AbstractSerializedData): SecurePasswordKdfAlgoUnknown {
        return SecurePasswordKdfAlgoUnknown
    }

    override fun toString(): String = "SecurePasswordKdfAlgoUnknown"
}
