/*
 * A ResetPasswordResult variant with no fields, encoded as only the 4-byte constructor id. The
 * ResetPasswordResult dispatcher returns this singleton for id -383330754 without reading further.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public data object ResetPasswordOk : ResetPasswordResult, TlMessageDecoder<ResetPasswordOk> {
    public override val encodedSize: Int = 4

    override val constructor: Int get() = -383330754


    override fun encodeBody(stream: AbstractSerializedData) {
    }

    override fun unsafeDecodeBody(stream: AbstractSerializedData): ResetPasswordOk = ResetPasswordOk

    override fun toString(): String = "ResetPasswordOk"
}
