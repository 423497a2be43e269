/*
 * Encodes a request that sends encrypted bytes plus an InputEncryptedFile to an encrypted chat,
 * answered by a SentEncryptedMessage. It extends the plain send layout with a trailing file:
 * flags, peer, randomId, data, then file. Both encodeBody and the companion decoder walk that same
 * order, and encodedSize sums the same pieces. Adding or moving a field therefore means changing
 * all three together. Bit 0 of flags carries silent.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.Tl
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputEncryptedChat
import com.mimezo.net.schema.InputEncryptedFile
import com.mimezo.tgnet.AbstractSerializedData
import java.util.Objects

/**
 * Sends encrypted message with a file attachment to a secret chat.
 * Returns a SentEncryptedMessage.
 *
 * @property silent Whether the message should be sent silently.
 * @property peer Secret chat ID.
 * @property randomId Message ID.
 * @property `data` Message data.
 * @property file Info about the file.
 */
public class SendEncryptedFile(
    private val silent: Boolean,
    private val peer: InputEncryptedChat,
    private val randomId: Long,
    private val `data`: ByteArray,
    private val file: InputEncryptedFile,
) : TlFunctionSingleton {
    public override val constructor: Int
        get() = 1431914525

    public override val encodedSize: Int
        get() {
            val tl = Tl
            // byte string: length prefix (1 byte below 254, otherwise 4) plus alignment
            var length = `data`.size
            length += if (length < 254) 1 else 4
            val alignment = length and 3
            val bytesSize = length + if (alignment != 0) 4 - alignment else 0
            // The file's size comes last because file is written last; 16 covers flags, randomId
            // and 4 bytes for the size of the Int constructor. A 300-byte payload gives 300 + 4 =
            // 304, which is already aligned.
            return 0 + peer.encodedSize + 16 + bytesSize + file.encodedSize
        }

    public override fun encodeBody(stream: AbstractSerializedData) {
        val flags = 0 or (if (silent) (1 shl 0) else 0)
        stream.writeInt32(flags)
        peer.encodeFull(stream)
        stream.writeInt64(randomId)
        stream.writeByteArray(`data`)
        // Written after the byte string, so the decoder must read the padded data before the file.
        file.encodeFull(stream)
    }

    public override fun decodeResponse(stream: AbstractSerializedData): SentEncryptedMessage =
        SentEncryptedMessage.unsafeDecodeFull(stream)

    public override fun toString(): String = "SendEncryptedFile(silent=$silent, peer=$peer, randomId=$randomId, data=${`data`.contentToString()}, file=$file)"

    public override fun hashCode(): Int {
        // data goes in as its contentHashCode so that equal bytes hash the same, in line with
        // contentEquals in equals.
        return Objects.hash(silent, peer, randomId, `data`.contentHashCode(), file)
    }

    public override fun equals(other: Any?): Boolean {
        if (other !is SendEncryptedFile) {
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
        if (!this.`data`.contentEquals(other.`data`)) {
            return false
        }
        if (this.file != other.file) {
            return false
        }
        return true
    }

    public companion object : TlMessageDecoder<SendEncryptedFile> {
        public override val constructor: Int
            get() = 1431914525

        public override fun unsafeDecodeBody(stream: AbstractSerializedData): SendEncryptedFile {
            var flags = stream.readInt32(true)
            // Any flag bit besides bit 0 is ignored here.
            val silent = (flags and 1) != 0
            val peer = InputEncryptedChat.unsafeDecodeFull(stream)
            val randomId = stream.readInt64(true)
            val `data` = stream.readByteArray(true)
            val file = InputEncryptedFile.unsafeDecodeFull(stream)
            return SendEncryptedFile(silent, peer, randomId, `data`!!, file)
        }
    }
}
