/*
 * Encodes and decodes the request to leave a group call. encodeBody writes the call and then the
 * caller's source ID as a plain Int32. unsafeDecodeBody reads the call first and then that Int32.
 * The reply is parsed as Updates.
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
 *  Leave a group call
 *
 *  @property call The group call
 *  @property source Your source ID
 */
data class LeaveGroupCall(
    public var call: InputGroupCall,
    public var source: Int,
) : TlFunctionSingleton {
    override fun encodeBody(stream: com.mimezo.tgnet.AbstractSerializedData) {
        this.call.encodeFull(stream)
        stream.writeInt32(this.source)
    }

    override fun decodeResponse(stream: com.mimezo.tgnet.AbstractSerializedData): com.mimezo.net.schema.Updates =
        com.mimezo.net.schema.Updates.unsafeDecodeFull(stream)

    override val constructor: Int get() = 1342404601

    @Throws(UnknownConstructor::class, IOException::class)
    override fun decodeResponseRaw(data: com.mimezo.tgnet.AbstractSerializedData): TlMessage =
        super.decodeResponseRaw(data)

    override val encodedSize: Int get() {
        val tl = Tl
        // The 8 fixed bytes are the 4-byte source Int32 plus the 4 fixed bytes each request class
        // here adds. For example, a call whose encodedSize is 20 gives 28.
        val size = 8 + (call?.encodedSize ?: 0)
        return size
    }

    companion object : TlMessageDecoder<LeaveGroupCall> {
        override val constructor: Int get() = 1342404601

        override fun unsafeDecodeFull(stream: com.mimezo.tgnet.AbstractSerializedData): LeaveGroupCall = super.unsafeDecodeFull(stream)

        override fun unsafeDecodeBody(stream: com.mimezo.tgnet.AbstractSerializedData): LeaveGroupCall {
            val tl = Tl
            val call = InputGroupCall.Companion.unsafeDecodeFull(stream) as InputGroupCall
            // The source is read after the call, since encodeBody writes it last.
            val source = stream.readInt32(true)
            return LeaveGroupCall(call, source)
        }
    }
}
