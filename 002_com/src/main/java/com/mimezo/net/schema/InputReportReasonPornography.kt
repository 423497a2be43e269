/*
 * Report reason with no payload: encoding adds no body bytes, and decoding returns the shared
 * object unread.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data object InputReportReasonPornography : ReportReason, TlMessageDecoder<InputReportReasonPornography> {
    override val constructor: Int
        get() = 777640226

    /**
     * Size is just the 4-byte constructor, since the body is empty.
     */
    override val encodedSize: Int = 4

    override fun encodeBody(stream: AbstractSerializedData) {
    }

    override fun unsafeDecodeBody(stream: AbstractSerializedData) = InputReportReasonPornography
}
