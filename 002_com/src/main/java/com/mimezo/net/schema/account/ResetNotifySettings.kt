/*
 * Describes a request with no fields whose reply is a Bool. encodeBody writes nothing, so the
 * whole message is the constructor id, and decoding the body returns the same singleton without
 * reading the stream.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Bool
import com.mimezo.tgnet.AbstractSerializedData

public data object ResetNotifySettings : TlFunctionSingleton, TlMessageDecoder<ResetNotifySettings> {
    public override val encodedSize: Int = 4

    override val constructor: Int get() = -612493497


    override fun encodeBody(stream: AbstractSerializedData) {
    }

    override fun decodeResponse(stream: AbstractSerializedData): Bool =
        Bool.unsafeDecodeFull(stream)

    override fun unsafeDecodeBody(stream: AbstractSerializedData): ResetNotifySettings = ResetNotifySettings

    override fun toString(): String = "ResetNotifySettings"
}
