/*
 * A phone number as a TL object whose body is just the string; encodeBody and unsafeDecodeBody
 * write and read it, and its id matches the SecurePlainData dispatch.
 */
package com.mimezo.net.schema

import com.mimezo.net.Tl.encodedSize
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public data class SecurePlainPhone(
    
    public val phone: String
) : SecurePlainData {
    public override val constructor: Int
        get()  = 2103482845
    public override val encodedSize: Int
        get()  = 4 +
            phone.encodedSize
    
    public override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(phone)
    }

    public companion object : TlMessageDecoder<SecurePlainPhone> {
        public override val constructor: Int
            get()  = 2103482845
        
        /**
         * A null string from readString makes the !! throw a NullPointerException.
         */
        public override fun unsafeDecodeBody(stream: AbstractSerializedData): SecurePlainPhone {
            val phone = stream.readString(true)
            return SecurePlainPhone(phone = phone!!)
        }

    }
}
