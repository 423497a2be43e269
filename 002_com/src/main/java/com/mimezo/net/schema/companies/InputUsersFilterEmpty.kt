/*
 * Represents the empty users filter as a singleton with no fields, acting as its own encoder and
 * decoder.
 */
package com.mimezo.net.schema.companies

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

@Suppress("FINAL_UPPER_BOUND", "UNUSED_TYPEALIAS", "DuplicatedCode", "JSCommonMainSourcesDependencies")
public object InputUsersFilterEmpty : InputUsersFilter, TlMessageDecoder<InputUsersFilterEmpty> {

    override val constructor: Int = -1309744812

    override val encodedSize: Int = 4

    override fun encodeBody(stream: AbstractSerializedData) {
        // This filter carries no fields.
    }

    /**
     * Decoding reads nothing from the stream and returns the same shared instance.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): InputUsersFilterEmpty = InputUsersFilterEmpty

    override fun toString(): String = "InputUsersFilterEmpty"
}
