/*
 * Carries a count, a list of join requests, an optional next offset and a list of users, and
 * converts them to and from the stream. encodeBody, encodedSize and unsafeDecodeBody share one
 * layout: a flags word, the count, the requests vector, the offset only when bit 0 is set, then
 * the users vector. Requests decode through GroupCallJoinRequest and users through User.
 */
package com.mimezo.net.schema.phone

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.GroupCallJoinRequest
import com.mimezo.net.schema.User
import com.mimezo.tgnet.AbstractSerializedData

class GroupCallJoinRequests(
    var count: Int,
    var requests: ArrayList<TlMessage>,
    var nextOffset: Int?,
    var users: ArrayList<TlMessage>,
) : TlType, TlMessage {
    override val constructor: Int
        get() = -24100670

    /**
     * encodedSize mirrors these writes plus 4 bytes for the constructor id. With an offset and
     * both lists empty it gives 4 + 4 + 4 + 4 + 8 + 8 = 32, or 28 without the offset.
     */
    override fun encodeBody(stream: AbstractSerializedData) {
        // Flags: bit 0 = next offset present.
        stream.writeInt32(if (nextOffset != null) 1 else 0)
        // count is written as given, and nothing here ties it to requests.size.
        stream.writeInt32(count)
        stream.writeInt32(0x1cb5c415)
        stream.writeInt32(requests.size)
        requests.forEach { it.encodeFull(stream) }
        // The offset sits between the two vectors, so moving this write breaks decoding.
        nextOffset?.let { stream.writeInt32(it) }
        stream.writeInt32(0x1cb5c415)
        stream.writeInt32(users.size)
        users.forEach { it.encodeFull(stream) }
    }

    // Flags, optional offset, count, constructor id and two vectors (id, size, items each).
    override val encodedSize: Int get() = 4 + (nextOffset?.let { 4 } ?: 0) + 4 + 4 +
        (8 + requests.sumOf { it.encodedSize }) + (8 + users.sumOf { it.encodedSize })

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GroupCallJoinRequests) return false
        if (count != other.count) return false
        if (requests != other.requests) return false
        if (nextOffset != other.nextOffset) return false
        if (users != other.users) return false

        return true
    }

    override fun hashCode(): Int {
        var result = count
        result = 31 * result + requests.hashCode()
        // A missing offset hashes as 0, the same as an offset of 0, while equals still tells them
        // apart.
        result = 31 * result + (nextOffset?.hashCode() ?: 0)
        result = 31 * result + users.hashCode()
        return result
    }

    override fun toString(): String = "GroupCallJoinRequests(count=$count, requests=$requests, nextOffset=$nextOffset, users=$users)"

    companion object : TlMessageDecoder<GroupCallJoinRequests> {
        override val constructor: Int = -24100670

        /**
         * The flags are read first. The named arguments then run top to bottom, so nextOffset is
         * read only after the whole requests vector, matching the write order.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData) = stream.readInt32(true).let { flags ->
            GroupCallJoinRequests(
                count = stream.readInt32(true),
                requests = run {
                    val vectorConstructor = stream.readInt32(true)
                    if (vectorConstructor != 0x1cb5c415) {
                        throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(0x1cb5c415))
                    }
                    val size = stream.readInt32(true)
                    // A negative size fails with IllegalArgumentException. Zero gives an empty
                    // list.
                    require(size >= 0) { "Negative vector size: $size" }
                    val list = ArrayList<TlMessage>()
                    repeat(size) { list.add(GroupCallJoinRequest.unsafeDecodeFull(stream) as TlMessage) }
                    list
                },
                nextOffset = if (flags and 1 != 0) stream.readInt32(true) else null,
                users = run {
                    val vectorConstructor = stream.readInt32(true)
                    if (vectorConstructor != 0x1cb5c415) {
                        throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(0x1cb5c415))
                    }
                    val size = stream.readInt32(true)
                    require(size >= 0) { "Negative vector size: $size" }
                    val list = ArrayList<TlMessage>()
                    repeat(size) { list.add(User.unsafeDecodeFull(stream) as TlMessage) }
                    list
                },
            )
        }
    }
}
