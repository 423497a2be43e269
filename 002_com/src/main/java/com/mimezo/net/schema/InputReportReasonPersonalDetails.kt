/*
 * Singleton report reason with an empty body; decoding consumes no stream bytes and always yields
 * this same instance.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data object InputReportReasonPersonalDetails : ReportReason, TlMessageDecoder<InputReportReasonPersonalDetails> {
    override val constructor: Int
        get() = -1631091139

    /**
     * 4 bytes for the Int constructor alone, with nothing written by encodeBody.
     */
    override val encodedSize: Int = 4

    override fun encodeBody(stream: AbstractSerializedData) {
    }

    override fun unsafeDecodeBody(stream: AbstractSerializedData) = InputReportReasonPersonalDetails
}
