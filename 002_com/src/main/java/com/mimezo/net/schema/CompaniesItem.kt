/*
 * Holds a count and a list of company records and converts them to and from the stream. The count
 * is written as its own int before the vector, independent of the list size, which the vector
 * header carries separately. Each element is written with encodeFull and read back by the Company
 * decoder, so encodedSize adds each element's own encodedSize.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlMessageEncoder
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

class CompaniesItem(
    var count: Int,
    var companies: ArrayList<TlMessage>
) : TlType, TlMessage {

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(count)
        val companies = this.companies
        // vector constructor
        stream.writeInt32(481674261)
        stream.writeInt32(companies.size)
        for (item in companies) {
            (item as TlMessageEncoder).encodeFull(stream)
        }
    }

    override val encodedSize: Int
        get() {
            // constructor + count
            var size = 4 + 4
            // vector constructor + size
            size += 8
            for (company in companies) {
                size += company.encodedSize
            }
            return size
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompaniesItem) return false

        if (count != other.count) return false
        // ArrayList equality compares element by element, so this depends on each element's own
        // equals.
        if (companies != other.companies) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash is built from the same two fields that equals compares, so equal items hash
        // alike.
        var result = count
        result = result * 31 + companies.hashCode()
        return result
    }

    override fun toString(): String {
        return "CompaniesItem(count=$count, companies=$companies)"
    }

    override val constructor: Int get() = Companion.constructor

    companion object : TlMessageDecoder<CompaniesItem> {
        override val constructor: Int get() = -333015837
        override fun unsafeDecodeBody(stream: AbstractSerializedData): CompaniesItem {
            val count: Int = stream.readInt32(true)
            val vectorConstructor: Int = stream.readInt32(true)
            // vector constructor
            if (vectorConstructor != 481674261)
                // A mismatched vector header throws, naming the single expected ID.
                throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
            val size: Int = stream.readInt32(true)
            require(size >= 0) { "Invalid vector size: $size" }
            val companies = ArrayList<TlMessage>()
            for (i in 0 until size) {
                companies.add(Company.unsafeDecodeFull(stream) as TlMessage)
            }
            return CompaniesItem(count, companies)
        }
    }
}
