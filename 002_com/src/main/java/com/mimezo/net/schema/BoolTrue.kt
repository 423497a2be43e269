/*
 * Singleton true value of Bool acting as its own decoder, with an empty body in both directions.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Boolean True
 */
public object BoolTrue : Bool, TlMessageDecoder<BoolTrue> {
    public const val CONSTRUCTOR: Int = -1720552011

    override val encodedSize: Int get() = 4

    /**
     * Reads nothing, so the stream position is unchanged.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): BoolTrue {
        return BoolTrue
    }

    override fun encodeBody(stream: AbstractSerializedData) {

    }

    override fun toString(): String {
        return "BoolTrue"
    }

    override val constructor: Int get() = CONSTRUCTOR
}
