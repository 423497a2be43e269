/*
 * Represents an encrypted message that carries a byte payload and a nested EncryptedFile.
 * encodeBody writes the scalar fields, then the length-prefixed bytes, then the file through its
 * own encodeFull. The companion reads the same sequence and hands the nested file to
 * EncryptedFile.unsafeDecodeFull.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

import java.util.Arrays
import java.util.Objects

//encryptedMessage#ed18c118 random_id:long chat_id:int date:int bytes:bytes file:EncryptedFile = EncryptedMessage;
public class EncryptedMessageItem(
    public val randomId: Long,
    public val chatId: Int,
    public val date: Int,
    public val bytes: ByteArray,
    public val file: EncryptedFile,
) : EncryptedMessage {
    override val constructor: Int
        get() = EncryptedMessageItem.constructor

    override val encodedSize: Int
        get() {
        // Byte array size: length prefix (1 or 4 bytes) plus padding
        val prefixedLength = if (bytes.size < 254) bytes.size + 1 else bytes.size + 4
        // Pads the prefixed length to a multiple of 4. For example, 10 bytes give 11 with the
        // prefix, remainder 3, total 12; 300 bytes give 304, remainder 0, total 304.
        val remainder = prefixedLength and 3
        val bytesSize = prefixedLength + (if (remainder == 0) 0 else 4 - remainder)
        // Adds the fixed words to the nested file's own encodedSize, so the total depends on which
        // EncryptedFile variant is held.
        return 4+8+bytesSize+4+4+
        (file?.encodedSize ?: 0)
        }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt64(randomId)

        stream.writeInt32(chatId)

        stream.writeInt32(date)

        stream.writeByteArray(bytes)

        file.encodeFull(stream)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is EncryptedMessageItem) {
            return false
        }

        return randomId == other.randomId&&
        chatId == other.chatId&&
        date == other.date&&
        bytes.contentEquals(other.bytes)&&
        file == other.file
    }

    /**
     * Hashes the array by content with Arrays.hashCode, so arrays that are equal under
     * contentEquals give the same hash.
     */
    override fun hashCode(): Int = Objects.hash(
        randomId,
        chatId,
        date,
        Arrays.hashCode(bytes),
        file,
    )

    public override fun toString(): String =
    "EncryptedMessageItem(randomId=$randomId, chatId=$chatId, date=$date, bytes=${bytes.contentToString()}, file=$file)"

    public companion object : TlMessageDecoder<EncryptedMessageItem> {
        public override val constructor: Int
            get() = -317144808

        public override fun unsafeDecodeBody(stream: AbstractSerializedData): EncryptedMessageItem {
            val randomId = stream.readInt64(true)
            val chatId = stream.readInt32(true)
            val date = stream.readInt32(true)
            val bytes = stream.readByteArray(true)
            val file = EncryptedFile.unsafeDecodeFull(stream)

            // The !! throws if readByteArray returned null instead of an array.
            return EncryptedMessageItem(randomId, chatId, date, bytes!!, file)
        }
    }
}
