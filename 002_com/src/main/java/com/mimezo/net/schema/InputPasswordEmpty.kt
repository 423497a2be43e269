/*
 * Empty password value with no fields that doubles as its own decoder; the InputPassword
 * dispatcher sends its id here.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public object InputPasswordEmpty : InputPassword, TlMessageDecoder<InputPasswordEmpty> {
    override val constructor: Int
        get() = 1617433878

    /**
     * No body: the constructor id alone marks an empty password.
     */
    override fun encodeBody(stream: AbstractSerializedData) {
    }

    override val encodedSize: Int
        get() = 4

    override fun unsafeDecodeBody(stream: AbstractSerializedData): InputPasswordEmpty {
        return InputPasswordEmpty
    }

    override fun toString(): String {
        return "InputPasswordEmpty"
    }
}
