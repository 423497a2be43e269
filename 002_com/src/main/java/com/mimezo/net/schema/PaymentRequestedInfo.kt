package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

/**
 * TL type PaymentRequestedInfo, variant #-1868808300 (`paymentRequestedInfo`).
 *
 * <p>Information requested from the user for a payment.</p>
 * <h3>Flags (purpose/meaning depends on constructor)</h3>
 * <ul>
 * <li>{@code name} &mdash; [Optional] User's name Flag 0</li>
 * <li>{@code phone} &mdash; [Optional] User's phone number Flag 1</li>
 * <li>{@code email} &mdash; [Optional] User's email address Flag 2</li>
 * <li>{@code shippingAddress} &mdash; [Optional] User's shipping address Flag 3</li>
 * </ul>
 * <h3>Fieldset</h3>
 *
 * @param name [String] User's name
 * @param phone [String] User's phone number
 * @param email [String] User's email address
 * @param shippingAddress [PostAddress] User's shipping address
 */
public class PaymentRequestedInfo(
    public var name: String?,
    public var phone: String?,
    public var email: String?,
    public var shippingAddress: PostAddress?,
) : TlType, TlMessage {

    public override fun encodeBody(stream: AbstractSerializedData) {
        val pname: Boolean = name != null
        val _pphone: Boolean = phone != null
        val pphone: Boolean = _pphone
        val _pemail: Boolean = email != null
        val pemail: Boolean = _pemail
        val pshippingAddress: Boolean = shippingAddress != null
        // Each non-null field sets its own bit: name 1, phone 2, email 4, shippingAddress 8. With
        // only name and email set, flags is 5.
        val pflags: Int = (if (pname) 1 shl 0 else 0) or (if (pphone) 1 shl 1 else 0) or (if (pemail) 1 shl 2 else 0) or (if (pshippingAddress) 1 shl 3 else 0)
        stream.writeInt32(pflags)

        // Fields follow the flags word in bit order. The decoder reads them in the same order, so
        // reordering breaks decoding.
        if (pname) {
            stream.writeString(name!!)
        }

        if (pphone) {
            stream.writeString(phone!!)
        }

        if (pemail) {
            stream.writeString(email!!)
        }

        if (pshippingAddress) {
            // Written with its constructor id, matching the read through unsafeDecodeFull.
            shippingAddress!!.encodeFull(stream)
        }
    }

    public override fun equals(other: Any?): Boolean = other is PaymentRequestedInfo && name == other.name && phone == other.phone && email == other.email && shippingAddress == other.shippingAddress

    /**
     * Null fields contribute 0, which keeps the hash consistent with equals.
     */
    public override fun hashCode(): Int = (((name?.hashCode() ?: 0) * 31 + (phone?.hashCode() ?: 0)) * 31 + (email?.hashCode() ?: 0)) * 31 + (shippingAddress?.hashCode() ?: 0)

    public override val constructor: Int get() = -1868808300

    public override val encodedSize: Int get() {
        // Absent strings take no space; present ones get a length prefix
        // (1 byte below 254, otherwise 4) plus alignment padding
        fun stringSize(value: String?): Int {
            if (value == null) {
                return 0
            }
            val length: Int = TlString.encodedSize(value)
            val prefixed: Int = if (length < 254) length + 1 else length + 4
            val rest: Int = prefixed and 3
            return prefixed + (if (rest == 0) 0 else 4 - rest)
        }
        // Eight bytes cover the constructor id and the flags word. An absent address adds nothing.
        return 8 + stringSize(name) + stringSize(phone) + stringSize(email) + (shippingAddress?.encodedSize ?: 0)
    }

    public override fun toString(): String = "PaymentRequestedInfo(name=$name, phone=$phone, email=$email, shippingAddress=$shippingAddress)"

    public companion object : TlMessageDecoder<PaymentRequestedInfo> {
        public override fun unsafeDecodeBody(stream: AbstractSerializedData): PaymentRequestedInfo {
            // Only bits 0 to 3 are examined, and any other set bits are ignored.
            val flags: Int = stream.readInt32(true)
            val _name: Boolean = (flags and (1 shl 0)) != 0
            val _phone: Boolean = (flags and (1 shl 1)) != 0
            val _email: Boolean = (flags and (1 shl 2)) != 0
            val _shippingAddress: Boolean = (flags and (1 shl 3)) != 0
            val name: String? = if (_name) stream.readString(true) else null
            val phone: String? = if (_phone) stream.readString(true) else null
            val email: String? = if (_email) stream.readString(true) else null
            // Throws ClassCastException if the decoded object is not a PostAddress.
            val shippingAddress: PostAddress? = if (_shippingAddress) PostAddress.unsafeDecodeFull(stream) as PostAddress else null
            return PaymentRequestedInfo(name, phone, email, shippingAddress)
        }

        public override val constructor: Int get() = -1868808300
    }
}
