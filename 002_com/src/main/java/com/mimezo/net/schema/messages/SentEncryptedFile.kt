/*
 * Represents a SentEncryptedMessage variant holding an Int date and an EncryptedFile, encoded as
 * date and then file, and decoded by the companion in that same order.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.Tl
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.EncryptedFile
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Message with file was sent to secret chat
 */
public class SentEncryptedFile(
    public val date: Int,
    private val `file`: EncryptedFile,
) : SentEncryptedMessage {
    public override val constructor: Int
        get() = -1802240206

    public override val encodedSize: Int
        get() {
            val tl = Tl
            // 8 is the 4-byte date plus 4 bytes for the size of the Int constructor, followed by
            // the file's own size.
            return 0 + 8 + file.encodedSize
        }

    public override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(date)
        file.encodeFull(stream)
    }

    public override fun toString(): String = "SentEncryptedFile(date=$date, file=$file)"

    /**
     * Combines both fields that equals compares; date 2 with a file hash of 5 gives 67, and large
     * values wrap around in Int.
     */
    public override fun hashCode(): Int = date * 31 + file.hashCode()

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SentEncryptedFile) {
            return false
        }
        if (this.date != other.date) {
            return false
        }
        if (this.file != other.file) {
            return false
        }
        return true
    }

    public companion object : TlMessageDecoder<SentEncryptedFile> {
        public override val constructor: Int
            get() = -1802240206

        public override fun unsafeDecodeBody(stream: AbstractSerializedData): SentEncryptedFile {
            // The date is read first because encodeBody writes it before the file.
            val date = stream.readInt32(true)
            val `file` = EncryptedFile.unsafeDecodeFull(stream)
            return SentEncryptedFile(date, file)
        }
    }
}
