/*
 * Represents the admin-log action in which a channel's photo was replaced, holding the old and the
 * new Photo. encodeBody writes both photos with encodeFull, the previous one first. The companion
 * decoder reads them back in that same order with Photo.unsafeDecodeFull, so both sides must keep
 * the field order in step.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

class ChannelAdminLogEventActionChangePhoto(
    var prevPhoto: Photo,
    var newPhoto: Photo,
) : ChannelAdminLogEventAction {
    override val constructor: Int = 1129042607

    override val encodedSize: Int get() = prevPhoto.encodedSize + 4 + newPhoto.encodedSize

    override fun encodeBody(stream: AbstractSerializedData) {
        prevPhoto.encodeFull(stream)
        newPhoto.encodeFull(stream)
    }

    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            other !is ChannelAdminLogEventActionChangePhoto -> false
            prevPhoto != other.prevPhoto -> false
            newPhoto != other.newPhoto -> false
            else -> true
        }

    override fun hashCode(): Int {
        var r = prevPhoto.hashCode()
        r = 31 * r + newPhoto.hashCode()
        return r
    }

    override fun toString(): String = "ChannelAdminLogEventActionChangePhoto(prevPhoto=$prevPhoto, newPhoto=$newPhoto)"

    companion object : TlMessageDecoder<ChannelAdminLogEventActionChangePhoto> {
        /**
         * Holds the same value as the instance constructor above.
         */
        override val constructor = 1129042607

        /**
         * Named arguments are evaluated in the order written, so prevPhoto is read from the stream
         * before newPhoto, matching encodeBody.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): ChannelAdminLogEventActionChangePhoto =
            ChannelAdminLogEventActionChangePhoto(
                prevPhoto = Photo.unsafeDecodeFull(stream),
                newPhoto = Photo.unsafeDecodeFull(stream),
            )
    }
}
