/*
 * Models the reactions attached to a message in the TL wire format: a flags word, a vector of
 * result entries and, when present, a vector of recent reactions. encodeBody and the companion
 * decoder walk the fields in the same order, and encodedSize mirrors that layout byte for byte, so
 * a change to one must be matched in the other two. Flag bit 2 records whether recentReactions is
 * null rather than empty, and that difference survives a round trip.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

class MessageReactions(

	val min: Boolean,

	var canSeeList: Boolean,

	val results: ArrayList<TlMessage>,

	var recentReactions: ArrayList<TlMessage>?

) : TlType, TlMessage {
	/**
	 * Empty defaults: with no flags set, no results and no recent reactions, encodeBody writes
	 * only the flags and an empty results vector.
	 */
	constructor(): this(
		false,
		false,
		arrayListOf(),
		null
	)

	override fun encodeBody(stream: AbstractSerializedData) {
		val hasRecentReactions = recentReactions != null
		// flags: 1 = min, 2 = recentReactions present, 4 = canSeeList
		stream.writeInt32((if(min) 1 else 0) or (if(hasRecentReactions) 2 else 0) or (if(canSeeList) 4 else 0))
		stream.writeInt32(vectorConstructor)
		stream.writeInt32(results.size)
		for(item in results) {
			item.encodeFull(stream)
		}
		// An empty but non-null list still sets flag 2 and writes a vector with count 0. Only null
		// omits it.
		if(hasRecentReactions)  {
			val reactions = this.recentReactions!!
			stream.writeInt32(vectorConstructor)
			stream.writeInt32(reactions.size)
			for(item in reactions) {
				item.encodeFull(stream)
			}
		}
	}

	override val encodedSize: Int get() {
		var recentReactionsLength = 0
		recentReactions?.let { list ->
			recentReactionsLength = 8
			for(item in list) {
				recentReactionsLength += item.encodedSize
			}
		}
		// Example: results with two 16-byte items and recentReactions null give 0 + 8 + (8 + 32) =
		// 48.
		var resultsLength = 8
		for(item in results) {
			resultsLength += item.encodedSize
		}
		// constructor and flags take 8 bytes, each vector 8 bytes plus its items
		return (recentReactionsLength + 8 + resultsLength)
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is MessageReactions) return false
		if (min != other.min) return false
		if (canSeeList != other.canSeeList) return false
		if (results != other.results) return false
		if (recentReactions != other.recentReactions) return false
		return true
	}

	override val constructor: Int get() {
		return Companion.constructor
	}

	override fun hashCode(): Int {
		var result = min.hashCode()
		result = 31 * result + canSeeList.hashCode()
		result = 31 * result + results.hashCode()
		result = 31 * result + (recentReactions?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "MessageReactions(min=$min, canSeeList=$canSeeList, results=$results, recentReactions=$recentReactions)"
	}

	companion object: TlMessageDecoder<MessageReactions> {
		override fun unsafeDecodeBody(stream: AbstractSerializedData): MessageReactions {
			val min: Boolean
			val canSeeList: Boolean
			val results: ArrayList<TlMessage>
			val recentReactions: ArrayList<TlMessage>?
			stream.readInt32(true).let { flags ->
				min = (flags and 1) != 0
				canSeeList = (flags and 4) != 0
				val hasRecentReactions = (flags and 2) != 0
				// Each vector is prefixed by its constructor id. Any other value aborts decoding
				// with UnknownConstructor, carrying the id that was read and the one expected.
				val resultsVectorId = stream.readInt32(true)
				if(resultsVectorId != vectorConstructor) {
					throw UnknownConstructor(resultsVectorId.toUInt(), intArrayOf(vectorConstructor))
				}
				val resultsCount = stream.readInt32(true)
				results = ArrayList()
				// A negative count gives an empty range, so the loop reads nothing. Entries are
				// decoded with ReactionCount's decoder.
				for(i in 0 until resultsCount) {
					results.add(ReactionCount.unsafeDecodeFull(stream))
				}
				recentReactions = if(hasRecentReactions) {
					val reactionsVectorId = stream.readInt32(true)
					if(reactionsVectorId != vectorConstructor) {
						throw UnknownConstructor(reactionsVectorId.toUInt(), intArrayOf(vectorConstructor))
					}
					val reactionsCount = stream.readInt32(true)
					val list = ArrayList<TlMessage>()
					// Recent reactions are decoded with MessagePeerReaction's decoder.
					for(i in 0 until reactionsCount) {
						list.add(MessagePeerReaction.unsafeDecodeFull(stream))
					}
					list
				} else null
			}
			return MessageReactions(min, canSeeList, results, recentReactions)
		}


		override val constructor = 0x4f2b9479

		// constructor id of a TL vector
		private const val vectorConstructor = 0x1cb5c415
	}
}
