/*
 * Encodes the request that sends raw signaling bytes for a call and decodes its Bool reply. The
 * body is the call reference as a full object, then the bytes through writeByteArray. The decoder
 * reads them back with readByteArray.
 */
package com.mimezo.net.schema.phone

import com.mimezo.net.Tl
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.InputPhoneCall
import com.mimezo.tgnet.AbstractSerializedData

/**
 * phone.sendSignalingData: raw signaling bytes for a call; the reply is a Bool.
 */
class SendSignalingData(
    var peer: InputPhoneCall,
    var data: ByteArray,
) : TlFunctionSingleton {
    override val constructor: Int
        get() = SendSignalingData.constructor

    // the 4 is this function's own constructor
    override val encodedSize: Int get() = peer.encodedSize + 4 + Tl.byteString(data)

    override fun encodeBody(stream: AbstractSerializedData) {
        peer.encodeFull(stream)
        stream.writeByteArray(data)
    }

    override fun decodeResponse(stream: AbstractSerializedData): Bool = Bool.unsafeDecodeFull(stream)

    /**
     * A ByteArray's own equals and hashCode go by identity, so these members are written by hand;
     * contentEquals and contentHashCode compare and hash the bytes.
     */
    override fun equals(other: Any?): Boolean =
        other is SendSignalingData && peer == other.peer && data.contentEquals(other.data)

    override fun hashCode(): Int = 31 * peer.hashCode() + data.contentHashCode()

    /**
     * contentToString prints the byte values rather than the array's identity.
     */
    override fun toString(): String = "SendSignalingData(peer=$peer, data=${data.contentToString()})"

    companion object : TlMessageDecoder<SendSignalingData> {
        override val constructor: Int = -8744061

        override fun unsafeDecodeBody(stream: AbstractSerializedData) =
            SendSignalingData(InputPhoneCall.unsafeDecodeFull(stream), stream.readByteArray(true))
    }
}
