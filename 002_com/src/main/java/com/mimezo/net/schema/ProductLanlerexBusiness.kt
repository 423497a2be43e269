/*
 * Body-less singleton type. Only its 4 byte constructor id is counted in encodedSize, encodeBody
 * adds nothing, and the decoder reads no bytes and hands back this same object, whose toString is
 * its bare name.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

public object ProductLanlerexBusiness : TlType, TlMessage, TlMessageDecoder<ProductLanlerexBusiness> {
    public override val constructor: Int
        get() = -2120727038

    public override val encodedSize: Int = 4

    public override fun encodeBody(stream: AbstractSerializedData) {
    }

    public override fun toString(): String = buildString {
        append("ProductLanlerexBusiness")
    }

    public override fun unsafeDecodeBody(stream: AbstractSerializedData): ProductLanlerexBusiness = ProductLanlerexBusiness
}
