/*
 * Maps a constructor id that has already been read to the matching code type singleton, then
 * decodes that singleton's body, so every listed variant is reached through this single decoder.
 * Ids are compared as unsigned values, so a variant with a negative signed id must appear here in
 * its unsigned form. Any other id throws UnknownConstructor.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

public sealed interface CodeType : TlType, TlMessage {
    public companion object : TlDecoder<CodeType> {
        public override fun unsafeDecodeFull(
            constructor: UInt,
            stream: AbstractSerializedData,
        ): CodeType = when (constructor) {
            1923290508u -> CodeTypeSms.unsafeDecodeBody(stream)
            1948046307u -> CodeTypeCall.unsafeDecodeBody(stream)
            577556219u -> CodeTypeFlashCall.unsafeDecodeBody(stream)
            // -702884114 as unsigned
            3592083182u -> CodeTypeMissedCall.unsafeDecodeBody(stream)
            492820153u -> CodeTypeWhatsApp.unsafeDecodeBody(stream)
            else -> throw UnknownConstructor(constructor)
        }
    }
}
