/*
 * Builds and reads a URL authorization request whose fields are all optional, and reads an
 * UrlAuthResult reply. A flags word comes first. Bit 1 marks that peer, msgId and buttonId follow
 * together, and bit 2 marks a url string. encodedSize, encodeBody and the companion decoder all
 * test the same conditions, so the size, the written bytes and the decoded fields stay in step.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.schema.InputPeer
import com.mimezo.net.schema.UrlAuthResult
import com.mimezo.tgnet.AbstractSerializedData

// Request Url Authorization.
/**
 * [RequestUrlAuth] request.
 *
 * @property peer See [InputPeer].
 */
internal data class RequestUrlAuth(
    @JvmField var peer: InputPeer?,
    @JvmField var msgId: Int?,
    @JvmField var buttonId: Int?,
    @JvmField var url: String?
) : TlFunctionSingleton {

    override val constructor: Int get() = 428848198

    override val encodedSize: Int
        get() {
            val peer = peer
            var size = 8
            // The three fields count only when all of them are non-null. If any one is null, none
            // of them is sent.
            if (peer != null && msgId != null && buttonId != null) {
                size += peer.encodedSize + 4 + 4
            }
            val url = url
            if (url != null) {
                var urlSize = TlString.encodedSize(url)
                // The url takes a 1-byte length prefix under 254 bytes and a 4-byte prefix
                // otherwise, then is padded to a multiple of 4. For example, 3 bytes gives 4 with
                // no padding.
                urlSize += if (urlSize < 254) 1 else 4
                val rem = urlSize and 3
                val padding = if (rem != 0) 4 - rem else 0
                size += padding + urlSize
            }
            return size
        }

    override fun encodeBody(stream: AbstractSerializedData) {
        val flag1 = peer != null && msgId != null && buttonId != null
        val flag2 = url != null
        // With the peer group and the url both present, flags is 2 or 4, which is 6. With only the
        // url present, flags is 4.
        val flags = (if (flag1) 1 shl 1 else 0) or (if (flag2) 1 shl 2 else 0)
        stream.writeInt32(flags)
        if (flag1) {
            peer!!.encodeFull(stream)
        }
        if (flag1) {
            stream.writeInt32(msgId!!)
        }
        if (flag1) {
            stream.writeInt32(buttonId!!)
        }
        if (flag2) {
            stream.writeString(url!!)
        }
    }

    override fun decodeResponse(stream: AbstractSerializedData): UrlAuthResult = UrlAuthResult.unsafeDecodeFull(stream)

    /**
     * The no-argument constructor sets every field to null, so only flags is written.
     */
    constructor() : this(null, null, null, null)

    companion object : TlMessageDecoder<RequestUrlAuth> {
        override val constructor: Int get() = 428848198

        override fun unsafeDecodeBody(stream: AbstractSerializedData): RequestUrlAuth {
            val flags = stream.readInt32(true)
            val flag1 = (flags and (1 shl 1)) != 0
            val flag2 = (flags and (1 shl 2)) != 0
            // Absent groups decode as null, which makes a re-encoded request clear the same bits
            // again.
            val peer = if (flag1) InputPeer.unsafeDecodeFull(stream) else null
            val msgId = if (flag1) stream.readInt32(true) else null
            val buttonId = if (flag1) stream.readInt32(true) else null
            val url = if (flag2) stream.readString(true) else null
            return RequestUrlAuth(peer, msgId, buttonId, url)
        }
    }
}
