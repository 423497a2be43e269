/*
 * Field-free singleton whose whole encoding is the 4-byte constructor id. encodeBody is therefore
 * empty and encodedSize is fixed at 4. unsafeDecodeBody reads nothing and returns the shared
 * instance.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

public object InputProductLanlerexBusiness : TlType, TlMessage, TlMessageDecoder<InputProductLanlerexBusiness> {
    public override fun encodeBody(stream: AbstractSerializedData) {
    }

    public override val encodedSize: Int = 4

    public override val constructor: Int = 1815288203

    public override fun unsafeDecodeBody(stream: AbstractSerializedData): InputProductLanlerexBusiness =
            this

    public override fun toString(): String = "InputProductLanlerexBusiness"
}
