/*
 * A ReportReason whose constructor is 0 and which cannot be written: encoding it or asking for its
 * size throws UnsupportedOperationException.
 */
package com.mimezo.net.schema

import com.mimezo.tgnet.AbstractSerializedData

object ReportReasonNull : ReportReason {
    override fun encodeBody(stream: AbstractSerializedData) = throw UnsupportedOperationException()
    override val encodedSize: Int get() = throw UnsupportedOperationException()
    override val constructor: Int get() = 0
}
