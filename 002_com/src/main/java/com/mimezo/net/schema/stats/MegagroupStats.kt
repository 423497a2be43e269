/*
 * Holds a group statistics record and converts it to and from the stream format of
 * AbstractSerializedData. The date range comes first, then four StatsAbsValueAndPrev values, then
 * eight graphs, then four length-prefixed vectors. encodeBody writes the fields in that order,
 * unsafeDecodeBody in the companion reads them in the same order, and encodedSize adds up the same
 * pieces. All three must stay in step: adding, removing or reordering a field means changing every
 * one of them, or decoding reads the wrong bytes for each field after the change. equals, hashCode
 * and toString cover all seventeen fields.
 */
package com.mimezo.net.schema.stats

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.StatsAbsValueAndPrev
import com.mimezo.net.schema.StatsDateRangeDays
import com.mimezo.net.schema.StatsGraph
import com.mimezo.net.schema.StatsGroupTopAdmin
import com.mimezo.net.schema.StatsGroupTopInviter
import com.mimezo.net.schema.StatsGroupTopPoster
import com.mimezo.net.schema.User
import com.mimezo.tgnet.AbstractSerializedData

/**
 * All fields are public mutable vars with no checks, so changing a field or list after the object
 * is stored as a hash key changes its hashCode and equals result.
 */
class MegagroupStats(
    @JvmField var period: StatsDateRangeDays,
    @JvmField var members: StatsAbsValueAndPrev,
    @JvmField var messages: StatsAbsValueAndPrev,
    @JvmField var viewers: StatsAbsValueAndPrev,
    @JvmField var posters: StatsAbsValueAndPrev,
    @JvmField var growthGraph: StatsGraph,
    @JvmField var membersGraph: StatsGraph,
    @JvmField var newMembersBySourceGraph: StatsGraph,
    @JvmField var languagesGraph: StatsGraph,
    @JvmField var messagesGraph: StatsGraph,
    @JvmField var actionsGraph: StatsGraph,
    @JvmField var topHoursGraph: StatsGraph,
    @JvmField var weekdaysGraph: StatsGraph,
    @JvmField var topPosters: ArrayList<StatsGroupTopPoster>,
    @JvmField var topAdmins: ArrayList<StatsGroupTopAdmin>,
    @JvmField var topInviters: ArrayList<StatsGroupTopInviter>,
    @JvmField var users: ArrayList<User>,
) : TlType, TlMessage {

    /**
     * The companion returns the same id from its constructor property; the two must stay equal so
     * that encoder and decoder name the same type.
     */
    override val constructor: Int get() = 0xef7ff916.toInt()

    /**
     * Writes only the body, in declaration order, passing each nested value to its own encodeFull.
     * No constructor word is written here.
     */
    override fun encodeBody(stream: AbstractSerializedData) {
        period.encodeFull(stream)
        members.encodeFull(stream)
        messages.encodeFull(stream)
        viewers.encodeFull(stream)
        posters.encodeFull(stream)
        growthGraph.encodeFull(stream)
        membersGraph.encodeFull(stream)
        newMembersBySourceGraph.encodeFull(stream)
        languagesGraph.encodeFull(stream)
        messagesGraph.encodeFull(stream)
        actionsGraph.encodeFull(stream)
        topHoursGraph.encodeFull(stream)
        weekdaysGraph.encodeFull(stream)
        // Each vector is written as the vector constructor id, the element count, then the elements
        stream.writeInt32(481674261)
        // The count is the list size at the moment of writing. An empty list still costs the
        // vector id and a zero count.
        stream.writeInt32(topPosters.size)
        for (item in topPosters) {
            item.encodeFull(stream)
        }
        // topAdmins, topInviters and users repeat the same three steps, in the order the decoder
        // reads them back.
        stream.writeInt32(481674261)
        stream.writeInt32(topAdmins.size)
        for (item in topAdmins) {
            item.encodeFull(stream)
        }
        stream.writeInt32(481674261)
        stream.writeInt32(topInviters.size)
        for (item in topInviters) {
            item.encodeFull(stream)
        }
        stream.writeInt32(481674261)
        stream.writeInt32(users.size)
        for (item in users) {
            item.encodeFull(stream)
        }
    }

    /**
     * Gives the byte size of the full encoding. It starts at 4, one Int32 more than encodeBody
     * writes, which matches the constructor word. Each nested value then adds its own encodedSize.
     */
    override val encodedSize: Int get() {
        var size = 4
        size += period.encodedSize
        size += members.encodedSize
        size += messages.encodedSize
        size += viewers.encodedSize
        size += posters.encodedSize
        size += growthGraph.encodedSize
        size += membersGraph.encodedSize
        size += newMembersBySourceGraph.encodedSize
        size += languagesGraph.encodedSize
        size += messagesGraph.encodedSize
        size += actionsGraph.encodedSize
        size += topHoursGraph.encodedSize
        size += weekdaysGraph.encodedSize
        // Each vector adds its constructor id and element count
        size += 8
        // For example, two top posters of 20 bytes each make this vector 8 + 40 = 48 bytes, and an
        // empty list adds just the 8.
        for (item in topPosters) {
            size += item.encodedSize
        }
        size += 8
        for (item in topAdmins) {
            size += item.encodedSize
        }
        size += 8
        for (item in topInviters) {
            size += item.encodedSize
        }
        size += 8
        for (item in users) {
            size += item.encodedSize
        }
        return size
    }

    /**
     * Lists compare element by element and in order, so the same posters listed in a different
     * order make two stats unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MegagroupStats) return false

        if (period != other.period) return false
        if (members != other.members) return false
        if (messages != other.messages) return false
        if (viewers != other.viewers) return false
        if (posters != other.posters) return false
        if (growthGraph != other.growthGraph) return false
        if (membersGraph != other.membersGraph) return false
        if (newMembersBySourceGraph != other.newMembersBySourceGraph) return false
        if (languagesGraph != other.languagesGraph) return false
        if (messagesGraph != other.messagesGraph) return false
        if (actionsGraph != other.actionsGraph) return false
        if (topHoursGraph != other.topHoursGraph) return false
        if (weekdaysGraph != other.weekdaysGraph) return false
        if (topPosters != other.topPosters) return false
        if (topAdmins != other.topAdmins) return false
        if (topInviters != other.topInviters) return false
        if (users != other.users) return false

        return true
    }

    /**
     * Combines the field hashes with the multiplier 31, in the same field order that equals
     * checks, so equal objects always hash alike.
     */
    override fun hashCode(): Int {
        var result = period.hashCode()
        result = 31 * result + members.hashCode()
        result = 31 * result + messages.hashCode()
        result = 31 * result + viewers.hashCode()
        result = 31 * result + posters.hashCode()
        result = 31 * result + growthGraph.hashCode()
        result = 31 * result + membersGraph.hashCode()
        result = 31 * result + newMembersBySourceGraph.hashCode()
        result = 31 * result + languagesGraph.hashCode()
        result = 31 * result + messagesGraph.hashCode()
        result = 31 * result + actionsGraph.hashCode()
        result = 31 * result + topHoursGraph.hashCode()
        result = 31 * result + weekdaysGraph.hashCode()
        result = 31 * result + topPosters.hashCode()
        result = 31 * result + topAdmins.hashCode()
        result = 31 * result + topInviters.hashCode()
        result = 31 * result + users.hashCode()
        return result
    }

    /**
     * Each nested value and list prints through its own toString, so a large users list makes a
     * very long string.
     */
    override fun toString(): String {
        return "MegagroupStats(period=$period, members=$members, messages=$messages, viewers=$viewers, " +
            "posters=$posters, growthGraph=$growthGraph, membersGraph=$membersGraph, " +
            "newMembersBySourceGraph=$newMembersBySourceGraph, languagesGraph=$languagesGraph, " +
            "messagesGraph=$messagesGraph, actionsGraph=$actionsGraph, topHoursGraph=$topHoursGraph, " +
            "weekdaysGraph=$weekdaysGraph, topPosters=$topPosters, topAdmins=$topAdmins, " +
            "topInviters=$topInviters, users=$users)"
    }

    companion object : TlMessageDecoder<MegagroupStats> {
        override val constructor: Int get() = 0xef7ff916.toInt()
        /**
         * Reads the fields in exactly the order encodeBody writes them. If any nested decode
         * throws, the exception propagates, the stream is left part-way read, and no object is
         * built.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): MegagroupStats {
            val period = StatsDateRangeDays.unsafeDecodeFull(stream)
            val members = StatsAbsValueAndPrev.unsafeDecodeFull(stream)
            val messages = StatsAbsValueAndPrev.unsafeDecodeFull(stream)
            val viewers = StatsAbsValueAndPrev.unsafeDecodeFull(stream)
            val posters = StatsAbsValueAndPrev.unsafeDecodeFull(stream)
            val growthGraph = StatsGraph.unsafeDecodeFull(stream)
            val membersGraph = StatsGraph.unsafeDecodeFull(stream)
            val newMembersBySourceGraph = StatsGraph.unsafeDecodeFull(stream)
            val languagesGraph = StatsGraph.unsafeDecodeFull(stream)
            val messagesGraph = StatsGraph.unsafeDecodeFull(stream)
            val actionsGraph = StatsGraph.unsafeDecodeFull(stream)
            val topHoursGraph = StatsGraph.unsafeDecodeFull(stream)
            val weekdaysGraph = StatsGraph.unsafeDecodeFull(stream)

            // Each vector starts with the vector constructor id followed by the element count
            val topPostersMagic = stream.readInt32(true)
            // A wrong id is reported with the value actually read, shown unsigned, and the single
            // id that was expected.
            if (topPostersMagic != 481674261) {
                throw UnknownConstructor(topPostersMagic.toUInt(), intArrayOf(481674261))
            }
            // The count is used as read. A negative value makes "0 until count" an empty range, so
            // the list comes back empty without an error.
            val topPostersCount = stream.readInt32(true)
            val topPosters = ArrayList<StatsGroupTopPoster>()
            for (i in 0 until topPostersCount) {
                topPosters.add(StatsGroupTopPoster.unsafeDecodeFull(stream))
            }

            // Same check as for topPosters: the admins vector must also open with the vector id
            // before its count.
            val topAdminsMagic = stream.readInt32(true)
            if (topAdminsMagic != 481674261) {
                throw UnknownConstructor(topAdminsMagic.toUInt(), intArrayOf(481674261))
            }
            val topAdminsCount = stream.readInt32(true)
            val topAdmins = ArrayList<StatsGroupTopAdmin>()
            for (i in 0 until topAdminsCount) {
                topAdmins.add(StatsGroupTopAdmin.unsafeDecodeFull(stream))
            }

            // Inviters follow admins here because encodeBody writes them in that order.
            val topInvitersMagic = stream.readInt32(true)
            if (topInvitersMagic != 481674261) {
                throw UnknownConstructor(topInvitersMagic.toUInt(), intArrayOf(481674261))
            }
            val topInvitersCount = stream.readInt32(true)
            val topInviters = ArrayList<StatsGroupTopInviter>()
            for (i in 0 until topInvitersCount) {
                topInviters.add(StatsGroupTopInviter.unsafeDecodeFull(stream))
            }

            // The users vector is read last, matching its last place in encodeBody and
            // encodedSize.
            val usersMagic = stream.readInt32(true)
            if (usersMagic != 481674261) {
                throw UnknownConstructor(usersMagic.toUInt(), intArrayOf(481674261))
            }
            val usersCount = stream.readInt32(true)
            val users = ArrayList<User>()
            for (i in 0 until usersCount) {
                users.add(User.unsafeDecodeFull(stream))
            }

            // Named arguments send each decoded value to its field whatever the parameter order,
            // which matters because many of the values share a type.
            return MegagroupStats(
                period = period,
                members = members,
                messages = messages,
                viewers = viewers,
                posters = posters,
                growthGraph = growthGraph,
                membersGraph = membersGraph,
                newMembersBySourceGraph = newMembersBySourceGraph,
                languagesGraph = languagesGraph,
                messagesGraph = messagesGraph,
                actionsGraph = actionsGraph,
                topHoursGraph = topHoursGraph,
                weekdaysGraph = weekdaysGraph,
                topPosters = topPosters,
                topAdmins = topAdmins,
                topInviters = topInviters,
                users = users,
            )
        }
    }
}
