/*
 * Represents the pending-sign-up users filter as a singleton without fields, serving as both
 * encoder and decoder.
 */
package com.mimezo.net.schema.companies

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

@Suppress("FINAL_UPPER_BOUND", "UNUSED_TYPEALIAS", "DuplicatedCode", "JSCommonMainSourcesDependencies")
public object InputUsersFilterPendingSignUp : InputUsersFilter, TlMessageDecoder<InputUsersFilterPendingSignUp> {

    override val constructor: Int = -1040349507

    /**
     * The size is fixed at 4 bytes because only the constructor id is written, and encodeBody adds
     * nothing.
     */
    override val encodedSize: Int = 4

    override fun encodeBody(stream: AbstractSerializedData) {
        // This filter carries no fields.
    }

    override fun unsafeDecodeBody(stream: AbstractSerializedData): InputUsersFilterPendingSignUp = InputUsersFilterPendingSignUp

    override fun toString(): String = "InputUsersFilterPendingSignUp"
}
