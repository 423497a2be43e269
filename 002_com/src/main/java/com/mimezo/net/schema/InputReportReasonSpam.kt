/*
 * Fieldless report reason encoded as its constructor only; decoding reads nothing and returns this
 * instance.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data object InputReportReasonSpam : ReportReason, TlMessageDecoder<InputReportReasonSpam> {
    override val constructor: Int
        get() = 1490799288

    /**
     * Four bytes: the Int constructor, plus a body of zero bytes.
     */
    override val encodedSize: Int = 4

    override fun encodeBody(stream: AbstractSerializedData) {
    }

    override fun unsafeDecodeBody(stream: AbstractSerializedData) = InputReportReasonSpam
}
