/*
 * Represents the active-users filter as a field-less singleton that both encodes and decodes
 * itself, so its wire form is only its constructor id.
 */
package com.mimezo.net.schema.companies

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

@Suppress("FINAL_UPPER_BOUND", "UNUSED_TYPEALIAS", "DuplicatedCode", "JSCommonMainSourcesDependencies")
public object InputUsersFilterActive : InputUsersFilter, TlMessageDecoder<InputUsersFilterActive> {

    override val constructor: Int = -482830981

    /**
     * Only the 4-byte constructor id is counted; the body is empty.
     */
    override val encodedSize: Int = 4

    override fun encodeBody(stream: AbstractSerializedData) {
        // This filter carries no fields.
    }

    override fun unsafeDecodeBody(stream: AbstractSerializedData): InputUsersFilterActive = InputUsersFilterActive

    override fun toString(): String = "InputUsersFilterActive"
}
