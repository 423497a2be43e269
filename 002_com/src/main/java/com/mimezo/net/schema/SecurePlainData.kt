/*
 * Maps a constructor id already read from the stream to the email or phone decoder, which then
 * reads the body.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

public sealed interface SecurePlainData : TlMessage {
    public companion object : TlDecoder<SecurePlainData> {
        /**
         * The UInt id is compared as a signed Int; any other id throws UnknownConstructor with no
         * expected ids listed.
         */
        public override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): SecurePlainData =
                when(val constructor = constructor.toInt()) {
            569137759 -> SecurePlainEmail.unsafeDecodeBody(stream)
            2103482845 -> SecurePlainPhone.unsafeDecodeBody(stream)
            else -> throw UnknownConstructor(constructor.toUInt(), intArrayOf())
        }

    }
}
