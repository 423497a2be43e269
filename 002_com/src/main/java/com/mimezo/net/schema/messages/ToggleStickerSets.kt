/*
 * Builds, sizes and reads the request that applies uninstall, archive or unarchive to a list of
 * sticker sets, and decodeResponse reads the Bool reply. The three booleans travel as bits of one
 * flags word, followed by a vector of InputStickerSet items. encodeBody, unsafeDecodeBody and
 * encodedSize must agree on one layout: flags, vector id, count, then each item in order.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.InputStickerSet
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Apply changes to multiple stickersets
 *
 * @param uninstall Uninstall the specified stickersets
 * @param archive Archive the specified stickersets
 * @param unarchive Unarchive the specified stickersets
 * @param stickersets Stickersets to act upon
 */
public data class ToggleStickerSets(
    public var uninstall: Boolean,
    public var archive: Boolean,
    public var unarchive: Boolean,
    public var stickersets: ArrayList<InputStickerSet>,
) : TlFunctionSingleton {
    public override val constructor: Int
        get() = -1257951254

    // Constructor id and flags, then the vector header and its items
    public override val encodedSize: Int
        get() {
            // The 8 covers the vector id and count, and the returned 8 adds the constructor id and
            // flags, so two sets of 20 bytes each give 8 + 40 + 8 = 56.
            var size = 8
            for (item in this.stickersets) {
                size += item.encodedSize
            }
            return 8 + size
        }

    override fun encodeBody(stream: AbstractSerializedData) {
        // Bit 1 is uninstall, 2 is archive and 4 is unarchive, so archive and unarchive both true
        // give 6; the decoder tests the same bits.
        stream.writeInt32((if (uninstall) 1 else 0) or (if (archive) 2 else 0) or (if (unarchive) 4 else 0))
        // Vector header: vector constructor id and element count
        stream.writeInt32(481674261)
        stream.writeInt32(this.stickersets.size)
        for (item in this.stickersets) {
            item.encodeFull(stream)
        }
    }

    override fun decodeResponse(stream: AbstractSerializedData): Bool = Bool.unsafeDecodeFull(stream)

    public companion object : TlMessageDecoder<ToggleStickerSets> {
        public override val constructor: Int
            get() = -1257951254

        public override fun unsafeDecodeBody(stream: AbstractSerializedData): ToggleStickerSets {
            val flags = stream.readInt32(true)
            val vectorConstructor = stream.readInt32(true)
            // Any other id throws UnknownConstructor before the count is read.
            if (vectorConstructor != 481674261) {
                throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
            }
            val count = stream.readInt32(true)
            val stickersets = ArrayList<InputStickerSet>(count)
            for (i in 0 until count) {
                stickersets.add(InputStickerSet.unsafeDecodeFull(stream))
            }
            return ToggleStickerSets(
                uninstall = (flags and 1) != 0,
                archive = (flags and 2) != 0,
                unarchive = (flags and 4) != 0,
                stickersets = stickersets,
            )
        }
    }

    /**
     * This no-argument form sets every flag to false and uses an empty list.
     */
    public constructor() : this(false, false, false, ArrayList())
}
