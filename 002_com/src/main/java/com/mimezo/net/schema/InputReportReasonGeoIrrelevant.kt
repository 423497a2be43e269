/*
 * Field-free report reason encoded as its constructor alone; decoding returns the single shared
 * instance without reading.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data object InputReportReasonGeoIrrelevant : ReportReason, TlMessageDecoder<InputReportReasonGeoIrrelevant> {
    override val constructor: Int
        get() = -606798099

    /**
     * Four bytes: one Int constructor and an empty body, as encodeBody writes nothing.
     */
    override val encodedSize: Int = 4

    override fun encodeBody(stream: AbstractSerializedData) {
    }

    override fun unsafeDecodeBody(stream: AbstractSerializedData) = InputReportReasonGeoIrrelevant
}
