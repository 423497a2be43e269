/*
 * Represents the inactive-users filter as a stateless singleton that is both the value and its
 * decoder, so equality is identity.
 */
package com.mimezo.net.schema.companies

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

@Suppress("FINAL_UPPER_BOUND", "UNUSED_TYPEALIAS", "DuplicatedCode", "JSCommonMainSourcesDependencies")
public object InputUsersFilterInactive : InputUsersFilter, TlMessageDecoder<InputUsersFilterInactive> {

    override val constructor: Int = 1235941336

    override val encodedSize: Int = 4

    override fun encodeBody(stream: AbstractSerializedData) {
        // This filter carries no fields.
    }

    /**
     * No bytes are consumed, so the stream position stays just past the constructor id.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): InputUsersFilterInactive = InputUsersFilterInactive

    override fun toString(): String = "InputUsersFilterInactive"
}
