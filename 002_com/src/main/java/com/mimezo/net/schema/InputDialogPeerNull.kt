/*
 * Dialog peer with constructor 0 that throws UnsupportedOperationException when sized or encoded,
 * and that InputDialogPeer's decoder never returns.
 */
package com.mimezo.net.schema

import com.mimezo.tgnet.AbstractSerializedData

data object InputDialogPeerNull : InputDialogPeer {
    override val constructor: Int get() = 0

    override val encodedSize: Int
        get() = throw UnsupportedOperationException()

    override fun encodeBody(stream: AbstractSerializedData) {
        throw UnsupportedOperationException()
    }
}
