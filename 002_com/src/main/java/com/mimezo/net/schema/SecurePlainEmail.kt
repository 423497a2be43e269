/*
 * An email address as a TL object whose body is just the string; encodeBody and unsafeDecodeBody
 * write and read it, and its id matches the SecurePlainData dispatch.
 */
package com.mimezo.net.schema

import com.mimezo.net.Tl.encodedSize
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public data class SecurePlainEmail(
    
    public val email: String
) : SecurePlainData {
    public override val constructor: Int
        get()  = 569137759
    public override val encodedSize: Int
        get()  = 4 +
            email.encodedSize
    
    public override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeString(email)
    }

    public companion object : TlMessageDecoder<SecurePlainEmail> {
        public override val constructor: Int
            get()  = 569137759
        
        /**
         * A null string from readString makes the !! throw a NullPointerException.
         */
        public override fun unsafeDecodeBody(stream: AbstractSerializedData): SecurePlainEmail {
            val email = stream.readString(true)
            return SecurePlainEmail(email = email!!)
        }

    }
}
