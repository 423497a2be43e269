/*
 * Represents the service form of EncryptedMessage, with the same fields as EncryptedMessageItem
 * but no nested file. encodeBody writes a long, two ints and a length-prefixed byte array. The
 * companion decoder reads them back in that same order.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

import java.util.Arrays
import java.util.Objects

//encryptedMessageService#23734b06 random_id:long chat_id:int date:int bytes:bytes = EncryptedMessage;
public class EncryptedMessageService(
    public val randomId: Long,
    public val chatId: Int,
    public val date: Int,
    public val bytes: ByteArray,
) : EncryptedMessage {
    override val constructor: Int
        get() = EncryptedMessageService.constructor

    override val encodedSize: Int
        get() {
        // Byte array size: length prefix (1 or 4 bytes) plus padding
        val prefixedLength = if (bytes.size < 254) bytes.size + 1 else bytes.size + 4
        // Example: a 253-byte payload gives 254 with its 1-byte prefix, remainder 2, so 2 padding
        // bytes make 256. At 254 bytes the prefix grows to 4 bytes, giving 258 and then 260.
        val remainder = prefixedLength and 3
        val bytesSize = prefixedLength + (if (remainder == 0) 0 else 4 - remainder)
        return 4+8+bytesSize+4+4
        }

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt64(randomId)

        stream.writeInt32(chatId)

        stream.writeInt32(date)

        stream.writeByteArray(bytes)
    }

    /**
     * Compares bytes by content, because == on arrays checks identity only.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is EncryptedMessageService) {
            return false
        }

        return randomId == other.randomId&&
        chatId == other.chatId&&
        date == other.date&&
        bytes.contentEquals(other.bytes)
    }

    override fun hashCode(): Int = Objects.hash(
        randomId,
        chatId,
        date,
        Arrays.hashCode(bytes),
    )

    public override fun toString(): String =
    "EncryptedMessageService(randomId=$randomId, chatId=$chatId, date=$date, bytes=${bytes.contentToString()})"

    public companion object : TlMessageDecoder<EncryptedMessageService> {
        public override val constructor: Int
            get() = 594758406

        public override fun unsafeDecodeBody(stream: AbstractSerializedData): EncryptedMessageService {
            val randomId = stream.readInt64(true)
            val chatId = stream.readInt32(true)
            val date = stream.readInt32(true)
            // The !! makes a null result from readByteArray throw here, instead of surfacing later
            // as a null field.
            val bytes = stream.readByteArray(true)!!

            return EncryptedMessageService(randomId, chatId, date, bytes)
        }
    }
}
