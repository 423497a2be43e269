/*
 * Encodes and decodes the request to leave a group call's presentation. Its only field is the
 * call, so encodeBody writes just that object and unsafeDecodeBody reads just that one back. The
 * reply is parsed as Updates.
 */
package com.mimezo.net.schema.phone

import com.mimezo.net.Tl
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.InputGroupCall
import java.io.IOException

/**
 *  Leave the presentation of a group call started using [JoinGroupCallPresentation].
 *
 *  @property call The group call
 */
data class LeaveGroupCallPresentation(
    public var call: InputGroupCall,
) : TlFunctionSingleton {
    override fun encodeBody(stream: com.mimezo.tgnet.AbstractSerializedData) {
        this.call.encodeFull(stream)
    }

    /**
     * Replies use the same Updates decoder as the other three requests in this package.
     */
    override fun decodeResponse(stream: com.mimezo.tgnet.AbstractSerializedData): com.mimezo.net.schema.Updates =
        com.mimezo.net.schema.Updates.unsafeDecodeFull(stream)

    /**
     * Same value as the companion's constructor below.
     */
    override val constructor: Int get() = 475058500

    @Throws(UnknownConstructor::class, IOException::class)
    override fun decodeResponseRaw(data: com.mimezo.tgnet.AbstractSerializedData): TlMessage =
        super.decodeResponseRaw(data)

    override val encodedSize: Int get() {
        val tl = Tl
        // The 4 fixed bytes plus the call's size match the fixed overhead of
        // JoinGroupCallPresentation, because no other field is written.
        val size = 4 + (call?.encodedSize ?: 0)
        return size
    }

    companion object : TlMessageDecoder<LeaveGroupCallPresentation> {
        override val constructor: Int get() = 475058500

        override fun unsafeDecodeFull(stream: com.mimezo.tgnet.AbstractSerializedData): LeaveGroupCallPresentation = super.unsafeDecodeFull(stream)

        override fun unsafeDecodeBody(stream: com.mimezo.tgnet.AbstractSerializedData): LeaveGroupCallPresentation {
            val tl = Tl
            val call = InputGroupCall.Companion.unsafeDecodeFull(stream) as InputGroupCall
            return LeaveGroupCallPresentation(call)
        }
    }
}
