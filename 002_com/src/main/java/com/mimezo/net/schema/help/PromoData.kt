/*
 * Sealed PromoData family whose companion picks a concrete decoder from a constructor ID already
 * read by the caller, then decodes only that variant's body.
 */
package com.mimezo.net.schema.help

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface PromoData : TlType, TlMessage {
    companion object : TlDecoder<PromoData> {
        override fun unsafeDecodeFull(
            constructor: UInt,
            stream: AbstractSerializedData
        ): PromoData = when (constructor.toInt()) {
            0x8c39793f.toInt() -> PromoDataItem.unsafeDecodeBody(stream)
            0x98f6ac75.toInt() -> PromoDataEmpty.unsafeDecodeBody(stream)
            else -> throw UnknownConstructor(constructor)
        }
    }
}
