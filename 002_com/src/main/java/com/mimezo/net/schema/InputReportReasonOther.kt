/*
 * Report reason without fields: the body is empty, and decoding hands back this object without
 * reading.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data object InputReportReasonOther : ReportReason, TlMessageDecoder<InputReportReasonOther> {
    override val constructor: Int
        get() = -1041980751

    /**
     * Only the 4-byte constructor is counted, as encodeBody writes nothing.
     */
    override val encodedSize: Int = 4

    override fun encodeBody(stream: AbstractSerializedData) {
    }

    override fun unsafeDecodeBody(stream: AbstractSerializedData) = InputReportReasonOther
}
