/*
 * Document upload action with one progress integer, decoded by the companion and encoded by the
 * instance under the same constructor id.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class SendMessageUploadDocumentAction(
    @JvmField var progress: Int = 0
) : SendMessageAction {
    override val encodedSize get() = 8

    /**
     * Delegates to the companion so encoding and decoding agree on the id.
     */
    override val constructor get() = Companion.constructor

    companion object : TlMessageDecoder<SendMessageUploadDocumentAction> {
        override val constructor = -0x55f3261c
        override fun unsafeDecodeBody(stream: AbstractSerializedData): SendMessageUploadDocumentAction = SendMessageUploadDocumentAction(
            progress = stream.readInt32(true)
        )
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(progress)
    }
}
