/*
 * The reply type of ResetPassword, with three variants. Its companion takes a constructor id
 * already read from the stream and decodes the matching variant's body.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

public sealed interface ResetPasswordResult : TlType, TlMessage {
    public override val constructor: Int

    public override val encodedSize: Int

    public override fun encodeBody(stream: AbstractSerializedData)

    public companion object : TlDecoder<ResetPasswordResult> {
        // The UInt id is compared as an Int, so 3911636542u becomes -383330754 and selects
        // ResetPasswordOk. Any id without a branch throws UnknownConstructor.
        public override fun unsafeDecodeFull(
            constructor: UInt,
            stream: AbstractSerializedData,
        ): ResetPasswordResult = when (constructor.toInt()) {
            -478701471 -> ResetPasswordFailedWait.unsafeDecodeBody(stream)
            -370148227 -> ResetPasswordRequestedWait.unsafeDecodeBody(stream)
            -383330754 -> ResetPasswordOk.unsafeDecodeBody(stream)
            else -> throw UnknownConstructor(constructor)
        }
    }
}
