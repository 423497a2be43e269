/*
 * A code type variant with no fields. Its body is empty, its size is only the 4-byte constructor
 * id, and decoding always returns this one singleton.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public object CodeTypeCall : CodeType, TlMessageDecoder<CodeTypeCall> {
    public override val constructor: Int
        get() = 1948046307

    public override fun encodeBody(stream: AbstractSerializedData): Unit {
    }

    public override val encodedSize: Int = 4

    public override fun unsafeDecodeBody(stream: AbstractSerializedData): CodeTypeCall =
        CodeTypeCall

    public override fun toString(): String = "CodeTypeCall"
}
