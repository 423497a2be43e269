/*
 * Represents an update made of a channel ID, a nested WebPage and the Int fields pts and ptsCount,
 * and moves it to and from an AbstractSerializedData stream. encodeBody and the companion's
 * unsafeDecodeBody walk the fields in the same order, so changing one needs the same change in the
 * other.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

class UpdateChannelWebPage(
	var channelId: Long,
	var webpage: WebPage,
	var pts: Int,
	var ptsCount: Int
) : Update {
	override val constructor: Int get() {
		return 791390623
	}

	override val encodedSize: Int get() {
		var size = 0
		size += webpage.encodedSize
		// 16 bytes for channelId (8), pts (4) and ptsCount (4), plus the same 4-byte extra that
		// each Update class shown here adds beyond what its encodeBody writes.
		size += 20
		return size
	}

	override fun encodeBody(stream: AbstractSerializedData) {
		stream.writeInt64(channelId)
		webpage.encodeFull(stream)
		stream.writeInt32(pts)
		stream.writeInt32(ptsCount)
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is UpdateChannelWebPage) return false
		if (channelId != other.channelId) return false
		if (webpage != other.webpage) return false
		if (pts != other.pts) return false
		if (ptsCount != other.ptsCount) return false
		return true
	}

	override fun hashCode(): Int {
		var result = channelId.hashCode()
		result = 31 * result + webpage.hashCode()
		result = 31 * result + pts
		result = 31 * result + ptsCount
		return result
	}

	override fun toString(): String {
		return "UpdateChannelWebPage(channelId=$channelId, webpage=$webpage, pts=$pts, ptsCount=$ptsCount)"
	}

	companion object : TlMessageDecoder<UpdateChannelWebPage> {
		override val constructor: Int = 791390623

		override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateChannelWebPage {
			val channelId = stream.readInt64(true)
			// The !! turns a null web page result into a NullPointerException, so no instance is
			// built without one.
			val webpage = WebPage.unsafeDecodeFull(stream)!!
			val pts = stream.readInt32(true)
			val ptsCount = stream.readInt32(true)
			return UpdateChannelWebPage(channelId, webpage, pts, ptsCount)
		}
	}
}
