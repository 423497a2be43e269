/*
 * Reports a CompanyUser change for one company: a 32-bit company id followed by the nested user's
 * full encoding, which the companion decodes back in that order.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

data class UpdateCompanyUser(
    @JvmField var companyId: Int,
    @JvmField var user: CompanyUser
): Update {
    /**
     * The first 4 is companyId and the last 4 is the constructor id, so a user of size 20 gives
     * 28.
     */
    override val encodedSize: Int get() = 4 + user.encodedSize + 4

    override fun encodeBody(stream: AbstractSerializedData) {
        stream.writeInt32(companyId)
        user.encodeFull(stream)
    }

    override val constructor: Int get() = -1132230941

    companion object: TlMessageDecoder<UpdateCompanyUser> {
        override val constructor: Int get() = -1132230941

        override fun unsafeDecodeBody(stream: AbstractSerializedData) = UpdateCompanyUser(
            companyId =  stream.readInt32(true),
            user = CompanyUser.unsafeDecodeFull(stream)
        )
    }
}
