/*
 * Encodes the request that sends a call's statistics as JSON and decodes its Bool reply. The body
 * is the call reference and then the report, each a full object. encodedSize adds 4 for this
 * request's own constructor to their two sizes.
 */
package com.mimezo.net.schema.phone

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.DataJSON
import com.mimezo.net.schema.InputPhoneCall
import com.mimezo.tgnet.AbstractSerializedData

/**
 * phone.sendCallStatsReport: a call's statistics as JSON; the reply is a Bool.
 */
data class SendCallStatsReport(
    var peer: InputPhoneCall,
    var report: DataJSON,
) : TlFunctionSingleton {
    override val constructor: Int
        get() = SendCallStatsReport.constructor

    // the 4 is this function's own constructor
    override val encodedSize: Int get() = peer.encodedSize + 4 + report.encodedSize

    override fun encodeBody(stream: AbstractSerializedData) {
        peer.encodeFull(stream)
        report.encodeFull(stream)
    }

    override fun decodeResponse(stream: AbstractSerializedData): Bool = Bool.unsafeDecodeFull(stream)

    companion object : TlMessageDecoder<SendCallStatsReport> {
        override val constructor: Int = -1194493077

        override fun unsafeDecodeBody(stream: AbstractSerializedData) =
            SendCallStatsReport(InputPhoneCall.unsafeDecodeFull(stream), DataJSON.unsafeDecodeFull(stream))
    }
}
