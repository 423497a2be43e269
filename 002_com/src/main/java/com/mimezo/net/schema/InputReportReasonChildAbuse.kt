/*
 * Field-free singleton report reason with nothing after its 4-byte constructor id. encodeBody
 * writes nothing, encodedSize is 4, and decoding reads no bytes and returns this instance.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public object InputReportReasonChildAbuse : ReportReason, TlMessageDecoder<InputReportReasonChildAbuse> {
    public override fun encodeBody(stream: AbstractSerializedData) {
    }

    public override val encodedSize: Int = 4

    public override val constructor: Int = -1376497949

    public override fun unsafeDecodeBody(stream: AbstractSerializedData): InputReportReasonChildAbuse =
            this

    public override fun toString(): String = "InputReportReasonChildAbuse"
}
