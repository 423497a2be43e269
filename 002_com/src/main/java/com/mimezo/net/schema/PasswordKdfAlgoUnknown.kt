/*
 * A field-less singleton variant of PasswordKdfAlgo: decoding returns this same object and
 * encoding writes an empty body.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * TL type PasswordKdfAlgo, variant #-732254058
 * (`passwordKdfAlgoUnknown`).
 */
public object PasswordKdfAlgoUnknown : TlMessageDecoder<PasswordKdfAlgoUnknown>, PasswordKdfAlgo {
        /**
         * Counts 4 bytes even though encodeBody writes none.
         */
        override val encodedSize: Int = 4


    /**
     * Nothing is read from the stream, since the body is empty.
     */
    public override fun unsafeDecodeBody(stream: AbstractSerializedData): PasswordKdfAlgoUnknown = this

    public override fun encodeBody(stream: AbstractSerializedData) {
    }

    public override val constructor: Int get() = -732254058

    public override fun toString(): String = "PasswordKdfAlgoUnknown"
}
