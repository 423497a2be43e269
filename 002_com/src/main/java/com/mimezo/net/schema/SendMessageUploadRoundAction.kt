/*
 * Round upload action with a progress field, serialised as a lone 32-bit integer after its
 * constructor id.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class SendMessageUploadRoundAction(
    @JvmField var progress: Int = 0,
) : SendMessageAction {
    /**
     * Fixed at 8 whatever the progress value, since an int32 always takes 4 bytes.
     */
    override val encodedSize get() = 8

    override val constructor get() = Companion.constructor

    companion object : TlMessageDecoder<SendMessageUploadRoundAction> {
        override val constructor = 0x243e1c66
        override fun unsafeDecodeBody(stream: AbstractSerializedData): SendMessageUploadRoundAction = SendMessageUploadRoundAction(
            progress = stream.readInt32(true)
        )
    }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(progress)
    }
}
