/*
 * Builds a request that carries a list of user references and reads its reply as Updates. The body
 * is a single TL vector whose elements are written with their own encodeFull and read back through
 * InputUser. For that reason encodeBody, encodedSize and unsafeDecodeBody have to keep the same
 * marker, count and element order.
 */
package com.mimezo.net.schema.contacts

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.InputUser
import com.mimezo.tgnet.AbstractSerializedData
import com.mimezo.net.schema.Updates

class DeleteContacts : TlFunctionSingleton {
    val id: ArrayList<TlMessage>

    /**
     * The no-argument constructor gives an empty list, which still encodes as the vector marker
     * followed by a zero count.
     */
    constructor() {
        this.id = arrayListOf()
    }
    constructor(id: ArrayList<TlMessage>) {
        this.id = id
    }

    /**
     * The reply is an Updates value of this schema package.
     */
    override fun decodeResponse(stream: AbstractSerializedData): Updates =
        Updates.unsafeDecodeFull(stream)

    override fun encodeBody(stream: AbstractSerializedData) {
        // 481674261 is the TL vector constructor
        stream.writeInt32(481674261)
        stream.writeInt32(id.size)
        for (user in id) {
            user.encodeFull(stream)
        }
    }

    override val encodedSize: Int
        get() {
            // Example: with an empty list the total is 12, four more than the eight bytes
            // encodeBody writes. Each element then adds its own encodedSize.
            var result = 4
            // vector constructor and element count
            result += 8
            for (user in id) {
                result += user.encodedSize
            }
            return result
        }

    /**
     * Equality and hashCode both rest only on the id list, compared element by element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeleteContacts) return false
        if (id != other.id) return false
        return true
    }

    override val constructor: Int
        get() = 157945344

    override fun hashCode(): Int {
        var result = id.hashCode()
        return result
    }

    override fun toString(): String = "DeleteContacts(id=$id)"

    companion object : TlMessageDecoder<DeleteContacts> {
        override fun unsafeDecodeFull(stream: AbstractSerializedData): DeleteContacts =
            super.unsafeDecodeFull(stream) as DeleteContacts

        override fun decodeFull(
            constructor: UInt,
            data: AbstractSerializedData,
            skipConstructor: Boolean
        ): DeleteContacts = super.decodeFull(constructor, data, skipConstructor) as DeleteContacts

        override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData):
            DeleteContacts = super.unsafeDecodeFull(constructor, stream) as DeleteContacts

        /**
         * A wrong marker throws UnknownConstructor that names the vector constructor as expected.
         * A negative count fails require before any element is read. Each element is read with
         * InputUser's decoder and cast to TlMessage.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): DeleteContacts {
            val vector = stream.readInt32(true)
            if (vector != 481674261) {
                throw UnknownConstructor(vector.toUInt(), intArrayOf(481674261))
            }
            val count = stream.readInt32(true)
            require(count >= 0) { "Negative vector size: $count" }
            val id = ArrayList<TlMessage>()
            repeat(count) {
                id.add(InputUser.unsafeDecodeFull(stream) as TlMessage)
            }
            return DeleteContacts(
                id = id
            )
        }

        override val constructor: Int
            get() = 157945344
    }
}
