/*
 * An InputPhoto with constructor 0 that cannot be serialized: both its size and encodeBody throw
 * UnsupportedOperationException.
 */
package com.mimezo.net.schema

import com.mimezo.tgnet.AbstractSerializedData

object InputPhotoNull : InputPhoto {
    override val constructor get() = 0
    override val encodedSize: Int get() = throw UnsupportedOperationException()
    override fun encodeBody(stream: AbstractSerializedData): Unit = throw UnsupportedOperationException()
}
