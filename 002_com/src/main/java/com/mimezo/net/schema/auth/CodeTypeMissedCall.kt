/*
 * A fieldless code type variant whose constructor id is negative. CodeType's dispatcher matches it
 * in unsigned form, while encoding and decoding add no bytes beyond the id.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public object CodeTypeMissedCall : CodeType, TlMessageDecoder<CodeTypeMissedCall> {
    public override val constructor: Int
        get() = -702884114

    public override fun encodeBody(stream: AbstractSerializedData): Unit {
    }

    public override val encodedSize: Int = 4

    public override fun unsafeDecodeBody(stream: AbstractSerializedData): CodeTypeMissedCall =
        CodeTypeMissedCall

    public override fun toString(): String = "CodeTypeMissedCall"
}
