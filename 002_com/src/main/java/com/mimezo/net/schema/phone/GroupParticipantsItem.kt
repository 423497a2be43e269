/*
 * Carries one page of group call participants: a total count, the participant messages, an offset
 * string for the next page, the related chats and users, and a version number. encodeBody writes
 * these fields in that fixed order, encodedSize predicts the byte total, and the companion's
 * unsafeDecodeBody reads them back in the same order. Any field that is added or moved must
 * therefore change all three together. The decoder checks the header of each of the three vectors
 * before reading its elements.
 */
package com.mimezo.net.schema.phone

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.Chat
import com.mimezo.net.schema.GroupCallParticipant
import com.mimezo.net.schema.User
import com.mimezo.tgnet.AbstractSerializedData

public class GroupParticipantsItem(
	public var count: Int,
	public var participants: ArrayList<TlMessage>,
	public var nextOffset: String,
	public var chats: ArrayList<TlMessage>,
	public var users: ArrayList<TlMessage>,
	public var version: Int,
) : GroupParticipants {
	override fun encodeBody(stream: AbstractSerializedData): Unit = stream.run {
		writeInt32(count)
		// each vector: constructor, element count, elements
		writeInt32(481674261)
		writeInt32(participants.size)
		// The lists are typed as any TlMessage, but decoding reads participants through
		// GroupCallParticipant, chats through Chat and users through User.
		participants.forEach { it.encodeFull(stream) }
		writeString(nextOffset)
		writeInt32(481674261)
		writeInt32(chats.size)
		chats.forEach { it.encodeFull(stream) }
		writeInt32(481674261)
		writeInt32(users.size)
		users.forEach { it.encodeFull(stream) }
		writeInt32(version)
	}

	/**
	 * With empty lists and a 3-byte nextOffset (3 + 1 = 4, no padding), the total is 4 + 4 + 8 + 4
	 * + 8 + 8 + 4 = 40. The first 4 lies beyond the body, and the rest follows encodeBody field by
	 * field.
	 */
	override val encodedSize: Int
		get() = (4 +
				4 +
				(8 + participants.sumOf { it.encodedSize }) +
				// string: length prefix plus padding
				(TlString.encodedSize(nextOffset).let { if (it < 254) it + 1 else it + 4 }
						.let { it + (it and 3).let { padding -> if (padding == 0) 0 else 4 - padding } }) +
				(8 + chats.sumOf { it.encodedSize }) +
				(8 + users.sumOf { it.encodedSize }) +
				4)

	/**
	 * Lists compare element by element, so equality depends on each element's own equals.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is GroupParticipantsItem) return false
		if (count != other.count) return false
		if (participants != other.participants) return false
		if (nextOffset != other.nextOffset) return false
		if (chats != other.chats) return false
		if (users != other.users) return false
		if (version != other.version) return false
		return true
	}

	override val constructor: Int get() = -193506890

	/**
	 * Folds all six fields with the 31 multiplier in declaration order, covering the same fields
	 * as equals.
	 */
	override fun hashCode(): Int = (((((count * 31 +
			participants.hashCode()) * 31 +
			nextOffset.hashCode()) * 31 +
			chats.hashCode()) * 31 +
			users.hashCode()) * 31 +
			version)

	override fun toString(): String = ("GroupParticipantsItem(" +
			"count=" + count + ", " +
			"participants=" + participants + ", " +
			"nextOffset=" + nextOffset + ", " +
			"chats=" + chats + ", " +
			"users=" + users + ", " +
			"version=" + version + "" +
			")")

	public companion object : TlMessageDecoder<GroupParticipantsItem> {
		override val constructor: Int get() = -193506890

		override fun unsafeDecodeBody(stream: AbstractSerializedData): GroupParticipantsItem = stream.run {
			// The locals are filled strictly in wire order, and the vars hold null only until
			// their run blocks assign them.
			var participants: ArrayList<TlMessage>? = null
			val nextOffset: String?
			var chats: ArrayList<TlMessage>? = null
			var users: ArrayList<TlMessage>? = null
			val version: Int
			// count comes first, before the participants vector, matching the order in encodeBody.
			val count: Int = stream.readInt32(true)
			participants = run {
				val vectorConstructor: Int = stream.readInt32(true)
				if (vectorConstructor != 481674261) {
					throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
				}
				val collectionSize: Int = stream.readInt32(true)
				// A negative size throws IllegalArgumentException before any element is read, and
				// zero leaves the list empty.
				require(collectionSize >= 0) { "Negative collection size: $collectionSize" }
				val list: ArrayList<TlMessage>
				list = ArrayList<TlMessage>()
				repeat(collectionSize) {
					list.add(GroupCallParticipant.unsafeDecodeFull(stream))
				}
				list
			}
			// A null result here surfaces as a NullPointerException at the !! when the item is
			// built.
			nextOffset = stream.readString(true)
			chats = run {
				val vectorConstructor: Int = stream.readInt32(true)
				if (vectorConstructor != 481674261) {
					throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
				}
				val collectionSize: Int = stream.readInt32(true)
				require(collectionSize >= 0) { "Negative collection size: $collectionSize" }
				val list: ArrayList<TlMessage>
				list = ArrayList<TlMessage>()
				repeat(collectionSize) {
					list.add(Chat.unsafeDecodeFull(stream))
				}
				list
			}
			users = run {
				val vectorConstructor: Int = stream.readInt32(true)
				if (vectorConstructor != 481674261) {
					throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
				}
				val collectionSize: Int = stream.readInt32(true)
				require(collectionSize >= 0) { "Negative collection size: $collectionSize" }
				val list: ArrayList<TlMessage>
				list = ArrayList<TlMessage>()
				repeat(collectionSize) {
					list.add(User.unsafeDecodeFull(stream))
				}
				list
			}
			// version closes the body, so any bytes that follow stay unread.
			version = stream.readInt32(true)
			GroupParticipantsItem(count, participants, nextOffset!!, chats,
					users, version)
		}
	}
}
