/*
 * Holds one wallet transaction and converts it to and from TL binary form over
 * AbstractSerializedData. encodeBody writes a flags word, id, date, the optional description,
 * status, type, amount and currency. The companion's unsafeDecodeBody reads them back in exactly
 * that order, so a change to either order must be mirrored in the other. Bit 0 of flags alone
 * tells the decoder whether a description is present.
 */
package com.mimezo.net.schema.wallet

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

public class Transaction(public val id: String, public val date: Int, public val description: String?,
        public val status: TransactionStatus, public val type: TransactionType, public val amount: Long,
        public val currency: String) : TlType, TlMessage {
    /**
     * Must match the companion's constructor so that encoded transactions reach this decoder.
     */
    public override val constructor: Int get() = 1426252589

    public override val encodedSize: Int get() {
        var size = 0
        size += tlStringSize(id)
        size += 4
        description?.let { size += tlStringSize(it) }
        size += 8
        size += status.encodedSize
        size += type.encodedSize
        size += 8
        size += tlStringSize(currency)
        return size
    }

    // Encoded size of a TL string, including its length prefix
    private fun tlStringSize(value: String): Int {
        var size = TlString.encodedSize(value)
        // A size below 254 takes one prefix byte and a larger one takes four, so a raw size of 5
        // becomes 6 and 300 becomes 304.
        size += if (size < 254) 1 else 4
        // Rounds up to a multiple of 4, so 6 becomes 8 while 304 stays as it is.
        val padding = size and 3
        return size + if (padding == 0) 0 else 4 - padding
    }

    public override fun encodeBody(stream: AbstractSerializedData) {
        // Set only for a non-null description; the decoder reads a description string only when
        // this bit is on.
        val flags = (if (description != null) 1 else 0)
        stream.writeInt32(flags)
        stream.writeString(id)
        stream.writeInt32(date)
        description?.let { stream.writeString(it) }
        // encodeFull lets the companion decoders pick the concrete object by its constructor
        // value.
        status.encodeFull(stream)
        type.encodeFull(stream)
        stream.writeInt64(amount)
        stream.writeString(currency)
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Transaction) return false
        if (id != other.id) return false
        if (date != other.date) return false
        if (description != other.description) return false
        if (status != other.status) return false
        if (type != other.type) return false
        if (amount != other.amount) return false
        if (currency != other.currency) return false
        return true
    }

    /**
     * Uses the same seven fields as equals; a null description contributes 0 through Kotlin's
     * nullable hashCode.
     */
    public override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + currency.hashCode()
        return result
    }

    public override fun toString(): String = "Transaction(id=$id, date=$date, description=$description, status=$status, type=$type, amount=$amount, currency=$currency)"

    public companion object : TlMessageDecoder<Transaction> {
        public override val constructor: Int get() = 1426252589

        public override fun unsafeDecodeBody(stream: AbstractSerializedData): Transaction {
            val flags = stream.readInt32(true)
            // Bit 0 marks a present description
            val hasDescription = (flags and 1) != 0
            val id = stream.readString(true)
            val date = stream.readInt32(true)
            val description = if (hasDescription) stream.readString(true) else null
            val status = TransactionStatus.unsafeDecodeFull(stream)
            val type = TransactionType.unsafeDecodeFull(stream)
            val amount = stream.readInt64(true)
            val currency = stream.readString(true)
            // !! turns a null id or currency from readString into a NullPointerException.
            return Transaction(id!!, date, description, status, type, amount, currency!!)
        }
    }
}
