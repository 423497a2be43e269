/*
 * Stands as a chat photo placeholder with constructor 0. Its size and encodeBody both throw, and
 * InputChatPhoto's decoder does not accept id 0.
 */
package com.mimezo.net.schema

import com.mimezo.tgnet.AbstractSerializedData

/**
 * Empty constructor.
 */
public object InputChatPhotoNull : InputChatPhoto {

    override val constructor: Int = 0

    override val encodedSize: Int
        get(): Int = throw UnsupportedOperationException()

    override fun encodeBody(stream: AbstractSerializedData) {
        throw UnsupportedOperationException()
    }
}
