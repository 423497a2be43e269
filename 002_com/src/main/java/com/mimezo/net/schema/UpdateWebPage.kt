/*
 * Represents an update carrying a WebPage together with the pts and ptsCount counters, and
 * converts it to and from the binary stream. The nested webpage is encoded in full, and the
 * companion decoder reads it back in the same order. Equality and hashing cover all three fields.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

class UpdateWebPage(
    @JvmField var webpage: WebPage,
    @JvmField var pts: Int,
    @JvmField var ptsCount: Int,
) : Update {

    override val constructor: Int
        get() = UpdateWebPage.constructor

    // own constructor id, pts and ptsCount take 4 bytes each
    override val encodedSize: Int
        get() = webpage.encodedSize + 12

    /**
     * The webpage goes first with its own constructor id, then the two integers; unsafeDecodeBody
     * reads webpage, pts and ptsCount in exactly this order, so both must change together.
     */
    override fun encodeBody(stream: AbstractSerializedData) {

        webpage.encodeFull(stream)

        stream.writeInt32(pts)
        stream.writeInt32(ptsCount)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateWebPage) return false

        if (webpage != other.webpage) return false
        if (pts != other.pts) return false
        if (ptsCount != other.ptsCount) return false

        return true
    }

    /**
     * This folds the same three fields that equals compares, with multiplier 31, so equal objects
     * get equal hashes; Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = webpage.hashCode()
        result = 31 * result + pts
        result = 31 * result + ptsCount
        return result
    }

    override fun toString(): String {
        return "UpdateWebPage(webpage=$webpage, pts=$pts, ptsCount=$ptsCount)"
    }

    companion object : TlMessageDecoder<UpdateWebPage> {
        override val constructor: Int
            get() = 2139689491

        override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateWebPage {
            val webpage = WebPage.unsafeDecodeFull(stream)
            val pts = stream.readInt32(true)
            val ptsCount = stream.readInt32(true)

            return UpdateWebPage(webpage, pts, ptsCount)
        }
    }
}
