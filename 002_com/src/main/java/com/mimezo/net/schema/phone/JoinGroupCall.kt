/*
 * Encodes and decodes the request to join a group call. encodeBody packs three booleans into one
 * Int32 flags word, then writes the call, the joining peer and the JSON parameters, each through
 * its own encodeFull. unsafeDecodeBody reads the fields back in that same order, so the two
 * methods must change together. The reply is parsed as Updates.
 */
package com.mimezo.net.schema.phone

import com.mimezo.net.Tl
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.DataJSON
import com.mimezo.net.schema.InputGroupCall
import com.mimezo.net.schema.InputPeer
import java.io.IOException

/**
 *  Joins a group call
 *
 *  @property muted Whether to join the call muted
 *  @property videoStopped Whether to stop all video broadcasts upon joining
 *  @property call The group call
 *  @property joinAs Join the group call as this peer
 *  @property params Call parameters as JSON
 *  @property iceControlling ICE controlling flag (flags bit 3)
 */
data class JoinGroupCall(
    public var muted: Boolean,
    public var videoStopped: Boolean,
    public var call: InputGroupCall,
    public var joinAs: InputPeer,
    public var params: DataJSON,
    public var iceControlling: Boolean,
) : TlFunctionSingleton {
    override fun encodeBody(stream: com.mimezo.tgnet.AbstractSerializedData) {
        val tl = Tl
        var flags = 0
        // Bit layout: muted is bit 0 (value 1), videoStopped is bit 2 (value 4) and iceControlling
        // is bit 3 (value 8). Bit 1 is neither set here nor read in unsafeDecodeBody. For example,
        // muted and iceControlling true give 1 or 8 = 9.
        if (muted) flags = flags or 1
        if (videoStopped) flags = flags or (1 shl 2)
        if (iceControlling) flags = flags or (1 shl 3)
        stream.writeInt32(flags)
        this.call.encodeFull(stream)
        this.joinAs.encodeFull(stream)
        this.params.encodeFull(stream)
    }

    override fun decodeResponse(stream: com.mimezo.tgnet.AbstractSerializedData): com.mimezo.net.schema.Updates =
        com.mimezo.net.schema.Updates.unsafeDecodeFull(stream)

    override val constructor: Int get() = 909354416

    @Throws(UnknownConstructor::class, IOException::class)
    override fun decodeResponseRaw(data: com.mimezo.tgnet.AbstractSerializedData): TlMessage =
        super.decodeResponseRaw(data)

    override val encodedSize: Int get() {
        val tl = Tl
        // The 8 fixed bytes are the 4-byte flags word plus the same 4 fixed bytes that the other
        // request classes in this package add on top of their nested objects.
        val size = 8 + (call?.encodedSize ?: 0) + (joinAs?.encodedSize?: 0) + (params?.encodedSize?:0)
        return size
    }

    companion object : TlMessageDecoder<JoinGroupCall> {
        override val constructor: Int get() = 909354416

        override fun unsafeDecodeFull(stream: com.mimezo.tgnet.AbstractSerializedData): JoinGroupCall = super.unsafeDecodeFull(stream)

        override fun unsafeDecodeBody(stream: com.mimezo.tgnet.AbstractSerializedData): JoinGroupCall {
            val tl = Tl
            // Decoding a flags value of 9 gives muted true, videoStopped false and iceControlling
            // true.
            val flags = stream.readInt32(true)
            val muted = (flags and (1 shl 0)) != 0
            val videoStopped = (flags and (1 shl 2)) != 0
            val iceControlling = (flags and (1 shl 3)) != 0
            // The nested objects must be read as call, joinAs, params, matching the order in which
            // encodeBody writes them after the flags word.
            val call = InputGroupCall.Companion.unsafeDecodeFull(stream) as InputGroupCall
            val joinAs = InputPeer.unsafeDecodeFull(stream) as InputPeer
            val params = DataJSON.Companion.unsafeDecodeFull(stream) as DataJSON
            return JoinGroupCall(muted, videoStopped, call, joinAs, params, iceControlling)
        }
    }
}
