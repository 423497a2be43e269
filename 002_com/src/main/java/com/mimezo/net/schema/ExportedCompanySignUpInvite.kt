/*
 * Decodes either of two invite variants behind one sealed interface, choosing the body decoder
 * from a constructor id the caller has already read.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

public sealed interface ExportedCompanySignUpInvite : TlType, TlMessage {
    public companion object : TlDecoder<ExportedCompanySignUpInvite> {
        public override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData):
                ExportedCompanySignUpInvite {
            // The ids are written as signed Int and converted with toUInt, which keeps the bit
            // pattern, so -1 would match 4294967295u.
            return when (constructor) {
                (-2007809496).toUInt() ->
                        ExportedCompanySignUpInviteItem.unsafeDecodeBody(stream = stream)
                (-61162517).toUInt() ->
                        ExportedCompanySignUpInviteDisabled.unsafeDecodeBody(stream = stream)
                else -> throw UnknownConstructor(constructor = constructor, expected =
                        intArrayOf())
            }
        }
    }
}
