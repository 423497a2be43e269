/*
 * Builds the request that installs a sticker set, carrying the set reference and an archived flag
 * held as a Bool object. encodeBody and the companion both handle stickerset before archived. The
 * reply is read as StickerSetInstallResult.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.InputStickerSet
import com.mimezo.tgnet.AbstractSerializedData

data class InstallStickerSet(
    val stickerset: InputStickerSet,
    val archived: Bool
) : TlFunctionSingleton {

    override val constructor: Int
        get() = 0xc78fe460.toInt()

    override fun encodeBody(stream: AbstractSerializedData) {
        stickerset.encodeFull(stream)
        archived.encodeFull(stream)
    }

    /**
     * archived is a full Bool object, so its size comes from archived.encodedSize rather than a
     * fixed 4. For example, sizes 8 and 4 give 8 + 4 + 4 = 16.
     */
    override val encodedSize: Int get() = stickerset.encodedSize + 4 + archived.encodedSize

    override fun decodeResponseRaw(data: AbstractSerializedData): TlMessage = super.decodeResponseRaw(data)

    override fun decodeResponse(stream: AbstractSerializedData): StickerSetInstallResult {
        return StickerSetInstallResult.unsafeDecodeFull(stream)
    }
    companion object : TlMessageDecoder<InstallStickerSet> {
        override val constructor: Int
            get() = 0xc78fe460.toInt()
        override fun unsafeDecodeBody(stream: AbstractSerializedData): InstallStickerSet {
            val stickerset = InputStickerSet.unsafeDecodeFull(stream)
            val archived = Bool.unsafeDecodeFull(stream)
            return InstallStickerSet(stickerset, archived)
        }
    }
}
