/*
 * Holds a saved-credentials boolean and an optional PaymentRequestedInfo, both described by one
 * 32-bit flags word. Value 2 in the word marks hasSavedCredentials, and value 1 marks that the
 * info follows. The nested info is written in full only when it is present. The decoder reads the
 * same word and follows the same layout.
 */
package com.mimezo.net.schema.payments

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.net.schema.PaymentRequestedInfo
import com.mimezo.tgnet.AbstractSerializedData

data class SavedInfo(
    var hasSavedCredentials: Boolean,
    var savedInfo: PaymentRequestedInfo?
) : TlType, TlMessage {
    override val constructor: Int
        get() = CONSTRUCTOR

    override val encodedSize: Int
        get() = (savedInfo?.encodedSize ?: 0) + 8

    override fun encodeBody(stream: AbstractSerializedData) {
        val flags = savedInfo != null
        // For example, saved credentials with info present gives 2 or 1 = 3, and neither gives 0.
        stream.writeInt32((if (hasSavedCredentials) 2 else 0) or if (flags) 1 else 0)
        if (flags) {
            savedInfo!!.encodeFull(stream)
        }
    }

    companion object : TlMessageDecoder<SavedInfo> {
        const val CONSTRUCTOR = -74456004

        override val constructor: Int
            get() = CONSTRUCTOR

        override fun unsafeDecodeBody(stream: AbstractSerializedData): SavedInfo {
            val structs = stream.readInt32(true)
            val hasSavedCredentials = 2 and structs != 0
            val flags = 1 and structs != 0
            val savedInfo =
                if (flags) PaymentRequestedInfo.unsafeDecodeFull(stream) as PaymentRequestedInfo
                else null
            return SavedInfo(hasSavedCredentials, savedInfo)
        }
    }
}
