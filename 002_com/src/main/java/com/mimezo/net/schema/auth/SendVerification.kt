/*
 * Models a request with one optional string, with its reply read as VerificationResult. Bit 0 of a
 * leading flags word records whether the string is present. encodeBody sets that bit from whether
 * data is null, and the decoder reads the string only when the bit is set, so both sides agree on
 * the layout.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

public data class SendVerification(
    public var data: String?,
) : TlFunctionSingleton {
    public override val encodedSize: Int
        get() {
            // String size with its length prefix and padding, none when absent
            val dataSize: Int = data?.let {
                var size = TlString.encodedSize(it)
                size += if (size < 254) 1 else 4
                val padding = size and 3
                size + if (padding == 0) 0 else 4 - padding
            } ?: 0
            // 8 is the constructor plus the flags word, which is written even when data is null.
            return 8 + dataSize
        }

    public override val constructor: Int
        get() = -640689296

    public override fun encodeBody(stream: AbstractSerializedData) {
        val flags = if(data == null) 0 else 1
        stream.writeInt32(flags)

        // Guarded by the flag, so the !! cannot throw here.
        if(flags != 0) stream.writeString(data!!)
    }


    public override fun decodeResponse(stream: AbstractSerializedData): VerificationResult =
        VerificationResult.unsafeDecodeFull(stream)

    public companion object : TlMessageDecoder<SendVerification> {
        public override fun unsafeDecodeBody(stream: AbstractSerializedData): SendVerification {
            val flags = stream.readInt32(true)
            val data =
                if((flags and 1) != 0)
                    stream.readString(true)
                else null
            return SendVerification(data)
        }

        public override val constructor: Int = -640689296
    }
}
