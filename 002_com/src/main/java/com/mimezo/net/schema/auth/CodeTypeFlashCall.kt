/*
 * A fieldless code type variant. Encoding writes nothing after the id, so its size is exactly 4
 * bytes, and decoding hands back the same singleton object.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public object CodeTypeFlashCall : CodeType, TlMessageDecoder<CodeTypeFlashCall> {
    public override val constructor: Int
        get() = 577556219

    public override fun encodeBody(stream: AbstractSerializedData): Unit {
    }

    public override val encodedSize: Int = 4

    public override fun unsafeDecodeBody(stream: AbstractSerializedData): CodeTypeFlashCall =
        CodeTypeFlashCall

    public override fun toString(): String = "CodeTypeFlashCall"
}
