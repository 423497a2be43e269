/*
 * Geo point with constructor id 0; encoding it or reading its size throws
 * UnsupportedOperationException.
 */
package com.mimezo.net.schema

import com.mimezo.tgnet.AbstractSerializedData

object GeoPointNull : GeoPoint {
    override val constructor: Int = 0

    override fun encodeBody(stream: AbstractSerializedData): Nothing = throw UnsupportedOperationException()

    override val encodedSize: Int get() = throw UnsupportedOperationException()
}
