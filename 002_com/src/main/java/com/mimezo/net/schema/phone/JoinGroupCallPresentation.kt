/*
 * Encodes and decodes the request to join a group call's presentation. encodeBody writes only the
 * call and the JSON parameters, with no flags word, and unsafeDecodeBody reads them back in that
 * same order to rebuild the object. The reply to this request is parsed as Updates.
 */
package com.mimezo.net.schema.phone

import com.mimezo.net.Tl
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.DataJSON
import com.mimezo.net.schema.InputGroupCall
import java.io.IOException

/**
 *  Joins the presentation of a group call using the specified parameters
 *
 *  @property call The group call
 *  @property params Call parameters as JSON
 */
data class JoinGroupCallPresentation(
    public var call: InputGroupCall,
    public var params: DataJSON,
) : TlFunctionSingleton {
    override fun encodeBody(stream: com.mimezo.tgnet.AbstractSerializedData) {
        this.call.encodeFull(stream)
        this.params.encodeFull(stream)
    }

    override fun decodeResponse(stream: com.mimezo.tgnet.AbstractSerializedData): com.mimezo.net.schema.Updates =
        com.mimezo.net.schema.Updates.unsafeDecodeFull(stream)

    /**
     * Same value as the companion's constructor below.
     */
    override val constructor: Int get() = -873829436

    @Throws(UnknownConstructor::class, IOException::class)
    override fun decodeResponseRaw(data: com.mimezo.tgnet.AbstractSerializedData): TlMessage =
        super.decodeResponseRaw(data)

    override val encodedSize: Int get() {
        val tl = Tl
        // Only 4 fixed bytes are counted, because no flags word is written. JoinGroupCall counts
        // 8, which include its flags.
        val size = 4 + (call?.encodedSize ?: 0) + (params?.encodedSize?:0)
        return size
    }

    companion object : TlMessageDecoder<JoinGroupCallPresentation> {
        override val constructor: Int get() = -873829436

        override fun unsafeDecodeFull(stream: com.mimezo.tgnet.AbstractSerializedData): JoinGroupCallPresentation = super.unsafeDecodeFull(stream)

        override fun unsafeDecodeBody(stream: com.mimezo.tgnet.AbstractSerializedData): JoinGroupCallPresentation {
            val tl = Tl
            // call must be read before params, mirroring the write order in encodeBody.
            val call = InputGroupCall.Companion.unsafeDecodeFull(stream) as InputGroupCall
            val params = DataJSON.Companion.unsafeDecodeFull(stream) as DataJSON
            return JoinGroupCallPresentation(call, params)
        }
    }
}
