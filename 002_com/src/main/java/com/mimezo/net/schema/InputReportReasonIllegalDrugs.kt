/*
 * Report reason carrying no data, so both body encoding and decoding are no-ops around the one
 * shared object.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data object InputReportReasonIllegalDrugs : ReportReason, TlMessageDecoder<InputReportReasonIllegalDrugs> {
    override val constructor: Int
        get() = 177124030

    /**
     * Equals the 4-byte Int constructor, because the body contributes zero bytes.
     */
    override val encodedSize: Int = 4

    override fun encodeBody(stream: AbstractSerializedData) {
    }

    override fun unsafeDecodeBody(stream: AbstractSerializedData) = InputReportReasonIllegalDrugs
}
