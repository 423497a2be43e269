/*
 * Carries a url string and an Int expires value, written as the length-prefixed string followed by
 * one 32-bit value. The companion decoder reads them back in that same order. encodedSize also
 * counts a four-byte constructor ID that encodeBody does not write.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

class ExportedContactToken(
    var url: String,
    var expires: Int
): TlType, TlMessage {
    
    companion object: TlMessageDecoder<ExportedContactToken> {
        override val constructor: Int = 1103040667
        
        /**
         * If readString returns null, the !! operator makes decoding fail with a
         * NullPointerException.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): ExportedContactToken =
            ExportedContactToken(
                url = stream.readString(true)!!,
                expires = stream.readInt32(true)
            )
    }
    
    override val constructor: Int get() = 1103040667

    override val encodedSize: Int get() {
        // length prefix and padding
        var urlSize = TlString.encodedSize(url)
        urlSize += if (urlSize < 254) 1 else 4
        // Example: a 20-byte url becomes 21 with its prefix and 24 after padding, so the whole
        // size is 4 + 24 + 4 = 32.
        urlSize += if (urlSize and 3 != 0) 4 - (urlSize and 3) else 0
        
        return 4 + // constructor
            urlSize + // url
            4 // expires
    }

    @Suppress("unused")
    constructor() : this("", 0)
    
    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(url)
        stream.writeInt32(expires)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExportedContactToken) return false
        if (url != other.url) return false
        if (expires != other.expires) return false
        return true
    }
    
    override fun hashCode(): Int {
        var result = url.hashCode()
        // Both fields are combined with multiplier 31, so any two tokens that equals treats as
        // equal also hash equally.
        result = 31 * result + expires
        return result
    }
    
    override fun toString(): String =
        "ExportedContactToken(url=$url, expires=$expires)"
}
