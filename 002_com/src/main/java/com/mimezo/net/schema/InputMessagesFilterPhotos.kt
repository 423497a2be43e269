/*
 * Photos-only filter. The object is its own TlMessageDecoder, so no separate companion is needed
 * and decoding simply yields the instance.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public object InputMessagesFilterPhotos : MessagesFilter, TlMessageDecoder<InputMessagesFilterPhotos> {
    override fun encodeBody(stream: AbstractSerializedData) {}

    override val encodedSize: Int
        get() = 4

    override val constructor: Int
        get() = -1777752804

    override fun unsafeDecodeBody(stream: AbstractSerializedData): InputMessagesFilterPhotos = InputMessagesFilterPhotos

    /**
     * Gives the bare type name, since there are no fields to show.
     */
    override fun toString(): String = "InputMessagesFilterPhotos"
}
