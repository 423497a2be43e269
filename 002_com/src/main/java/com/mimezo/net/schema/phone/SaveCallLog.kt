/*
 * Encodes the request that uploads a call's log file and decodes its Bool reply. The body is the
 * call reference and then the file, each a full object with its own constructor. The companion
 * reads them back in that order, so encodeBody and unsafeDecodeBody must keep the same sequence.
 */
package com.mimezo.net.schema.phone

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.InputFile
import com.mimezo.net.schema.InputPhoneCall
import com.mimezo.tgnet.AbstractSerializedData

/**
 * phone.saveCallLog: uploads a call's log file; the reply is a Bool.
 */
data class SaveCallLog(
    var peer: InputPhoneCall,
    var file: InputFile,
) : TlFunctionSingleton {
    override val constructor: Int
        get() = SaveCallLog.constructor

    // the 4 is this function's own constructor
    override val encodedSize: Int get() = peer.encodedSize + 4 + file.encodedSize

    override fun encodeBody(stream: AbstractSerializedData) {
        peer.encodeFull(stream)
        file.encodeFull(stream)
    }

    override fun decodeResponse(stream: AbstractSerializedData): Bool = Bool.unsafeDecodeFull(stream)

    companion object : TlMessageDecoder<SaveCallLog> {
        override val constructor: Int = 1092913030

        override fun unsafeDecodeBody(stream: AbstractSerializedData) =
            SaveCallLog(InputPhoneCall.unsafeDecodeFull(stream), InputFile.unsafeDecodeFull(stream))
    }
}
