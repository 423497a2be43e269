/*
 * A code type variant with no fields. The body is empty, the encoded size is the 4-byte id alone,
 * and every decode yields this singleton.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public object CodeTypeSms : CodeType, TlMessageDecoder<CodeTypeSms> {
    public override val constructor: Int
        get() = 1923290508

    public override fun encodeBody(stream: AbstractSerializedData): Unit {
    }

    public override val encodedSize: Int = 4

    public override fun unsafeDecodeBody(stream: AbstractSerializedData): CodeTypeSms =
        CodeTypeSms

    public override fun toString(): String = "CodeTypeSms"
}
