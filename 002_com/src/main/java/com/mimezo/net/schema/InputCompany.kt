/*
 * Picks the company variant for a constructor id already read from the stream, then lets that
 * variant's decoder read the rest of the body.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface InputCompany : TlType, TlMessage {
	companion object : TlDecoder<InputCompany> {
		override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): InputCompany {
			// The unsigned id is read as a signed Int so it matches the variants' constants; an
			// unmatched id throws.
			return when (constructor.toInt()) {
				InputCompanyItem.constructor -> InputCompanyItem.unsafeDecodeBody(stream)
				InputCompanyEmpty.constructor -> InputCompanyEmpty.unsafeDecodeBody(stream)
				InputCompanySelf.constructor -> InputCompanySelf.unsafeDecodeBody(stream)
				else -> throw UnknownConstructor(constructor)
			}
		}
	}
}
