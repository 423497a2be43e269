/*
 * Singleton false value of Bool that decodes itself; it has no fields, so reading consumes no body
 * bytes and writing emits none.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Boolean False
 */
public object BoolFalse : Bool, TlMessageDecoder<BoolFalse> {
    public const val CONSTRUCTOR: Int = -1132882121

    /**
     * Four bytes are counted although the body is empty.
     */
    override val encodedSize: Int get() = 4

    override fun unsafeDecodeBody(stream: AbstractSerializedData): BoolFalse {
        return BoolFalse
    }

    override fun encodeBody(stream: AbstractSerializedData) {

    }

    override fun toString(): String {
        return "BoolFalse"
    }

    override val constructor: Int get() = CONSTRUCTOR
}
