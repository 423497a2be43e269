/*
 * Picks which InputMedia type to build from a constructor value that has already been read, then
 * hands the rest of the stream to that type's body decoder. Being sealed, the interface keeps its
 * variants inside this module. A branch number has to equal the constructor its class reports, as
 * Contact's -122978821 and Dice's -428884101 do, or that type cannot be decoded. Values with no
 * branch throw UnknownConstructor instead of returning a default.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface InputMedia : TlType, TlMessage {

    companion object : TlDecoder<InputMedia> {
        override fun unsafeDecodeFull(
            constructor: UInt,
            stream: AbstractSerializedData
        ): InputMedia {
            // The UInt is compared as an Int, so large values wrap to the negative cases:
            // 4171988475 becomes -122978821.
            return when (constructor.toInt()) {
                1530447553 -> {
                    InputMediaUploadedDocument.unsafeDecodeBody(stream)
                }
                860303448 -> {
                    InputMediaDocument.unsafeDecodeBody(stream)
                }
                505969924 -> {
                    InputMediaUploadedPhoto.unsafeDecodeBody(stream)
                }
                261416433 -> {
                    InputMediaPoll.unsafeDecodeBody(stream)
                }
                -78455655 -> {
                    InputMediaDocumentExternal.unsafeDecodeBody(stream)
                }
                -104578748 -> {
                    InputMediaGeoPoint.unsafeDecodeBody(stream)
                }
                -122978821 -> {
                    InputMediaContact.unsafeDecodeBody(stream)
                }
                -428884101 -> {
                    InputMediaDice.unsafeDecodeBody(stream)
                }
                -440664550 -> {
                    InputMediaPhotoExternal.unsafeDecodeBody(stream)
                }
                -1052959727 -> {
                    InputMediaVenue.unsafeDecodeBody(stream)
                }
                -1279654347 -> {
                    InputMediaPhoto.unsafeDecodeBody(stream)
                }
                -1759532989 -> {
                    InputMediaGeoLive.unsafeDecodeBody(stream)
                }
                -1771768449 -> {
                    InputMediaEmpty.unsafeDecodeBody(stream)
                }
                else -> throw UnknownConstructor(constructor, intArrayOf())
            }
        }
    }
}
