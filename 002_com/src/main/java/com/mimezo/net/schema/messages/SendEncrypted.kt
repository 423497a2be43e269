/*
 * Encodes a request that sends bytes to an encrypted chat, with a silent flag, a Long random id
 * and the payload, answered by a SentEncryptedMessage. The silent Boolean travels as bit 0 of a
 * leading Int flags word. encodeBody writes the fields in the order flags, peer, randomId, data,
 * and the companion decoder reads them back in that same order. encodedSize must track exactly
 * what that order writes, and equality and hashing compare data by content.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.Tl
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputEncryptedChat
import com.mimezo.tgnet.AbstractSerializedData
import java.util.Objects

/**
 * Sends message to secret chat/encrypted chat.
 * Parameters:
 * silent: Flags
 * peer: InputEncryptedChat
 * randomId: long
 * data: bytes
 * Returns: SentEncryptedMessage
 * @property [silent]
 * @property [peer]
 * @property [randomId]
 * @property [data]
 */
public class SendEncrypted(
    private val silent: Boolean,
    private val peer: InputEncryptedChat,
    private val randomId: Long,
    private val `data`: ByteArray,
) : TlFunctionSingleton {
    public override val constructor: Int
        get() = 1157265941

    public override val encodedSize: Int
        get() {
            val tl = Tl
            // byte string: length prefix (1 byte below 254, otherwise 4) plus alignment
            var length = `data`.size
            length += if (length < 254) 1 else 4
            val alignment = length and 3
            val bytesSize = length + if (alignment != 0) 4 - alignment else 0
            // 16 is the flags Int (4), the randomId Long (8) and 4 bytes for the size of the Int
            // constructor; for example, a 5-byte payload adds 8 (5 + 1 = 6, padded to 8).
            return 0 + peer.encodedSize + 16 + bytesSize
        }

    public override fun encodeBody(stream: AbstractSerializedData) {
        // silent true gives flags 1 and false gives 0; no other bits are ever set.
        val flags = 0 or (if (silent) (1 shl 0) else 0)
        stream.writeInt32(flags)
        peer.encodeFull(stream)
        stream.writeInt64(randomId)
        stream.writeByteArray(`data`)
    }

    public override fun decodeResponse(stream: AbstractSerializedData): SentEncryptedMessage =
        SentEncryptedMessage.unsafeDecodeFull(stream)

    public override fun toString(): String = "SendEncrypted(silent=$silent, peer=$peer, randomId=$randomId, data=${`data`.contentToString()})"

    public override fun hashCode(): Int {
        return Objects.hash(silent, peer, randomId, `data`.contentHashCode())
    }

    public override fun equals(other: Any?): Boolean {
        if (other !is SendEncrypted) {
            return false
        }
        if (this.silent != other.silent) {
            return false
        }
        if (this.peer != other.peer) {
            return false
        }
        if (this.randomId != other.randomId) {
            return false
        }
        // contentEquals makes two requests with equal payload bytes equal even when they are
        // distinct arrays, matching contentHashCode in hashCode.
        if (!this.`data`.contentEquals(other.`data`)) {
            return false
        }
        return true
    }

    public companion object : TlMessageDecoder<SendEncrypted> {
        public override val constructor: Int
            get() = 1157265941

        public override fun unsafeDecodeBody(stream: AbstractSerializedData): SendEncrypted {
            var flags = stream.readInt32(true)
            // Only bit 0 is tested, so a flags value of 3 still decodes as silent and the other
            // bits are dropped.
            val silent = (flags and 1) != 0
            val peer = InputEncryptedChat.unsafeDecodeFull(stream)
            val randomId = stream.readInt64(true)
            val `data` = stream.readByteArray(true)
            return SendEncrypted(silent, peer, randomId, `data`!!)
        }
    }
}
