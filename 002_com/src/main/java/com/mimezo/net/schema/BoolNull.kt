/*
 * Bool placeholder with id 0 that cannot be encoded or sized, and that Bool's decoder never
 * returns.
 */
package com.mimezo.net.schema

import com.mimezo.tgnet.AbstractSerializedData

/**
 * Null.
 */
public object BoolNull : Bool {
    public const val CONSTRUCTOR: Int = 0

    override fun encodeBody(stream: AbstractSerializedData) {
        throw UnsupportedOperationException()
    }

    override val encodedSize: Int
        get() = throw UnsupportedOperationException()

    override val constructor: Int get() = CONSTRUCTOR
}
