/*
 * A field-less invite variant that is its own singleton and its own decoder: encoding writes
 * nothing, and decoding consumes nothing and returns the same object.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public object ExportedCompanySignUpInviteDisabled : ExportedCompanySignUpInvite, TlMessageDecoder<ExportedCompanySignUpInviteDisabled> {
    public override fun encodeBody(stream: AbstractSerializedData) {
        // No fields to encode
    }

    /**
     * This is only the 4-byte constructor id, since the body is empty.
     */
    public override val encodedSize: Int = 4

    public override val constructor: Int
        get() = -61162517

    public override fun unsafeDecodeBody(stream: AbstractSerializedData):
            ExportedCompanySignUpInviteDisabled = ExportedCompanySignUpInviteDisabled

    public override fun toString(): String = "ExportedCompanySignUpInviteDisabled"
}
