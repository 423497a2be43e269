/*
 * Holds an encrypted file reference of two longs and three ints, and moves it to and from an
 * AbstractSerializedData stream. encodeBody writes the five fields in declaration order. The
 * companion decoder reads them back in that same order, so the two must change together. The
 * companion also supplies the constructor value that each instance reports.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

//encryptedFile#4a70994c id:long access_hash:long size:int dc_id:int key_fingerprint:int = EncryptedFile;
public class EncryptedFileItem(
    public val id: Long,
    public val accessHash: Long,
    public val size: Int,
    public val dcId: Int,
    public val keyFingerprint: Int,
) : EncryptedFile {
    override val constructor: Int
        get() = EncryptedFileItem.constructor

    /**
     * Totals 32 bytes: the five fields take 8+8+4+4+4 = 28, and the leading 4 is an extra word
     * that encodeBody itself does not write.
     */
    override val encodedSize: Int
        get() =
        4+8+8+4+4+4

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt64(id)

        stream.writeInt64(accessHash)

        stream.writeInt32(size)

        stream.writeInt32(dcId)

        stream.writeInt32(keyFingerprint)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is EncryptedFileItem) return false

        if (id != other.id) return false
        if (accessHash != other.accessHash) return false
        if (size != other.size) return false
        if (dcId != other.dcId) return false
        if (keyFingerprint != other.keyFingerprint) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + accessHash.hashCode()
        result = 31 * result + size
        result = 31 * result + dcId
        result = 31 * result + keyFingerprint
        return result
    }

    public override fun toString(): String =
    "EncryptedFileItem(id=$id, accessHash=$accessHash, size=$size, dcId=$dcId, keyFingerprint=$keyFingerprint)"

    public companion object : TlMessageDecoder<EncryptedFileItem> {
        public override val constructor: Int
            get() = 1248893260

        /**
         * The reads must keep the exact order and widths used by encodeBody, because the stream
         * has no field markers to realign on.
         */
        public override fun unsafeDecodeBody(stream: AbstractSerializedData): EncryptedFileItem {
            val id = stream.readInt64(true)
            val accessHash = stream.readInt64(true)
            val size = stream.readInt32(true)
            val dcId = stream.readInt32(true)
            val keyFingerprint = stream.readInt32(true)

            return EncryptedFileItem(id, accessHash, size, dcId, keyFingerprint)
        }
    }
}
