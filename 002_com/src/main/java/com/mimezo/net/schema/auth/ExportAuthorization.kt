/*
 * Request that carries a single Int32 target DC id and decodes its reply as ExportedAuthorization.
 * The instance and companion constructors must stay equal.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Exports authorization for use with another DC.
 *
 * @property [dcId] ID of target DC
 **/
data class ExportAuthorization(
    val dcId: Int
) : TlFunctionSingleton {
    override val constructor: Int = -0x1a400033

    /**
     * The size is fixed: 4 bytes for the constructor plus 4 for the Int32 dcId, whatever its
     * value.
     */
    override val encodedSize: Int get() = 8

    companion object : TlMessageDecoder<ExportAuthorization> {
        override val constructor: Int = -0x1a400033

        /**
         * Reads the single Int32 that encodeBody writes, so the two must stay in step.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): ExportAuthorization = ExportAuthorization(
            dcId = stream.readInt32(true),
        )
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(dcId)
    }
    /**
     * The reply is decoded as a full ExportedAuthorization through unsafeDecodeFull.
     */
    override fun decodeResponse(stream: AbstractSerializedData): ExportedAuthorization = ExportedAuthorization.unsafeDecodeFull(stream)
}
