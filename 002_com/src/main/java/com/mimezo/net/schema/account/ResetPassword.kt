/*
 * Describes a request with no fields whose reply is a ResetPasswordResult. decodeResponse hands
 * the stream to that sealed type's dispatcher, which picks the failed-wait, requested-wait or ok
 * variant by constructor id.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public data object ResetPassword : TlFunctionSingleton,
    TlMessageDecoder<ResetPassword> {
    public override val encodedSize: Int = 4

    override val constructor: Int get() = -1828139493


    override fun encodeBody(stream: AbstractSerializedData) {
    }

    override fun decodeResponse(stream: AbstractSerializedData): ResetPasswordResult =
        ResetPasswordResult.unsafeDecodeFull(stream)

    override fun unsafeDecodeBody(stream: AbstractSerializedData): ResetPassword = ResetPassword

    override fun toString(): String = "ResetPassword"
}
