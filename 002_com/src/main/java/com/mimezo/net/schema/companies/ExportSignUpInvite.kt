/*
 * Request that packs three boolean options into one flags word ahead of a company reference, and
 * expects an ExportedCompanySignUpInvite in reply. The companion decoder reads the flags word
 * first and tests the same bit values, so the bit assignments in encodeBody and unsafeDecodeBody
 * have to stay in step.
 */
package com.mimezo.net.schema.companies

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.ExportedCompanySignUpInvite
import com.mimezo.net.schema.InputCompany
import com.mimezo.tgnet.AbstractSerializedData

data class ExportSignUpInvite(
	var disable: Boolean,
	var revoke: Boolean,
	var approvalNeeded: Boolean,
	var company: InputCompany,
): TlFunctionSingleton {
	override fun encodeBody(stream: AbstractSerializedData) {
	// Bit 1 is never set; for example, disable and approvalNeeded true with revoke false gives 2
	// or 8 = 10.
	stream.writeInt32((
	if (
	this.disable) 
	(2) else 
	(0)) or (
	if (
	this.revoke) 
	(4) else 
	(0)) or (
	if (
	this.approvalNeeded) 
	(8) else 
	(0)) )
	this.company.encodeFull(stream)
	}
	override fun decodeResponse(stream: AbstractSerializedData): ExportedCompanySignUpInvite = ExportedCompanySignUpInvite.unsafeDecodeFull(stream) as ExportedCompanySignUpInvite
	override val constructor: Int = -1621755540
	/**
	 * Constructor id plus the flags word, which is written even when every option is false.
	 */
	override val encodedSize: Int
		get() = (4 + 4 ) +
			( this.company?.encodedSize ?: 0 )
	
	companion object: TlMessageDecoder<ExportSignUpInvite> {
		override val constructor: Int = -1621755540
		
		override fun unsafeDecodeBody(stream: AbstractSerializedData): ExportSignUpInvite {
		val __flags:Int = stream.readInt32(true)
		val __disable:Boolean = 
			((__flags and (
			2
			))  != 0)
		val __revoke:Boolean = 
			((__flags and (
			4
			))  != 0)
		val __approvalNeeded:Boolean = 
			((__flags and (
			8
			))  != 0)
		val __company:InputCompany = (InputCompany).unsafeDecodeFull(stream) as InputCompany
		return ExportSignUpInvite(__disable,__revoke,__approvalNeeded,__company)
		}
	}
	
}
