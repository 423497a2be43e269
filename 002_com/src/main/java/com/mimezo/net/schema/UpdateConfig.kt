/*
 * An update with no fields whose singleton also acts as its own decoder, so decoding reads nothing
 * and returns that same object.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data object UpdateConfig: Update, TlMessageDecoder<UpdateConfig> {
    // Only the constructor id is encoded
    override val encodedSize: Int get() = 4

    override fun encodeBody(stream: AbstractSerializedData) {
    }

    override val constructor: Int get() = -1574314746

    override fun unsafeDecodeBody(stream: AbstractSerializedData) = UpdateConfig
}
