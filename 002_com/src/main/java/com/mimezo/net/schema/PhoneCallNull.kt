/*
 * Singleton PhoneCall with constructor 0 and id 0 that cannot be encoded; both encoding members
 * throw UnsupportedOperationException.
 */
package com.mimezo.net.schema

import com.mimezo.tgnet.AbstractSerializedData

object PhoneCallNull : PhoneCall {

    override val constructor = 0
    override fun encodeBody(stream: AbstractSerializedData) { throw UnsupportedOperationException() }
    override val encodedSize: Int get() { throw UnsupportedOperationException() }

    override val id: Long = 0L
}
