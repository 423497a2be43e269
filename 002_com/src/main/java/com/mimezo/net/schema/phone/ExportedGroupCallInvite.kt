/*
 * Holds one invite link string and converts it to and from the binary stream format. The companion
 * decodes a body by reading one string, encodeBody writes that same string, and encodedSize
 * predicts the byte count.
 */
package com.mimezo.net.schema.phone

import com.mimezo.net.Tl
import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

class ExportedGroupCallInvite(
    var link: String
) : TlType, TlMessage {
    companion object : TlMessageDecoder<ExportedGroupCallInvite> {
        override val constructor: Int get() = 0x204bd158

        /**
         * Throws a NullPointerException if the stream yields no string, so a null link is never
         * constructed.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): ExportedGroupCallInvite =
            ExportedGroupCallInvite(stream.readString(true)!!)
    }

    override val constructor: Int
        get() = Companion.constructor

    override val encodedSize: Int get() =
        4 + with(Tl) { link.encodedSize() }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(link)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExportedGroupCallInvite) return false

        if (link != other.link) return false

        return true
    }

    override fun hashCode(): Int {
        return link.hashCode()
    }

    override fun toString(): String = "ExportedGroupCallInvite(link=$link)"
}
