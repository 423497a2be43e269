/*
 * Pairs a PhoneCall with a CallDescription as one TL message whose body is the two nested objects
 * written back to back in full. The companion decoder reads them in the same order that encodeBody
 * writes them, so the two must change together.
 */
package com.mimezo.net.schema.phone

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.net.schema.call.CallDescription
import com.mimezo.tgnet.AbstractSerializedData

/**
 * @param phoneCall Call obj
 * @param legacy Legacy call object
 */
data class FallbackPhoneCall (
    val phoneCall: PhoneCall,
    val legacy: CallDescription
) : TlType, TlMessage {

    /**
     * The 4 is this object's own constructor id, and the nested sizes count their own.
     */
    override val encodedSize: Int
        get() = phoneCall.encodedSize + 4 + legacy.encodedSize

    override val constructor: Int
        get() = 457798720

    override fun encodeBody(stream: AbstractSerializedData) {
        phoneCall.encodeFull(stream)
        legacy.encodeFull(stream)
    }

    companion object : TlMessageDecoder<FallbackPhoneCall> {
        override val constructor: Int =
            457798720
        override fun unsafeDecodeBody(stream: AbstractSerializedData) =
            FallbackPhoneCall(
                phoneCall = PhoneCall.unsafeDecodeFull(stream),
                legacy = CallDescription.unsafeDecodeFull(stream)
            )
    }
}
