/*
 * Stands for an absent InputFile as one shared object with zeroed fields that cannot be
 * serialized, since encoding or sizing it throws UnsupportedOperationException.
 */
package com.mimezo.net.schema

import com.mimezo.tgnet.AbstractSerializedData

/**
 * Null value to indicate an empty inputFile
 */
object InputFileNull : InputFile {
    override var parts: Int = 0
    override var id: Long = 0L
    override var name: String = ""

    override val constructor: Int
        get() = 0

    override fun encodeBody(stream: AbstractSerializedData) = throw UnsupportedOperationException()

    override val encodedSize: Int get() = throw UnsupportedOperationException()
}
