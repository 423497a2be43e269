/*
 * Turns a constructor id already read from the stream into one of ten report reason kinds, and
 * each kind then reads its own body from the stream.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface ReportReason : TlType, TlMessage {
    companion object : TlDecoder<ReportReason> {
        /**
         * The id is compared as a signed Int, so negative literals match ids with the high bit
         * set. ReportReasonNull's id 0 has no branch, so it throws UnknownConstructor with no
         * expected ids.
         */
        override fun unsafeDecodeFull(constructorId: UInt, stream: AbstractSerializedData): ReportReason = when (constructorId.toInt()) {
            1490799288 -> InputReportReasonSpam.unsafeDecodeBody(stream)
            505595789 -> InputReportReasonViolence.unsafeDecodeBody(stream)
            777640226 -> InputReportReasonPornography.unsafeDecodeBody(stream)
            -1376497949 -> InputReportReasonChildAbuse.unsafeDecodeBody(stream)
            -1685456582 -> InputReportReasonCopyright.unsafeDecodeBody(stream)
            -606798099 -> InputReportReasonGeoIrrelevant.unsafeDecodeBody(stream)
            -170010905 -> InputReportReasonFake.unsafeDecodeBody(stream)
            177124030 -> InputReportReasonIllegalDrugs.unsafeDecodeBody(stream)
            -1631091139 -> InputReportReasonPersonalDetails.unsafeDecodeBody(stream)
            -1041980751 -> InputReportReasonOther.unsafeDecodeBody(stream)
            else -> throw UnknownConstructor(constructorId, intArrayOf())
        }
    }
}
