/*
 * Request message that sends a company reference and a new photo input, and reads a Company back
 * as its reply. encodeBody writes the two nested values in a fixed order, and the companion's
 * decoder reads them back in that same order, so the two must change together.
 */
package com.mimezo.net.schema.companies

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Company
import com.mimezo.net.schema.InputCompany
import com.mimezo.net.schema.InputCompanyPhoto
import com.mimezo.tgnet.AbstractSerializedData

data class EditPhoto(
	var company: InputCompany,
	var photo: InputCompanyPhoto,
): TlFunctionSingleton {
	override fun encodeBody(stream: AbstractSerializedData) {
	
	this.company.encodeFull(stream)
	this.photo.encodeFull(stream)
	}
	override fun decodeResponse(stream: AbstractSerializedData): Company = Company.unsafeDecodeFull(stream) as Company
	override val constructor: Int = -1021377919
	/**
	 * The 4 bytes count this message's own constructor id, since encodeBody writes nothing beyond
	 * the two nested values.
	 */
	override val encodedSize: Int
		get() = 4 +
			( this.company?.encodedSize ?: 0 ) +
			( this.photo?.encodedSize ?: 0 )
	
	companion object: TlMessageDecoder<EditPhoto> {
		override val constructor: Int = -1021377919
		
		override fun unsafeDecodeBody(stream: AbstractSerializedData): EditPhoto {
		val __company:InputCompany = (InputCompany).unsafeDecodeFull(stream) as InputCompany
		val __photo:InputCompanyPhoto = (InputCompanyPhoto).unsafeDecodeFull(stream) as InputCompanyPhoto
		return EditPhoto(__company,__photo)
		}
	}
	
}
