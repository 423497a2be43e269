/*
 * An invite result that says whether sign-up needs approval and may name a company. It is packed
 * as a 32-bit flag word, followed by the company only when the value-4 bit is set. encodeBody and
 * the companion's unsafeDecodeBody must agree on this bit layout.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Company
import com.mimezo.tgnet.AbstractSerializedData

class SignUpInviteAvailable(
    var approvalNeeded: Boolean,
    var company: Company?,
) : SignUpInvite {
    /**
     * Counts the flag word, the optional company and 4 for the constructor id; for example, with
     * no company the size is 8.
     */
    override val encodedSize get(): Int = 4 + (company?.encodedSize ?: 0) + 4
    override fun encodeBody(stream: AbstractSerializedData) {
        // Flags: bit 0 = approvalNeeded, bit 2 = company present
        val hasCompany = company != null
        // For example, approvalNeeded true with a company gives flags 5, and false with no company
        // gives 0.
        stream.writeInt32((if (approvalNeeded) 1 else 0) or (if (hasCompany) 4 else 0))
        if (hasCompany) company!!.encodeFull(stream)
    }
    override fun equals(other: Any?): Boolean = this === other || (other is SignUpInviteAvailable
        && approvalNeeded == other.approvalNeeded
        && company == other.company)
    override val constructor get(): Int = 0x1CDC52E2
    /**
     * A null company contributes 0 through the nullable hashCode extension.
     */
    override fun hashCode(): Int = 31 * approvalNeeded.hashCode() + company.hashCode()
    override fun toString(): String = "SignUpInviteAvailable(approvalNeeded=$approvalNeeded, company=$company)"
    companion object : TlMessageDecoder<SignUpInviteAvailable> {
        override val constructor get(): Int = 0x1CDC52E2
        override fun unsafeDecodeBody(stream: AbstractSerializedData): SignUpInviteAvailable {
            val flags = stream.readInt32(true)
            val approvalNeeded = (flags and 1) != 0
            // The company is read only when the value-4 bit is set, matching encodeBody; other
            // flag bits are ignored.
            val company = if ((flags and 4) != 0) Company.unsafeDecodeFull(stream) else null
            return SignUpInviteAvailable(approvalNeeded, company)
        }
    }
}
