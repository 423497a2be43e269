/*
 * Groups the company user variants under one sealed type and picks the variant to decode from a
 * constructor number passed in. Each number must match that variant's own constructor property.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

public sealed interface CompanyUser : TlType, TlMessage {
  public companion object : TlDecoder<CompanyUser> {
    override fun unsafeDecodeFull(constructor: UInt,
        stream: AbstractSerializedData): CompanyUser = when (constructor.toInt()) {
      -2099655757 -> CompanyUserCreator.unsafeDecodeBody(stream)

      129549039 -> CompanyUserMember.unsafeDecodeBody(stream)

      -1586470927 -> CompanyUserPendingSignUp.unsafeDecodeBody(stream)

      -2128010552 -> CompanyUserBanned.unsafeDecodeBody(stream)

      else -> throw UnknownConstructor(constructor)
    }
  }
}
