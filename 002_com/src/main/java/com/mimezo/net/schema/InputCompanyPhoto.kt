/*
 * Decodes a company photo: the constructor id, already read from the stream, selects one of three
 * variants, and that variant's decoder then reads the body.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface InputCompanyPhoto : TlType, TlMessage {
	companion object : TlDecoder<InputCompanyPhoto> {
		override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): InputCompanyPhoto {
			// Ids are compared as signed Ints; an id matching none of the three throws
			// UnknownConstructor instead of yielding a default.
			return when (constructor.toInt()) {
				InputCompanyPhotoItem.constructor -> InputCompanyPhotoItem.unsafeDecodeBody(stream)
				InputCompanyUploadedPhoto.constructor -> InputCompanyUploadedPhoto.unsafeDecodeBody(stream)
				InputCompanyPhotoEmpty.constructor -> InputCompanyPhotoEmpty.unsafeDecodeBody(stream)
				else -> throw UnknownConstructor(constructor)
			}
		}
	}
}
