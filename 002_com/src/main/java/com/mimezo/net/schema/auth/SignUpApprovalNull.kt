/*
 * A SignUpApproval object whose constructor id is 0 and which cannot be serialized: reading
 * encodedSize or calling encodeBody throws UnsupportedOperationException.
 */
package com.mimezo.net.schema.auth

import com.mimezo.tgnet.AbstractSerializedData

object SignUpApprovalNull : SignUpApproval {
    override val encodedSize get(): Int = throw UnsupportedOperationException()
    override fun encodeBody(stream: AbstractSerializedData) = throw UnsupportedOperationException()
    override val constructor get(): Int = 0
}
