/*
 * Builds a request that names one sticker set to uninstall, and reads the reply as a Bool. The
 * sticker set is the only field. It defaults to InputStickerSetNull, so an instance created
 * without arguments still encodes. encodeBody writes the set in full, encodedSize must match it,
 * and the companion decodes it back through InputStickerSet's own decoder, which picks the
 * concrete subtype.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.InputStickerSet
import com.mimezo.net.schema.InputStickerSetNull
import com.mimezo.tgnet.AbstractSerializedData

data class UninstallStickerSet(var stickerset: InputStickerSet = InputStickerSetNull) : TlFunctionSingleton {
    override fun encodeBody(stream: AbstractSerializedData) {
        stickerset.encodeFull(stream)
    }

    /**
     * The sticker set's full size, which includes its own constructor id, plus 4 for this
     * request's constructor id.
     */
    override val encodedSize: Int get() =
        this.stickerset.encodedSize + 4

    /**
     * The reply is decoded in full, its constructor id included, as a Bool.
     */
    override fun decodeResponse(stream: AbstractSerializedData): Bool =
        Bool.unsafeDecodeFull(stream)

    companion object : TlMessageDecoder<UninstallStickerSet> {

        override fun decodeFull(constructorId: UInt, data: AbstractSerializedData, exception: Boolean): UninstallStickerSet? =
            super.decodeFull(constructorId, data, exception) as UninstallStickerSet?

        override fun unsafeDecodeFull(data: AbstractSerializedData): UninstallStickerSet =
            super.unsafeDecodeFull(data) as UninstallStickerSet

        override fun unsafeDecodeFull(constructorId: UInt, data: AbstractSerializedData): UninstallStickerSet =
            super.unsafeDecodeFull(constructorId, data) as UninstallStickerSet

        override fun unsafeDecodeBody(stream: AbstractSerializedData): UninstallStickerSet {
            // InputStickerSet reads its own constructor id, so any of its subtypes can appear
            // here.
            val stickerset = InputStickerSet.unsafeDecodeFull(stream)

            return UninstallStickerSet(
                stickerset = stickerset
            )
        }
        override val constructor = -110209570
    }

    override val constructor: Int = Companion.constructor
}
