/*
 * Defines the phone.saveCallDebug function, which sends a peer call together with a DataJSON debug
 * payload and reads back a Bool. The companion decodes, and encodeBody writes, the peer first and
 * the debug data second, and encodedSize adds their sizes plus 4.
 */
package com.mimezo.net.schema.phone

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.DataJSON
import com.mimezo.net.schema.InputPhoneCall
import com.mimezo.tgnet.AbstractSerializedData

/**
 * phone.saveCallDebug
 *
 */
data class SaveCallDebug(
    var peer: InputPhoneCall,
    var debug: DataJSON
) : TlFunctionSingleton {
    companion object : TlMessageDecoder<SaveCallDebug> {
        override val constructor: Int
            get() = 662363518

        /**
         * The argument order here must match encodeBody, because the stream carries no field
         * names.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData) = SaveCallDebug(
            InputPhoneCall.unsafeDecodeFull(stream),
            DataJSON.unsafeDecodeFull(stream)
        )
    }

    override val constructor: Int
        get() = SaveCallDebug.constructor

    override fun encodeBody(stream: AbstractSerializedData) {
        (this.peer).encodeFull(stream)
        (this.debug).encodeFull(stream)
    }

    override val encodedSize: Int get() =
        this.peer.encodedSize + 4 + this.debug.encodedSize

    override fun decodeResponse(stream: AbstractSerializedData) =
        Bool.unsafeDecodeFull(stream)
}
