/*
 * Stands as a placeholder channel with constructor 0 that cannot be sized or written: both members
 * throw UnsupportedOperationException.
 */
package com.mimezo.net.schema

import com.mimezo.tgnet.AbstractSerializedData

/**
 * Empty constructor.
 */
public object InputChannelNull : InputChannel {

    override val constructor: Int = 0

    override val encodedSize: Int
        get(): Int = throw UnsupportedOperationException()

    override fun encodeBody(stream: AbstractSerializedData) {
        throw UnsupportedOperationException()
    }
}
