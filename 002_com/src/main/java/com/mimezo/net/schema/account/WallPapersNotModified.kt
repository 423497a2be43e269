/*
 * Represents the WallPapers case that has no fields as one shared instance: its body is empty, its
 * size is only the 4-byte constructor, and decoding reads nothing and returns it.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public object WallPapersNotModified : WallPapers, TlMessageDecoder<WallPapersNotModified> {
    public override val constructor: Int
        get() = 471437699

    public override val encodedSize: Int = 4

    public override fun encodeBody(stream: AbstractSerializedData) {
    }

    public override fun unsafeDecodeBody(stream: AbstractSerializedData): WallPapersNotModified = this

    public override fun toString(): String = "WallPapersNotModified"
}
