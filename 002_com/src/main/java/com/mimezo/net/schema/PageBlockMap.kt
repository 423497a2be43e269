/*
 * Serializes and parses a map page block made of a geo point, zoom, width, height and caption.
 * encodedSize, encodeBody and the companion's unsafeDecodeBody all use the same fixed field order,
 * so a field change must be made in all three.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public data class PageBlockMap(
    public val geo: GeoPoint,
    public val zoom: Int,
    public val w: Int,
    public val h: Int,
    public val caption: PageCaption,
) : PageBlock {

    override public val constructor: Int
        get() = -1538310410

    /**
     * The count includes the 4-byte constructor id, which encodeBody does not write itself, and
     * each nested value's full size.
     */
    override val encodedSize: Int get() {
        var res = 0
        res += 4 // constructor
        res += geo.encodedSize
        res += 4 // zoom
        res += 4 // w
        res += 4 // h
        res += caption.encodedSize
        return res
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        geo.encodeFull(stream)
        stream.writeInt32(zoom)
        stream.writeInt32(w)
        stream.writeInt32(h)
        caption.encodeFull(stream)
    }

    public companion object : TlMessageDecoder<PageBlockMap> {
        override public fun unsafeDecodeBody(stream: AbstractSerializedData): PageBlockMap {
            // The cast throws if the next decoded object is not a GeoPoint.
            val geo = GeoPoint.unsafeDecodeFull(stream) as GeoPoint
            val zoom = stream.readInt32(true)
            val w = stream.readInt32(true)
            val h = stream.readInt32(true)
            val caption = PageCaption.unsafeDecodeFull(stream) as PageCaption
            return PageBlockMap(geo, zoom, w, h, caption)
        }

        override val constructor: Int
            get() = -1538310410
    }
}
