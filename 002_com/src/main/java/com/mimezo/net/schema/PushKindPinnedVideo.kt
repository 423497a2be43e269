/*
 * A stateless push kind whose decoder returns the shared object without reading the stream; since
 * encodeBody writes nothing, its encoded size is only the constructor int.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object PushKindPinnedVideo : PushKind, TlMessageDecoder<PushKindPinnedVideo> {
    override val constructor: Int
        get() = -1238326000

    override val encodedSize: Int
        get() = Int.SIZE_BYTES

    override fun unsafeDecodeBody(stream: AbstractSerializedData): PushKindPinnedVideo {
        return PushKindPinnedVideo
    }

    override fun encodeBody(stream: AbstractSerializedData) {
    }

    override fun toString(): String {
        return "PushKindPinnedVideo"
    }
}
