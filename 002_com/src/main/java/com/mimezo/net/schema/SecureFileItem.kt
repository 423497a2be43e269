/*
 * Holds the fields of one stored secure file and converts them to and from the TL byte stream.
 * encodeBody writes the seven fields in declaration order, and the companion's unsafeDecodeBody
 * reads them back in that same order, so both must change together with encodedSize. equals,
 * hashCode and toString are overridden because the generated data-class versions would treat the
 * two byte arrays by reference.
 */
package com.mimezo.net.schema

import com.mimezo.net.Tl.encodedSize
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData
import java.util.Arrays
import java.util.Objects

public data class SecureFileItem(
    
    public val id: Long,
    
    public val accessHash: Long,
    
    public val size: Int,
    
    public val dcId: Int,
    
    public val date: Int,
    
    public val fileHash: ByteArray,
    
    public val secret: ByteArray
) : SecureFile {
    /**
     * Same value as the companion's constructor, which is how a decoder maps this id back to this
     * type.
     */
    public override val constructor: Int
        get()  = -534283678
    /**
     * 4 bytes of constructor id, 8 each for id and accessHash, 4 each for size, dcId and date,
     * then whatever Tl.encodedSize reports for each array.
     */
    public override val encodedSize: Int
        get()  = 4 +
            8 +
            8 +
            4 +
            4 +
            4 +
            fileHash.encodedSize +
            secret.encodedSize
    
    public override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt64(id)
        stream.writeInt64(accessHash)
        stream.writeInt32(size)
        stream.writeInt32(dcId)
        stream.writeInt32(date)
        stream.writeByteArray(fileHash)
        stream.writeByteArray(secret)
    }

    // Byte arrays are compared, hashed and printed by content.
    public override fun equals(other: Any?): Boolean = other is SecureFileItem && id == other.id &&
            accessHash == other.accessHash && size == other.size && dcId == other.dcId && date == other.date &&
            Arrays.equals(fileHash, other.fileHash) && Arrays.equals(secret, other.secret)

    public override fun hashCode(): Int =
            Objects.hash(id, accessHash, size, dcId, date, Arrays.hashCode(fileHash), Arrays.hashCode(secret))

    public override fun toString(): String = "SecureFileItem(id=$id, accessHash=$accessHash, size=$size, dcId=$dcId" +
            ", date=$date, fileHash=${Arrays.toString(fileHash)}, secret=${Arrays.toString(secret)})"

    public companion object : TlMessageDecoder<SecureFileItem> {
        public override val constructor: Int
            get()  = -534283678
        
        /**
         * A null array from the stream makes the !! in the constructor call throw a
         * NullPointerException.
         */
        public override fun unsafeDecodeBody(stream: AbstractSerializedData): SecureFileItem {
            val id = stream.readInt64(true)
            val accessHash = stream.readInt64(true)
            val size = stream.readInt32(true)
            val dcId = stream.readInt32(true)
            val date = stream.readInt32(true)
            val fileHash = stream.readByteArray(true)
            val secret = stream.readByteArray(true)
            return SecureFileItem(id = id, accessHash = accessHash, size = size, dcId = dcId, date = date,
                    fileHash = fileHash!!, secret = secret!!)
        }

    }
}
