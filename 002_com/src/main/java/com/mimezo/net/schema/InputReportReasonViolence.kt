/*
 * Report reason that has no fields, so body encoding writes nothing and decoding returns the
 * singleton directly.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data object InputReportReasonViolence : ReportReason, TlMessageDecoder<InputReportReasonViolence> {
    override val constructor: Int
        get() = 505595789

    /**
     * Counts only the 4-byte Int constructor; encodeBody adds no bytes.
     */
    override val encodedSize: Int = 4

    override fun encodeBody(stream: AbstractSerializedData) {
    }

    override fun unsafeDecodeBody(stream: AbstractSerializedData) = InputReportReasonViolence
}
