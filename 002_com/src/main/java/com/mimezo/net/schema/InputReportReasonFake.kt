/*
 * Singleton report reason with no fields: encoding writes no body and decoding consumes nothing
 * from the stream.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data object InputReportReasonFake : ReportReason, TlMessageDecoder<InputReportReasonFake> {
    override val constructor: Int
        get() = -170010905

    /**
     * Size counts only the 4-byte constructor; the body adds zero bytes.
     */
    override val encodedSize: Int = 4

    override fun encodeBody(stream: AbstractSerializedData) {
    }

    override fun unsafeDecodeBody(stream: AbstractSerializedData) = InputReportReasonFake
}
