/*
 * Converts one message record to and from a binary layout driven by flags: a 32-bit flags word
 * whose bits mark each boolean option and each optional field, then the id, peers, date, text and
 * the optional fields in a fixed order. encodeBody writes the body, encodedSize predicts its byte
 * count, and the companion decoder reads the same layout back, so all three must agree on bit
 * numbers and field order. Nested objects go through their own encodeFull, encodedSize and
 * unsafeDecodeFull. Lists travel as vectors: a vector constructor id, then an element count, then
 * the elements.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Every Boolean field exists on the wire only as a bit in the flags word and adds no bytes. A
 * nullable field is written only when it is non-null, and its bit is set in the same case. views
 * and forwards form a pair: both share bit 10, so a lone non-null one is dropped on encode, and
 * decoding such an object gives back nulls for both.
 */
class MessageItem(
    var out: Boolean,
    private var mentioned: Boolean,
    private var mediaUnread: Boolean,
    private var silent: Boolean,
    private var post: Boolean,
    private var fromScheduled: Boolean,
    private var legacy: Boolean,
    private var editHide: Boolean,
    private var pinned: Boolean,
    private var noforwards: Boolean,
    var id: Int,
    var fromId: Peer?,
    var peerId: Peer,
    private var fwdFrom: MessageFwdHeader?,
    private var viaBotId: Long?,
    private var broadcastList: Boolean,
    var replyTo: MessageReplyHeader?,
    var date: Int,
    var message: String,
    private var media: MessageMedia?,
    private var replyMarkup: ReplyMarkup?,
    private var entities: ArrayList<TlMessage>?,
    private var views: Int?,
    private var forwards: Int?,
    private var replies: MessageReplies?,
    private var editDate: Int?,
    private var postAuthor: String?,
    private var groupedId: Long?,
    private var reactions: MessageReactions?,
    private var restrictionReason: ArrayList<TlMessage>?,
    private var ttlPeriod: Int?,
    private var pending: Boolean,
) : Message {
    /**
     * The write order here is the read order in unsafeDecodeFull. Moving any write makes the
     * decoder read every later field from the wrong bytes.
     */
    override fun encodeBody(stream: AbstractSerializedData) {
        // Each option sets one distinct bit. For example, out=true, pinned=true and a non-null
        // fromId with everything else unset give 0x2 or 0x100 or 0x1000000 = 0x01000102. A set
        // pending flag uses bit 31, which makes the Int negative.
        val flags = ((if (views != null && forwards != null) 1 shl 10 else 0)) or
        ((if (out) 1 shl 1 else 0)) or
        ((if (mentioned) 1 shl 4 else 0)) or
        ((if (mediaUnread) 1 shl 5 else 0)) or
        ((if (silent) 1 shl 13 else 0)) or
        ((if (post) 1 shl 14 else 0)) or
        ((if (fromScheduled) 1 shl 18 else 0)) or
        ((if (legacy) 1 shl 19 else 0)) or
        ((if (editHide) 1 shl 21 else 0)) or
        ((if (pinned) 1 shl 24 else 0)) or
        ((if (noforwards) 1 shl 26 else 0)) or
        ((if (fromId != null) 1 shl 8 else 0)) or
        ((if (fwdFrom != null) 1 shl 2 else 0)) or
        ((if (viaBotId != null) 1 shl 11 else 0)) or
        ((if (broadcastList) 1 shl 30 else 0)) or
        ((if (replyTo != null) 1 shl 3 else 0)) or
        ((if (media != null) 1 shl 9 else 0)) or
        ((if (replyMarkup != null) 1 shl 6 else 0)) or
        ((if (entities != null) 1 shl 7 else 0)) or
        ((if (replies != null) 1 shl 23 else 0)) or
        ((if (editDate != null) 1 shl 15 else 0)) or
        ((if (postAuthor != null) 1 shl 16 else 0)) or
        ((if (groupedId != null) 1 shl 17 else 0)) or
        ((if (reactions != null) 1 shl 20 else 0)) or
        ((if (restrictionReason != null) 1 shl 22 else 0)) or
        ((if (ttlPeriod != null) 1 shl 25 else 0)) or
        ((if (pending) 1 shl 31 else 0))
        // The flags go first because the decoder needs them before it can tell which optional
        // fields follow.
        stream.writeInt32(flags)
        stream.writeInt32(id)

        if (fromId != null) {
            // The properties are var, so the null check above does not smart-cast them. The !!
            // re-reads the property to get a non-null value.
            val _fromId = fromId!!
            _fromId.encodeFull(stream)
        }

        val _peerId = peerId
        // peerId has no flag bit and is always written, so the decoder reads it unconditionally.
        _peerId.encodeFull(stream)

        if (fwdFrom != null) {
            val _fwdFrom = fwdFrom!!
            _fwdFrom.encodeFull(stream)
        }

        if (viaBotId != null) {
            val _viaBotId = viaBotId!!
            stream.writeInt64(_viaBotId)
        }

        if (replyTo != null) {
            val _replyTo = replyTo!!
            _replyTo.encodeFull(stream)
        }

        stream.writeInt32(date)

        // The text is always present, even when empty. Its length prefix and padding are counted
        // in encodedSize.
        stream.writeString(message)

        if (media != null) {
            val _media = media!!
            _media.encodeFull(stream)
        }

        if (replyMarkup != null) {
            val _replyMarkup = replyMarkup!!
            _replyMarkup.encodeFull(stream)
        }

        if (entities != null) {
            val _entities = entities!!
            // vector constructor id
            stream.writeInt32(0x1cb5c415)
            // The count comes before the elements. Each element uses its own encodeFull, matching
            // the unsafeDecodeFull call made per element on read.
            stream.writeInt32(_entities.size)
            for (_i in _entities) {
                _i.encodeFull(stream)
            }
        }

        // This tests the same both-non-null condition that set bit 10. The views value is written
        // first, then forwards.
        if (views != null && forwards != null) {
            val _views = views!!
            stream.writeInt32(_views)
        }

        if (views != null && forwards != null) {
            val _forwards = forwards!!
            stream.writeInt32(_forwards)
        }

        if (replies != null) {
            val _replies = replies!!
            _replies.encodeFull(stream)
        }

        if (editDate != null) {
            val _editDate = editDate!!
            stream.writeInt32(_editDate)
        }

        if (postAuthor != null) {
            val _postAuthor = postAuthor!!
            stream.writeString(_postAuthor)
        }

        if (groupedId != null) {
            val _groupedId = groupedId!!
            stream.writeInt64(_groupedId)
        }

        if (reactions != null) {
            val _reactions = reactions!!
            _reactions.encodeFull(stream)
        }

        if (restrictionReason != null) {
            val _restrictionReason = restrictionReason!!
            // Same vector framing as entities: the vector id, then the size, then each element.
            stream.writeInt32(0x1cb5c415)
            stream.writeInt32(_restrictionReason.size)
            for (_i in _restrictionReason) {
                _i.encodeFull(stream)
            }
        }

        // ttlPeriod is the last field in the layout, so nothing is written after it.
        if (ttlPeriod != null) {
            val _ttlPeriod = ttlPeriod!!
            stream.writeInt32(_ttlPeriod)
        }

    }

    /**
     * The terms are added in a different order from the writes, which is harmless for a sum.
     * However, every field encodeBody writes needs a matching term under the same condition, or
     * buffers sized from this value come out wrong. The four plain 4-byte additions below are
     * fixed words that do not depend on the flags.
     */
    override val encodedSize: Int get() {
        var sz = 0

        // views and forwards count 8 bytes together, under the same both-non-null test that
        // encodeBody uses.
        sz += (if (views != null && forwards != null) 4 + 4 else 0)

        sz += 4

        sz += 4

        sz += peerId.encodedSize

        sz += 4

        sz += (if (viaBotId != null) 8 else 0)

        sz += 4

        // string length prefix (1 or 4 bytes) plus padding
        var messageSize = TlString.encodedSize(message)
        // Worked case: a 5-byte text gets a 1-byte prefix, giving 6. A 300-byte text gets a 4-byte
        // prefix, giving 304.
        messageSize += if (messageSize < 254) 1 else 4
        val messageRem = messageSize and 3
        // This rounds up to a multiple of 4. A size of 6 has remainder 2 and gains 2 bytes, giving
        // 8. A size of 304 has remainder 0 and stays 304.
        sz += messageSize + (if (messageRem == 0) 0 else 4 - messageRem)

        if (entities != null) {
            val _entities = entities!!
            // The 8 bytes are the vector constructor id plus the element count. The element sizes
            // are added after them.
            sz += 8
            for (_i in _entities) {
                sz += _i.encodedSize
            }
        }

        // A null optional field adds 0 here, matching the write that encodeBody skips.
        sz += (fromId?.encodedSize ?: 0)

        sz += (fwdFrom?.encodedSize ?: 0)

        sz += (replyTo?.encodedSize ?: 0)

        sz += (media?.encodedSize ?: 0)

        sz += (if (editDate != null) 4 else 0)

        val _postAuthor = postAuthor
        if (_postAuthor != null) {
            // postAuthor follows the same prefix and padding rule as message. It is counted only
            // when non-null, matching bit 16.
            var postAuthorSize = TlString.encodedSize(_postAuthor)
            postAuthorSize += if (postAuthorSize < 254) 1 else 4
            val postAuthorRem = postAuthorSize and 3
            sz += postAuthorSize + (if (postAuthorRem == 0) 0 else 4 - postAuthorRem)
        }

        sz += (reactions?.encodedSize ?: 0)

        if (restrictionReason != null) {
            val _restrictionReason = restrictionReason!!
            sz += 8
            for (_i in _restrictionReason) {
                sz += _i.encodedSize
            }
        }

        sz += (replies?.encodedSize ?: 0)

        sz += (if (ttlPeriod != null) 4 else 0)

        sz += (replyMarkup?.encodedSize ?: 0)

        sz += (if (groupedId != null) 8 else 0)

        return sz
    }

    /**
     * This must equal the companion's constructor value, since one identifies the encoding and the
     * other the decoder for it.
     */
    override val constructor: Int get() = 0x38116EE0

    /**
     * Every field is compared, private ones included. The list fields compare element by element
     * through ArrayList equality, so two objects with equal lists are equal even if they are
     * distinct instances.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageItem) return false

        if (out != other.out) return false
        if (mentioned != other.mentioned) return false
        if (mediaUnread != other.mediaUnread) return false
        if (silent != other.silent) return false
        if (post != other.post) return false
        if (fromScheduled != other.fromScheduled) return false
        if (legacy != other.legacy) return false
        if (editHide != other.editHide) return false
        if (pinned != other.pinned) return false
        if (noforwards != other.noforwards) return false
        if (id != other.id) return false
        if (fromId != other.fromId) return false
        if (peerId != other.peerId) return false
        if (fwdFrom != other.fwdFrom) return false
        if (viaBotId != other.viaBotId) return false
        if (broadcastList != other.broadcastList) return false
        if (replyTo != other.replyTo) return false
        if (date != other.date) return false
        if (message != other.message) return false
        if (media != other.media) return false
        if (replyMarkup != other.replyMarkup) return false
        if (entities != other.entities) return false
        if (views != other.views) return false
        if (forwards != other.forwards) return false
        if (replies != other.replies) return false
        if (editDate != other.editDate) return false
        if (postAuthor != other.postAuthor) return false
        if (groupedId != other.groupedId) return false
        if (reactions != other.reactions) return false
        if (restrictionReason != other.restrictionReason) return false
        if (ttlPeriod != other.ttlPeriod) return false
        if (pending != other.pending) return false

        return true
    }

    /**
     * This uses the same fields as equals, combined with the usual multiply-by-31 step, so equal
     * objects get equal hashes. A null field contributes 0.
     */
    override fun hashCode(): Int {
        var result = out.hashCode()
        result = 31 * result + mentioned.hashCode()
        result = 31 * result + mediaUnread.hashCode()
        result = 31 * result + silent.hashCode()
        result = 31 * result + post.hashCode()
        result = 31 * result + fromScheduled.hashCode()
        result = 31 * result + legacy.hashCode()
        result = 31 * result + editHide.hashCode()
        result = 31 * result + pinned.hashCode()
        result = 31 * result + noforwards.hashCode()
        result = 31 * result + id
        result = 31 * result + (fromId?.hashCode() ?: 0)
        result = 31 * result + peerId.hashCode()
        result = 31 * result + (fwdFrom?.hashCode() ?: 0)
        result = 31 * result + (viaBotId?.hashCode() ?: 0)
        result = 31 * result + broadcastList.hashCode()
        result = 31 * result + (replyTo?.hashCode() ?: 0)
        result = 31 * result + date
        result = 31 * result + message.hashCode()
        result = 31 * result + (media?.hashCode() ?: 0)
        result = 31 * result + (replyMarkup?.hashCode() ?: 0)
        result = 31 * result + (entities?.hashCode() ?: 0)
        result = 31 * result + (views?.hashCode() ?: 0)
        result = 31 * result + (forwards?.hashCode() ?: 0)
        result = 31 * result + (replies?.hashCode() ?: 0)
        result = 31 * result + (editDate?.hashCode() ?: 0)
        result = 31 * result + (postAuthor?.hashCode() ?: 0)
        result = 31 * result + (groupedId?.hashCode() ?: 0)
        result = 31 * result + (reactions?.hashCode() ?: 0)
        result = 31 * result + (restrictionReason?.hashCode() ?: 0)
        result = 31 * result + (ttlPeriod?.hashCode() ?: 0)
        result = 31 * result + pending.hashCode()
        return result
    }

    /**
     * Prints every field, including the full message text and any nested objects through their own
     * toString.
     */
    override fun toString() = "MessageItem(out=$out, mentioned=$mentioned, mediaUnread=$mediaUnread, silent=$silent, post=$post, fromScheduled=$fromScheduled, legacy=$legacy, editHide=$editHide, pinned=$pinned, noforwards=$noforwards, id=$id, fromId=$fromId, peerId=$peerId, fwdFrom=$fwdFrom, viaBotId=$viaBotId, broadcastList=$broadcastList, replyTo=$replyTo, date=$date, message=$message, media=$media, replyMarkup=$replyMarkup, entities=$entities, views=$views, forwards=$forwards, replies=$replies, editDate=$editDate, postAuthor=$postAuthor, groupedId=$groupedId, reactions=$reactions, restrictionReason=$restrictionReason, ttlPeriod=$ttlPeriod, pending=$pending)"

    /**
     * The companion is the decoder, keyed by the same constructor value as instances, and builds a
     * MessageItem from the stream.
     */
    companion object: TlMessageDecoder<MessageItem> {
        override val constructor: Int get() = 0x38116EE0

        /**
         * Reads the body only, in the exact order encodeBody writes it. A bad vector id, a failed
         * cast or a null text ends decoding with an exception instead of returning a partial
         * object.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): MessageItem {
            // Everything after this depends on the flags. The Boolean fields come only from its
            // bits and consume no further bytes.
            val flags: Int = stream.readInt32(true)
            val out = (flags and (1 shl 1)) != 0
            val mentioned = (flags and (1 shl 4)) != 0
            val mediaUnread = (flags and (1 shl 5)) != 0
            val silent = (flags and (1 shl 13)) != 0
            val post = (flags and (1 shl 14)) != 0
            val fromScheduled = (flags and (1 shl 18)) != 0
            val legacy = (flags and (1 shl 19)) != 0
            val editHide = (flags and (1 shl 21)) != 0
            val pinned = (flags and (1 shl 24)) != 0
            val noforwards = (flags and (1 shl 26)) != 0
            // Bit 31 is the sign bit. Testing it with "and" and comparing against zero works for
            // negative flag values.
            val pending = (flags and (1 shl 31)) != 0
            val id = stream.readInt32(true)
            // If the nested decoder returns an object of another type, the "as" cast throws
            // ClassCastException.
            val fromId = if ((flags and (1 shl 8)) != 0) Peer.unsafeDecodeFull(stream) as Peer else null
            // peerId is read with no flag test, mirroring the unconditional write.
            val peerId = Peer.unsafeDecodeFull(stream) as Peer
            val fwdFrom = if ((flags and (1 shl 2)) != 0) MessageFwdHeader.unsafeDecodeFull(stream) as MessageFwdHeader else null
            val viaBotId = if ((flags and (1 shl 11)) != 0) stream.readInt64(true) else null
            val broadcastList = (flags and (1 shl 30)) != 0
            val replyTo = if ((flags and (1 shl 3)) != 0) MessageReplyHeader.unsafeDecodeFull(stream) as MessageReplyHeader else null
            val date = stream.readInt32(true)
            val message = stream.readString(true)
            val media = if ((flags and (1 shl 9)) != 0) MessageMedia.unsafeDecodeFull(stream) as MessageMedia else null
            val replyMarkup = if ((flags and (1 shl 6)) != 0) ReplyMarkup.unsafeDecodeFull(stream) as ReplyMarkup else null
            val entities = if ((flags and (1 shl 7)) != 0) {
                // vector constructor id must precede the element count
                val vectorConstructor = stream.readInt32(true)
                // Any other leading word is rejected, and the exception carries both the value
                // read and the one expected.
                if (vectorConstructor != 0x1cb5c415) {
                    throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(0x1cb5c415))
                }
                // The count is used as read. A zero or negative count makes the 0 until size range
                // empty and yields an empty list.
                val size = stream.readInt32(true)
                val list = ArrayList<TlMessage>()
                for (_i in 0 until size) {
                    list.add(MessageEntity.unsafeDecodeFull(stream) as TlMessage)
                }
                list
            } else null
            // views and forwards are both read under bit 10, so either both come back set or both
            // come back null.
            val views = if ((flags and (1 shl 10)) != 0) stream.readInt32(true) else null
            val forwards = if ((flags and (1 shl 10)) != 0) stream.readInt32(true) else null
            val replies = if ((flags and (1 shl 23)) != 0) MessageReplies.unsafeDecodeFull(stream) as MessageReplies else null
            val editDate = if ((flags and (1 shl 15)) != 0) stream.readInt32(true) else null
            val postAuthor = if ((flags and (1 shl 16)) != 0) stream.readString(true) else null
            val groupedId = if ((flags and (1 shl 17)) != 0) stream.readInt64(true) else null
            val reactions = if ((flags and (1 shl 20)) != 0) MessageReactions.unsafeDecodeFull(stream) as MessageReactions else null
            val restrictionReason = if ((flags and (1 shl 22)) != 0) {
                // restrictionReason uses the same vector framing and checks as entities, with
                // RestrictionReason decoding each element.
                val vectorConstructor = stream.readInt32(true)
                if (vectorConstructor != 0x1cb5c415) {
                    throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(0x1cb5c415))
                }
                val size = stream.readInt32(true)
                val list = ArrayList<TlMessage>()
                for (_i in 0 until size) {
                    list.add(RestrictionReason.unsafeDecodeFull(stream) as TlMessage)
                }
                list
            } else null
            // ttlPeriod is the last field read, matching its final position in encodeBody.
            val ttlPeriod = if ((flags and (1 shl 25)) != 0) stream.readInt32(true) else null

            // The constructor arguments are positional, so their order must match the
            // constructor's parameter list. If readString yields null, message!! throws
            // NullPointerException.
            return MessageItem(
                out,
                mentioned,
                mediaUnread,
                silent,
                post,
                fromScheduled,
                legacy,
                editHide,
                pinned,
                noforwards,
                id,
                fromId,
                peerId,
                fwdFrom,
                viaBotId,
                broadcastList,
                replyTo,
                date,
                message!!,
                media,
                replyMarkup,
                entities,
                views,
                forwards,
                replies,
                editDate,
                postAuthor,
                groupedId,
                reactions,
                restrictionReason,
                ttlPeriod,
                pending,
            )
        }
    }
}
