/*
 * Decodes a flags-prefixed body into the shared WebPageNotModified object, keeping no field
 * values.
 */
package com.mimezo.net.schema.fallback

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.WebPageNotModified
import com.mimezo.tgnet.AbstractSerializedData

object WebPageNotModifiedL139 : TlMessageDecoder<WebPageNotModified> {
    override val constructor: Int = 1930545681

    override fun unsafeDecodeBody(stream: AbstractSerializedData): WebPageNotModified {
        val flags = stream.readInt32(true)
        // Flag bit 0 means one extra int follows; it is read only to move the stream past it.
        if ((flags and 1) != 0) {
            val cachedPageViews = stream.readInt32(true)
        }

        return WebPageNotModified
    }
}
