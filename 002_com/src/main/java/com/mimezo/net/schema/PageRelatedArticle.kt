/*
 * Holds one related-article entry and converts it to and from the binary stream. Encoding writes a
 * flags int whose low five bits mark which of title, description, photoId, author and
 * publishedDate are present. It then writes url and webpageId, then only the present optionals in
 * bit order. The companion decoder reads the flags first and pulls the fields back in that same
 * order, so the two sides must change together.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

class PageRelatedArticle(
	private val url: String,
	private val webpageId: Long,
	private val title: String?,
	private val description: String?,
	private val photoId: Long?,
	private val author: String?,
	private val publishedDate: Int?,
) : TlType, TlMessage {
	override fun encodeBody(stream: AbstractSerializedData) {
		val i_hasTitle = title != null
		val i_hasDescription = description != null
		val i_hasPhotoId = photoId != null
		val i_hasAuthor = author != null
		val i_hasPublishedDate = publishedDate != null
		
		// each optional field sets its own flag bit
		stream.writeInt32(
			(if(i_hasTitle) 0b1 else 0) or
			(if(i_hasDescription) 0b10 else 0) or
			(if(i_hasPhotoId) 0b100 else 0) or
			(if(i_hasAuthor) 0b1000 else 0) or
			(if(i_hasPublishedDate) 0b10000 else 0)
		)
		// url and webpageId are written whatever the flags say, and always before any optional
		// field.
		stream.writeString(url)
		stream.writeInt64(webpageId)
		// The !! cannot fail, because each write is guarded by the presence check taken above.
		if(i_hasTitle) stream.writeString(title!!)
		if(i_hasDescription) stream.writeString(description!!)
		if(i_hasPhotoId) stream.writeInt64(photoId!!)
		if(i_hasAuthor) stream.writeString(author!!)
		if(i_hasPublishedDate) stream.writeInt32(publishedDate!!)
	}
	
	override val encodedSize: Int get() {
		// string bytes plus a length prefix (1 byte below 254, otherwise 4) and padding
		fun stringSize(value: String?): Int {
			if(value == null) return 0
			var size = TlString.encodedSize(value)
			size += if(size < 254) 1 else 4
			// Rounds up to a multiple of 4. For 5 encoded bytes, 5+1=6 with rest 2, so 8 is
			// returned; for 300 bytes, 300+4=304 has rest 0 and stays.
			val rest = size and 3
			return size + (if(rest == 0) 0 else 4 - rest)
		}
		// Absent optionals contribute 0 bytes, while both constant 8s are added no matter which
		// fields are set.
		return stringSize(title) + 8 +
		       stringSize(description) + (if(photoId == null) 0 else 8) +
		       stringSize(author) + (if(publishedDate == null) 0 else 4) +
		       stringSize(url) + 8
	}
	
	/**
	 * Compares every field; a nullable field matches when both sides are null.
	 */
	override fun equals(other: Any?): kotlin.Boolean {
		if(this === other) return true
		if(other !is PageRelatedArticle) return false
		if(url != other.url) return false
		if(webpageId != other.webpageId) return false
		if(title != other.title) return false
		if(description != other.description) return false
		if(photoId != other.photoId) return false
		if(author != other.author) return false
		if(publishedDate != other.publishedDate) return false
		return true
	}
	/**
	 * Folds all seven fields with multiplier 31, counting null as 0, so objects that equals
	 * accepts hash alike.
	 */
	override fun hashCode() = url.hashCode().times(31).plus(webpageId.hashCode()).times(31).plus(title?.hashCode() ?: 0).times(31).plus(description?.hashCode() ?: 0).times(31).plus(photoId?.hashCode() ?: 0).times(31).plus(author?.hashCode() ?: 0).times(31).plus(publishedDate?.hashCode() ?: 0)
	
	override fun toString() = "PageRelatedArticle(url=$url, webpageId=$webpageId, title=$title, description=$description, photoId=$photoId, author=$author, publishedDate=$publishedDate)"
	
	/**
	 * Kept identical to the companion's value so the instance and its decoder carry the same id.
	 */
	override val constructor: Int = -1282352120
	public companion object : TlMessageDecoder<PageRelatedArticle> {
		public override val constructor: Int = -1282352120
		
		public override fun unsafeDecodeBody(stream: AbstractSerializedData): PageRelatedArticle {
			// Bit 0 is title, 1 description, 2 photoId, 3 author and 4 publishedDate; flags
			// 0b10101 (21) mean title, photoId and publishedDate follow.
			val flags = stream.readInt32(true)
			
			val i_hasTitle = (flags and 0b1) != 0
			val i_hasDescription = (flags and 0b10) != 0
			val i_hasPhotoId = (flags and 0b100) != 0
			val i_hasAuthor = (flags and 0b1000) != 0
			val i_hasPublishedDate = (flags and 0b10000) != 0
			
			// Named arguments are evaluated in the written order, which matches encodeBody;
			// reordering them would read fields from the wrong stream positions.
			return PageRelatedArticle(
				url = stream.readString(true)!!,
				webpageId = stream.readInt64(true),
				title = if(i_hasTitle) stream.readString(true) else null,
				description = if(i_hasDescription) stream.readString(true) else null,
				photoId = if(i_hasPhotoId) stream.readInt64(true) else null,
				author = if(i_hasAuthor) stream.readString(true) else null,
				publishedDate = if(i_hasPublishedDate) stream.readInt32(true) else null,
			)
		}
	}
}
