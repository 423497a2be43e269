/*
 * Models an update that pairs an Int id with a Long randomId, and its companion decodes one from a
 * stream. Encoding writes the two fields after the constructor, and decoding must read them back
 * in that same order.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public class UpdateMessageID(
    public var id: Int,
    public var randomId: Long,
) : Update {
    override val constructor: Int get() = 0x4e90bfd6
    /**
     * 4 bytes of constructor plus 4 for id and 8 for randomId.
     */
    override val encodedSize: Int get() = 16

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(id)
        stream.writeInt64(randomId)
    }

    override fun equals(other: Any?): Boolean {
        return other is UpdateMessageID && id == other.id && randomId == other.randomId
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + randomId.hashCode()
        return result
    }

    override fun toString(): String = "UpdateMessageID(id=$id, randomId=$randomId)"

    public companion object : TlMessageDecoder<UpdateMessageID> {
        /**
         * Must equal the instance constructor so that decoded and encoded values agree.
         */
        override val constructor: Int get() = 0x4e90bfd6

        override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateMessageID {
            val id = stream.readInt32(true)
            val randomId = stream.readInt64(true)
            return UpdateMessageID(id, randomId)
        }
    }
}
