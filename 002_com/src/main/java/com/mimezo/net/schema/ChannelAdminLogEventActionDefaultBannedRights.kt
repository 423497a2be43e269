/*
 * Holds the previous and new ChatBannedRights values of an admin-log action, writing both in
 * sequence and decoding them back through its companion. encodeBody and unsafeDecodeBody must
 * handle the two fields in the same order, previous first, or the decoded values come out swapped.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class ChannelAdminLogEventActionDefaultBannedRights(
    @JvmField var prevBannedRights: ChatBannedRights,
    @JvmField var newBannedRights: ChatBannedRights,
) : ChannelAdminLogEventAction {
    override val constructor: Int get() = 771095562

    override fun encodeBody(stream: AbstractSerializedData) {
        prevBannedRights.encodeFull(stream)
        newBannedRights.encodeFull(stream)
    }

    /**
     * Sums both nested sizes and adds 4 bytes once.
     */
    override val encodedSize: Int
        get() = prevBannedRights.encodedSize + 4 +
            newBannedRights.encodedSize

    companion object : TlMessageDecoder<ChannelAdminLogEventActionDefaultBannedRights> {
        /**
         * Matches the instance constructor value, so encoding and decoding use one identifier.
         */
        override val constructor: Int get() = 771095562

        override fun unsafeDecodeBody(stream: AbstractSerializedData): ChannelAdminLogEventActionDefaultBannedRights {
            val prevBannedRights = ChatBannedRights.unsafeDecodeFull(stream)
            val newBannedRights = ChatBannedRights.unsafeDecodeFull(stream)
            return ChannelAdminLogEventActionDefaultBannedRights(
                prevBannedRights = prevBannedRights,
                newBannedRights = newBannedRights,
            )
        }
    }
}
