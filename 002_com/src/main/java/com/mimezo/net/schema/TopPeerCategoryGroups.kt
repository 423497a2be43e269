/*
 * Field-less top-peer category held as a single object; its body is empty, so its size is just the
 * 4-byte constructor id and decoding returns this instance.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public object TopPeerCategoryGroups: TopPeerCategory, TlMessageDecoder<TopPeerCategoryGroups> {
    override val constructor: Int
        get() = -1122524854

    override val encodedSize: Int
        get() = 4

    override fun encodeBody(stream: AbstractSerializedData) {
    }

    override fun unsafeDecodeBody(stream: AbstractSerializedData): TopPeerCategoryGroups = this

    override fun toString(): String = "TopPeerCategoryGroups"
}
