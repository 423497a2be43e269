/*
 * Converts sticker sets between the schema type and the legacy TLRPC type by serializing one into
 * a NativeByteBuffer and decoding the other from it.
 */
package com.mimezo.net.extensions

import com.mimezo.net.schema.StickerSet
import com.mimezo.tgnet.NativeByteBuffer
import com.mimezo.tgnet.TLRPC

fun StickerSet.toLegacy(): TLRPC.StickerSet {
    val buffer = NativeByteBuffer(encodedSize)
    encodeFull(buffer)
    // Rewind so the read starts at the constructor word.
    buffer.position(0)
    return TLRPC.StickerSet.TLdeserialize(buffer, buffer.readInt32(true), true)
}

fun fromLegacy(stickerSet: TLRPC.StickerSet): StickerSet {
    val buffer = NativeByteBuffer(stickerSet.objectSize)
    stickerSet.serializeToStream(buffer)
    buffer.position(0)
    return StickerSet.decodeFull(buffer, false)
}
