/*
 * Represents a reply of three ints (pts, pts count and offset), written and read in that same
 * order, so its size never changes.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

/**
 * ```tl
 * messages.affectedHistory#b45c69d1
 *   pts:int
 *   pts_count:int
 *   offset:int = messages.AffectedHistory
 * ```
 */
data class AffectedHistory(
    val pts: Int,
    val ptsCount: Int,
    val offset: Int,
) : TlType, TlMessage {
    override val constructor: Int get() = -1269012015

    override val encodedSize: Int
        get() {
            var sizeOfFlags = 0

            sizeOfFlags += 4

            sizeOfFlags += 4

            sizeOfFlags += 4

            // Always 16: twelve body bytes plus 4 outside the body.
            return 4 + sizeOfFlags
        }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(pts)

        stream.writeInt32(ptsCount)

        stream.writeInt32(offset)
    }

    companion object : TlMessageDecoder<AffectedHistory> {
        /**
         * Must equal the instance's constructor value above, since the two ids are written
         * separately.
         */
        override val constructor: Int get() = -1269012015

        /**
         * Reads exactly twelve bytes, with no flags or optional parts.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): AffectedHistory {
            // Deserialize fields
            val pts = stream.readInt32(true)

            val ptsCount = stream.readInt32(true)

            val offset = stream.readInt32(true)

            return AffectedHistory(
                pts = pts,
                ptsCount = ptsCount,
                offset = offset
            )
        }
    }
}
