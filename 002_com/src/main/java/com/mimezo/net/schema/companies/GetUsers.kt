/*
 * Request for a company's users under a filter, with an optional search string and an optional
 * offset, answered by Users. Each optional value is signalled by a bit in the leading flags word
 * and written only when present. The decoder reads flags, company, filter, then q and offsetId
 * only if their bits are set, then limit, matching encodeBody's order.
 */
package com.mimezo.net.schema.companies

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.schema.InputCompany
import com.mimezo.tgnet.AbstractSerializedData

data class GetUsers(
	var company: InputCompany,
	var filter: InputUsersFilter,
	var q: kotlin.String?,
	var offsetId: Int?,
	var limit: Int,
): TlFunctionSingleton {
	override fun encodeBody(stream: AbstractSerializedData) {
	// q sets bit 2 and offsetId bit 1; the wire order of the values follows field order, not bit
	// value.
	stream.writeInt32((
	if (
	this.q != null) 
	(2) else 
	(0)) or (
	if (
	this.offsetId != null) 
	(1) else 
	(0)) )
	this.company.encodeFull(stream)
	this.filter.encodeFull(stream)
	if (
	this.q != null) 
	stream.writeString(this.q!!)
	if (
	this.offsetId != null) 
	stream.writeInt32(this.offsetId!!)
	stream.writeInt32(this.limit)
	}
	override fun decodeResponse(stream: AbstractSerializedData): Users = Users.unsafeDecodeFull(stream) as Users
	override val constructor: Int = -1035070595
	override val encodedSize: Int
		get() {
			// 8 covers the constructor id and the flags word; the limit's 4 bytes are added at the
			// end.
			var size = (if (this.offsetId == null) 0 else 4) + 8
			val q = this.q
			size += if (q == null) 0 else {
				// length prefix (1 byte for short strings, 4 otherwise) plus padding
				var stringSize = TlString.encodedSize(q)
				stringSize += if (stringSize < 254) 1 else 4
				// Rounds up to a multiple of 4: a 10-byte string becomes 11 with its prefix and
				// pads to 12, while a 254-byte one becomes 258 and pads to 260.
				val remainder = stringSize and 3
				stringSize + (if (remainder == 0) 0 else 4 - remainder)
			}
			return size +
				( this.company?.encodedSize ?: 0 ) +
				( this.filter?.encodedSize ?: 0 ) + 4
		}
	
	companion object: TlMessageDecoder<GetUsers> {
		override val constructor: Int = -1035070595
		
		override fun unsafeDecodeBody(stream: AbstractSerializedData): GetUsers {
		val __flags:Int = stream.readInt32(true)
		val __q:Boolean = 
			((__flags and (
			2
			))  != 0)
		val __offsetId:Boolean = 
			((__flags and (
			1
			))  != 0)
		val __company:InputCompany = (InputCompany).unsafeDecodeFull(stream) as InputCompany
		val __filter:InputUsersFilter = InputUsersFilter.unsafeDecodeFull(stream) as InputUsersFilter
		val _q:kotlin.String? = if (__q) { 
			stream.readString(true)
		} else {
			
		null
		}
		val _offsetId:Int? = if (__offsetId) { 
			stream.readInt32(true)
		} else {
			
		null
		}
		val _limit:Int = stream.readInt32(true)
		return GetUsers(__company,__filter,_q,_offsetId,_limit)
		}
	}
	
}
