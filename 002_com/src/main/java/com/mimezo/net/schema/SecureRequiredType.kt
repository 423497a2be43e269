package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

public sealed interface SecureRequiredType : TlMessage {
    public companion object : TlDecoder<SecureRequiredType> {
        /**
         * Dispatches on the constructor ID. SecureRequiredTypeOneOf calls back into this decoder
         * for each element, so nesting recurses here.
         */
        public override fun unsafeDecodeFull(stream: AbstractSerializedData): SecureRequiredType =
                when(val constructor = stream.readInt32(true)) {
            -2103600678 -> SecureRequiredTypeItem.unsafeDecodeBody(stream)
            41187252 -> SecureRequiredTypeOneOf.unsafeDecodeBody(stream)
            else -> throw UnknownConstructor(constructor.toUInt(), intArrayOf())
        }

    }
}
