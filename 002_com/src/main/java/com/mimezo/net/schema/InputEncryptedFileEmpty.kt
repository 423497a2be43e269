/*
 * Models the empty encrypted-file input as a singleton that is also its own decoder. It carries
 * only its constructor and has no body.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public object InputEncryptedFileEmpty : InputEncryptedFile, TlMessageDecoder<InputEncryptedFileEmpty> {
    override fun toString(): String = "InputEncryptedFileEmpty"

    override val constructor: Int
        get() = 406307684

    override val encodedSize: Int = 4

    /**
     * Reads nothing from the stream and returns the same instance, so equality here is identity.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): InputEncryptedFileEmpty = InputEncryptedFileEmpty

    override fun encodeBody(stream: AbstractSerializedData): Unit {
        // No fields to write.
    }
}
