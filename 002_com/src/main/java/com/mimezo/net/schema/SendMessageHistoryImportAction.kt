/*
 * Represents a send-message action carrying one integer progress value, which is encoded as a
 * 32-bit int and decoded by the companion.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class SendMessageHistoryImportAction(
    val progress: Int
) : SendMessageAction {
    override val constructor: Int = 0xdbda9246.toInt()

    override val encodedSize: Int
        get() = Int.SIZE_BYTES * 2

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(progress)
    }

    companion object : TlMessageDecoder<SendMessageHistoryImportAction> {
        /**
         * This must match the instance's constructor so that encoding and decoding agree.
         */
        override val constructor: Int = 0xdbda9246.toInt()

        override fun unsafeDecodeBody(stream: AbstractSerializedData): SendMessageHistoryImportAction {
            val progress = stream.readInt32(true)
            return SendMessageHistoryImportAction(progress)
        }
    }
}
