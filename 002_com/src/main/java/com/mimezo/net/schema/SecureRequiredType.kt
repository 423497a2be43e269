/*
 * Maps an already-read constructor id to the single-item or one-of decoder; other ids throw
 * UnknownConstructor.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

public sealed interface SecureRequiredType : TlMessage {
    public companion object : TlDecoder<SecureRequiredType> {
        public override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): SecureRequiredType =
                when(val constructor = constructor.toInt()) {
            -2103600678 -> SecureRequiredTypeItem.unsafeDecodeBody(stream)
            // The one-of decoder calls back into this dispatch for each element, so nested groups
            // recurse through here.
            41187252 -> SecureRequiredTypeOneOf.unsafeDecodeBody(stream)
            else -> throw UnknownConstructor(constructor.toUInt(), intArrayOf())
        }

    }
}
