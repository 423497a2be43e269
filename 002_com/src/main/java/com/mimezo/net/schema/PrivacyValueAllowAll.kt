/*
 * Stands for the rule that allows everyone. It has no fields, so one object serves both encoding,
 * which writes no body, and decoding, which reads none.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object PrivacyValueAllowAll : PrivacyRule, TlMessageDecoder<PrivacyValueAllowAll> {
    override fun encodeBody(stream: AbstractSerializedData) = Unit
    override val encodedSize: Int get() = 4
    override fun toString(): String = "PrivacyValueAllowAll"

    override val constructor: Int
        get() = 0x65427b82.toInt()

    override fun unsafeDecodeBody(stream: AbstractSerializedData): PrivacyValueAllowAll = PrivacyValueAllowAll

}
