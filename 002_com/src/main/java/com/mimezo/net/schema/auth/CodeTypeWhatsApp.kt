/*
 * A fieldless code type variant. Nothing follows its 4-byte constructor id on the wire, and
 * decoding reuses the single object rather than building a new one.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public object CodeTypeWhatsApp : CodeType, TlMessageDecoder<CodeTypeWhatsApp> {
    public override val constructor: Int
        get() = 492820153

    public override fun encodeBody(stream: AbstractSerializedData): Unit {
    }

    public override val encodedSize: Int = 4

    public override fun unsafeDecodeBody(stream: AbstractSerializedData): CodeTypeWhatsApp =
        CodeTypeWhatsApp

    public override fun toString(): String = "CodeTypeWhatsApp"
}
