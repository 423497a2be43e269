/*
 * Holds a link string and an html string, serialized back to back as two length-prefixed strings,
 * each aligned to four bytes. The companion decoder reads link and then html, the same order
 * encodeBody writes them. encodedSize adds both padded sizes to a four-byte constructor ID that
 * encodeBody does not write.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

class ExportedMessageLink(
    var link: String,
    var html: String
): TlType, TlMessage {
    
    companion object: TlMessageDecoder<ExportedMessageLink> {
        override val constructor: Int = 1571494644
        
        /**
         * Both fields are plain strings on the wire, so swapping these two reads would silently
         * exchange link and html.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): ExportedMessageLink =
            ExportedMessageLink(
                link = stream.readString(true)!!,
                html = stream.readString(true)!!
            )
    }
    
    override val constructor: Int get() = 1571494644

    override val encodedSize: Int get() {
        // length prefix and padding
        var linkSize = TlString.encodedSize(link)
        linkSize += if (linkSize < 254) 1 else 4
        linkSize += if (linkSize and 3 != 0) 4 - (linkSize and 3) else 0
        
        var htmlSize = TlString.encodedSize(html)
        htmlSize += if (htmlSize < 254) 1 else 4
        htmlSize += if (htmlSize and 3 != 0) 4 - (htmlSize and 3) else 0
        
        // The terms are only summed, so their order does not change the size; for example, a
        // 5-byte link padded to 8 and a 40-byte html padded to 44 give 8 + 4 + 44 = 56.
        return linkSize + // link
            4 + // constructor
            htmlSize // html
    }

    @Suppress("unused")
    constructor() : this("", "")
    
    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(link)
        stream.writeString(html)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExportedMessageLink) return false
        if (link != other.link) return false
        if (html != other.html) return false
        return true
    }
    
    override fun hashCode(): Int {
        var result = link.hashCode()
        result = 31 * result + html.hashCode()
        return result
    }
    
    override fun toString(): String =
        "ExportedMessageLink(link=$link, html=$html)"
}
