/*
 * Fieldless singleton report reason whose body is empty, so decoding reads no bytes and returns
 * this same object.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data object InputReportReasonCopyright : ReportReason, TlMessageDecoder<InputReportReasonCopyright> {
    override val constructor: Int
        get() = -1685456582

    /**
     * Four bytes cover only the Int constructor, since encodeBody writes nothing.
     */
    override val encodedSize: Int = 4

    override fun encodeBody(stream: AbstractSerializedData) {
    }

    override fun unsafeDecodeBody(stream: AbstractSerializedData) = InputReportReasonCopyright
}
