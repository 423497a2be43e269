/*
 * An SdpType with constructor 0, used by SdpMessageV2's no-argument constructor; encoding or
 * sizing it throws UnsupportedOperationException.
 */
package com.mimezo.net.schema.call

import com.mimezo.tgnet.AbstractSerializedData

public object SdpTypeNull : SdpType {
    override fun encodeBody(stream: AbstractSerializedData) {
        throw UnsupportedOperationException()
    }

    override val encodedSize: Int get() = throw UnsupportedOperationException()
    override val constructor: Int = 0
}
