/*
 * Audio upload action carrying one progress integer; the companion decodes it and instances encode
 * it, sharing one constructor id.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class SendMessageUploadAudioAction(
    @JvmField var progress: Int = 0
) : SendMessageAction {
    /**
     * 4-byte constructor id plus 4-byte progress.
     */
    override val encodedSize get() = 8

    override val constructor get() = Companion.constructor

    companion object : TlMessageDecoder<SendMessageUploadAudioAction> {
        override val constructor = -0xcae2855
        override fun unsafeDecodeBody(stream: AbstractSerializedData): SendMessageUploadAudioAction = SendMessageUploadAudioAction(
            progress = stream.readInt32(true)
        )
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        // The constructor id counted in encodedSize is not written here.
        stream.writeInt32(progress)
    }
}
