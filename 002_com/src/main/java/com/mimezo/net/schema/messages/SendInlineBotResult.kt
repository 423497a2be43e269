/*
 * Models a request to send a chosen inline bot result to a peer, and converts it to and from TL
 * wire format. encodeBody writes a flags word and then the fields in a fixed order. The
 * companion's unsafeDecodeBody reads them back in that same order, using the same flag bits to
 * decide which optional fields are present. The server's reply to this request is decoded as
 * Updates.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.Tl
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.schema.InputPeer
import com.mimezo.net.schema.InputPeerNull
import com.mimezo.tgnet.AbstractSerializedData
import com.mimezo.net.schema.Updates

class SendInlineBotResult(
    var silent: Boolean,
    var background: Boolean,
    var clearDraft: Boolean,
    var hideVia: Boolean,
    var peer: InputPeer,
    var replyToMsgId: Int?,
    var randomId: Long,
    var queryId: Long,
    var id: String,
    var scheduleDate: Int?,
    var sendAs: InputPeer?
) : TlFunctionSingleton {
    /**
     * Builds an instance with every flag false, optional fields null, zero ids and InputPeerNull
     * as the peer, so a decoder or caller can fill fields in afterwards.
     */
    constructor() : this(
        false,
        false,
        false,
        false,
        peer = InputPeerNull,
        replyToMsgId = null,
        0L,
        0L,
        "",
        null,
        null
    )
    
    /**
     * Must equal the companion's constructor value so that encoding and decoding agree on the type
     * id.
     */
    override val constructor: Int
        get() = 2057376407
    
    /**
     * Adds up the byte length of each field that is written, counting optional fields only when
     * they are non-null.
     */
    override val encodedSize: Int get() {
        var size = 0
        with(Tl) {
            if (replyToMsgId != null) size += 4
            size += 8
            if (scheduleDate != null) size += 4
            this@SendInlineBotResult.sendAs?.let { size += it.encodedSize }
            this@SendInlineBotResult.peer?.let { size += it.encodedSize }
            size += 8 + 8
            id?.let {
                var len = TlString.encodedSize(it)
                // One prefix byte is used below 254, and four otherwise; for example, a length of
                // 5 becomes 6 here and is then padded up to 8.
                len += if (len < 254) 1 else 4
                // TL strings are padded to a multiple of 4 bytes
                val rem = len and 3
                if (rem != 0) len += 4 - rem
                size += len
            }
        }
        return size
    }
    
    override fun decodeResponseRaw(data: AbstractSerializedData): TlMessage =
        super.decodeResponseRaw(data)
    
    /**
     * The reply is decoded as a complete Updates object, including its own constructor id.
     */
    override fun decodeResponse(stream: AbstractSerializedData): Updates =
        Updates.unsafeDecodeFull(stream)
    
    override fun encodeBody(stream: AbstractSerializedData) {
        with(Tl) {
            // Each boolean and each optional field owns one bit, so the decoder can reproduce
            // them; for example, silent with a scheduleDate gives 32 or 1024 = 1056.
            val flags = (if (silent) 32 else 0) or
                (if (background) 64 else 0) or
                (if (clearDraft) 128 else 0) or
                (if (hideVia) 2048 else 0) or
                (if (replyToMsgId != null) 1 else 0) or
                (if (scheduleDate != null) 1024 else 0) or
                (if (sendAs != null) 8192 else 0)
            stream.writeInt32(flags)
            // The write order below must match the read order in unsafeDecodeBody, or every later
            // field is misread.
            this@SendInlineBotResult.peer.encodeFull(stream)
            replyToMsgId?.let { stream.writeInt32(it) }
            stream.writeInt64(randomId)
            stream.writeInt64(queryId)
            stream.writeString(id)
            scheduleDate?.let { stream.writeInt32(it) }
            sendAs?.encodeFull(stream)
        }
    }
    
    /**
     * Compares all eleven properties, so two requests with the same randomId but different peers
     * are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SendInlineBotResult) return false
        if (silent != other.silent) return false
        if (background != other.background) return false
        if (clearDraft != other.clearDraft) return false
        if (hideVia != other.hideVia) return false
        if (peer != other.peer) return false
        if (replyToMsgId != other.replyToMsgId) return false
        if (randomId != other.randomId) return false
        if (queryId != other.queryId) return false
        if (id != other.id) return false
        if (scheduleDate != other.scheduleDate) return false
        if (sendAs != other.sendAs) return false
        return true
    }
    
    /**
     * Combines the fields with multiplier 31, and null optional fields contribute 0, which keeps
     * the result consistent with equals.
     */
    override fun hashCode(): Int {
        var result = silent.hashCode()
        result = 31 * result + background.hashCode()
        result = 31 * result + clearDraft.hashCode()
        result = 31 * result + hideVia.hashCode()
        result = 31 * result + peer.hashCode()
        result = 31 * result + (replyToMsgId?.hashCode() ?: 0)
        result = 31 * result + randomId.hashCode()
        result = 31 * result + queryId.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + (scheduleDate?.hashCode() ?: 0)
        result = 31 * result + (sendAs?.hashCode() ?: 0)
        return result
    }
    
    override fun toString(): String {
        return "SendInlineBotResult(silent=$silent, background=$background, clearDraft=$clearDraft, hideVia=$hideVia, peer=$peer, replyToMsgId=$replyToMsgId, randomId=$randomId, queryId=$queryId, id=$id, scheduleDate=$scheduleDate, sendAs=$sendAs)"
    }
    
    companion object Companion: TlMessageDecoder<SendInlineBotResult> {
        override val constructor: Int
            get() = 2057376407
        
        /**
         * The hex masks are the same bits as in encodeBody (0x20 is 32, 0x400 is 1024, 0x2000 is
         * 8192). Fields whose bit is clear are left null without reading any bytes.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): SendInlineBotResult {
            val flags = stream.readInt32(true)
            return SendInlineBotResult(
                (flags and 0x20) != 0,
                (flags and 0x40) != 0,
                (flags and 0x80) != 0,
                (flags and 0x800) != 0,
                InputPeer.unsafeDecodeFull(stream),
                if ((flags and 1) != 0) stream.readInt32(true) else null,
                stream.readInt64(true),
                stream.readInt64(true),
                stream.readString(true)!!,
                if ((flags and 0x400) != 0) stream.readInt32(true) else null,
                if ((flags and 0x2000) != 0) InputPeer.unsafeDecodeFull(stream) else null
            )
        }
    }
}
