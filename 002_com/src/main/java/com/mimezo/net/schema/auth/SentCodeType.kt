/*
 * Declares the closed family of code-delivery types and a decoder. The decoder reads a constructor
 * id and hands the remaining bytes to the matching subtype's body decoder.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

public sealed interface SentCodeType : TlType, TlMessage {
    public companion object : TlDecoder<SentCodeType> {
        override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData):
                SentCodeType = when (constructor.toInt()) {
            1035688326 -> SentCodeTypeApp.unsafeDecodeBody(stream)
            -1073693790 -> SentCodeTypeSms.unsafeDecodeBody(stream)
            1398007207 -> SentCodeTypeCall.unsafeDecodeBody(stream)
            -1425815847 -> SentCodeTypeFlashCall.unsafeDecodeBody(stream)
            -2113903484 -> SentCodeTypeMissedCall.unsafeDecodeBody(stream)
            1925660820 -> SentCodeTypeWhatsApp.unsafeDecodeBody(stream)
            else -> throw UnknownConstructor(constructor, intArrayOf())
        }
    }
}
