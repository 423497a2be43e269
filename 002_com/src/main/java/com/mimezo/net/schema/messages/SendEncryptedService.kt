/*
 * Encodes a request that sends a byte payload to an encrypted chat with a Long random id and,
 * unlike the two send requests above, no flags word; it is answered by a SentEncryptedMessage.
 * encodeBody writes peer, randomId and data in that order, the companion decoder reads them back
 * in the same order, and encodedSize counts the same pieces.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.Tl
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputEncryptedChat
import com.mimezo.tgnet.AbstractSerializedData
import java.util.Objects

/**
 * Sends a service message to a secret chat.
 * Returns a SentEncryptedMessage.
 *
 * @property peer Secret chat ID.
 * @property randomId Message ID.
 * @property `data` Message data.
 */
public class SendEncryptedService(
    private val peer: InputEncryptedChat,
    private val randomId: Long,
    private val `data`: ByteArray,
) : TlFunctionSingleton {
    public override val constructor: Int
        get() = 852769188

    public override val encodedSize: Int
        get() {
            val tl = Tl
            // byte string: length prefix (1 byte below 254, otherwise 4) plus alignment
            var length = `data`.size
            length += if (length < 254) 1 else 4
            val alignment = length and 3
            val bytesSize = length + if (alignment != 0) 4 - alignment else 0
            // 12 is the 8-byte randomId plus 4 bytes for the size of the Int constructor; a
            // 254-byte payload takes a 4-byte prefix, giving 258, padded to 260.
            return 0 + peer.encodedSize + 12 + bytesSize
        }

    public override fun encodeBody(stream: AbstractSerializedData) {
        peer.encodeFull(stream)
        stream.writeInt64(randomId)
        stream.writeByteArray(`data`)
    }

    /**
     * Reads the reply as the SentEncryptedMessage type, the same as the other send requests.
     */
    public override fun decodeResponse(stream: AbstractSerializedData): SentEncryptedMessage =
        SentEncryptedMessage.unsafeDecodeFull(stream)

    public override fun toString(): String = "SendEncryptedService(peer=$peer, randomId=$randomId, data=${`data`.contentToString()})"

    public override fun hashCode(): Int {
        return Objects.hash(peer, randomId, `data`.contentHashCode())
    }

    public override fun equals(other: Any?): Boolean {
        if (other !is SendEncryptedService) {
            return false
        }
        if (this.peer != other.peer) {
            return false
        }
        if (this.randomId != other.randomId) {
            return false
        }
        // Compares payloads by content, matching contentHashCode in hashCode.
        if (!this.`data`.contentEquals(other.`data`)) {
            return false
        }
        return true
    }

    public companion object : TlMessageDecoder<SendEncryptedService> {
        public override val constructor: Int
            get() = 852769188

        public override fun unsafeDecodeBody(stream: AbstractSerializedData): SendEncryptedService {
            val peer = InputEncryptedChat.unsafeDecodeFull(stream)
            val randomId = stream.readInt64(true)
            val `data` = stream.readByteArray(true)
            // A null byte array from the read makes !! throw NullPointerException.
            return SendEncryptedService(peer, randomId, `data`!!)
        }
    }
}
