/*
 * Combined photo-and-video filter as a stateless singleton. It has no fields, so encodeBody is
 * empty and the decoder returns this object without reading.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public object InputMessagesFilterPhotoVideo : MessagesFilter, TlMessageDecoder<InputMessagesFilterPhotoVideo> {
    override fun encodeBody(stream: AbstractSerializedData) {}

    /**
     * Constant size that does not depend on any state.
     */
    override val encodedSize: Int
        get() = 4

    override val constructor: Int
        get() = 1458172132

    override fun unsafeDecodeBody(stream: AbstractSerializedData): InputMessagesFilterPhotoVideo =
            InputMessagesFilterPhotoVideo

    override fun toString(): String = "InputMessagesFilterPhotoVideo"
}
