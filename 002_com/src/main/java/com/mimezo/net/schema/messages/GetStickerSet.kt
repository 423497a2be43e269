/*
 * Builds the request for one sticker set from an InputStickerSet and an int hash, and decodes its
 * reply as a StickerSet. The companion reads the fields in the same order that encodeBody writes
 * them.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputStickerSet
import com.mimezo.tgnet.AbstractSerializedData

data class GetStickerSet(
    var stickerset: InputStickerSet,
    var hash: Int,
) : TlFunctionSingleton {
    override val encodedSize: Int
        get() {
            // Adds 4 bytes for this constructor and 4 for the hash to the nested set's own size.
            return stickerset.encodedSize+8
        }
    override fun encodeBody(stream: AbstractSerializedData) {
        (stickerset).encodeFull(stream)
stream.writeInt32(hash)
    }

    override fun decodeResponse(stream: AbstractSerializedData): StickerSet = StickerSet.unsafeDecodeFull(stream)


    override val constructor: Int
        get() = 0xC8A0EC74.toInt()


    companion object : TlMessageDecoder<GetStickerSet> {
        override fun unsafeDecodeBody(stream: AbstractSerializedData): GetStickerSet {
            val stickerset = InputStickerSet.unsafeDecodeFull(stream)
val hash = stream.readInt32(true)

            return GetStickerSet(stickerset,hash)
        }

        override val constructor: Int
            get() = 0xC8A0EC74.toInt()
    }
}
