/*
 * Request carrying a company reference and an int hash, answered by Contacts. The no-argument
 * constructor fills in InputCompanyNull and a zero hash.
 */
package com.mimezo.net.schema.companies

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.InputCompany
import com.mimezo.net.schema.InputCompanyNull
import com.mimezo.tgnet.AbstractSerializedData

data class GetContacts(
	var company: InputCompany,
	var hash: Int,
): TlFunctionSingleton {
	constructor(): this(
		InputCompanyNull,
		0
		
	)
	
	override fun encodeBody(stream: AbstractSerializedData) {
	// A flags word of zero is written first so the layout matches the decoder, which reads and
	// discards it before the company.
	stream.writeInt32(0)
	this.company.encodeFull(stream)
	stream.writeInt32(this.hash)
	}
	override fun decodeResponse(stream: AbstractSerializedData): Contacts = Contacts.unsafeDecodeFull(stream) as Contacts
	override val constructor: Int = -1086646854
	/**
	 * 12 bytes cover the constructor id, the flags word and the hash; only the company's size
	 * varies.
	 */
	override val encodedSize: Int
		get() = (4 + 4 + 4 ) +
			( this.company?.encodedSize ?: 0 )
	
	companion object: TlMessageDecoder<GetContacts> {
		override val constructor: Int = -1086646854
		
		override fun unsafeDecodeBody(stream: AbstractSerializedData): GetContacts {
		// flags word, no optional fields are defined
		stream.readInt32(true)
		val __company:InputCompany = (InputCompany).unsafeDecodeFull(stream) as InputCompany
		val __hash:Int = stream.readInt32(true)
		return GetContacts(__company,__hash)
		}
	}
	
}
