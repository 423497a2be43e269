/*
 * Wraps a list of secure value types into a request that serializes as a single vector and whose
 * reply is read as a Bool. encodeBody writes the vector, and encodedSize counts it plus the 4-byte
 * constructor id. The companion decoder reads the vector back, so all three must keep the same
 * layout.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.SecureValueType
import com.mimezo.tgnet.AbstractSerializedData
import java.util.ArrayList

/**
 * @param types System type: [Vector]<[SecureValueType]>
 */
public class DeleteSecureValue(
    private var types: ArrayList<TlMessage>,
) : TlFunctionSingleton {
    public override fun encodeBody(stream: AbstractSerializedData) {
        // Vector: constructor id, element count, then every element in full
        stream.writeInt32(481674261)
        stream.writeInt32(this.types.size)
        for (type in this.types) {
            type.encodeFull(stream)
        }
    }

    public override val encodedSize: Int get() {
        // Starts at 4 for the constructor id, which encodeBody does not write itself; with an
        // empty list the total is 4 + 8 = 12.
        var size = 4
        // vector header: constructor id and element count
        size += 8
        for (type in this.types) {
            size += type.encodedSize
        }
        return size
    }

    public override fun decodeResponse(stream: AbstractSerializedData): Bool =
        Bool.unsafeDecodeFull(stream)

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeleteSecureValue) return false
        // The comparison goes element by element and depends on order.
        if (this.types != other.types) return false
        return true
    }

    public override val constructor: Int get() = -1199522741

    public override fun hashCode(): Int {
        var result = this.types.hashCode()
        return result
    }

    public override fun toString(): String = "DeleteSecureValue(types=${this.types})"

    public companion object : TlMessageDecoder<DeleteSecureValue> {
        public override fun unsafeDecodeBody(stream: AbstractSerializedData): DeleteSecureValue {
            // Expects the stream to be just past this message's constructor id. The vector id and
            // a non-negative count are checked before any element is read, and every element is
            // decoded as SecureValueType.
            val vectorConstructor = stream.readInt32(true)
            if (vectorConstructor != 481674261) {
                throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
            }
            val count = stream.readInt32(true)
            require(count >= 0)
            val types = ArrayList<TlMessage>()
            for (i in 0 until count) {
                types.add(SecureValueType.unsafeDecodeFull(stream))
            }
            return DeleteSecureValue(types = types)
        }

        public override val constructor: Int get() = -1199522741
    }
}
