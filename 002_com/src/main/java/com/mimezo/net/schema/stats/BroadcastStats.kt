/*
 * Models a broadcast channel's statistics message and converts it to and from a binary stream. The
 * companion decoder reads the fields in the same fixed order that encodeBody writes them, and
 * encodedSize must add up to the same bytes. Scalar stats come first, then nine StatsGraph values,
 * then a counted vector of per-message interaction counters. equals, hashCode and toString cover
 * all fifteen fields, so two decoded instances compare equal when every field matches.
 */
package com.mimezo.net.schema.stats

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.MessageInteractionCounters
import com.mimezo.net.schema.StatsAbsValueAndPrev
import com.mimezo.net.schema.StatsDateRangeDays
import com.mimezo.net.schema.StatsGraph
import com.mimezo.net.schema.StatsPercentValue
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Each property is a mutable var, and equals and hashCode read them, so changing a field after the
 * object is stored in a hash-based collection changes its hash.
 */
class BroadcastStats(
    var period: StatsDateRangeDays,
    var followers: StatsAbsValueAndPrev,
    var viewsPerPost: StatsAbsValueAndPrev,
    var sharesPerPost: StatsAbsValueAndPrev,
    var enabledNotifications: StatsPercentValue,
    var growthGraph: StatsGraph,
    var followersGraph: StatsGraph,
    var muteGraph: StatsGraph,
    var topHoursGraph: StatsGraph,
    var interactionsGraph: StatsGraph,
    var ivInteractionsGraph: StatsGraph,
    var viewsBySourceGraph: StatsGraph,
    var newFollowersBySourceGraph: StatsGraph,
    var languagesGraph: StatsGraph,
    var recentMessageInteractions: ArrayList<TlMessage>,
) : TlType, TlMessage {
    /**
     * Starts at 4 for one 32-bit word ahead of the body, which encodeBody does not write itself,
     * then adds each field's own encoded size in the order they are written.
     */
    override val encodedSize: Int get() {
        var size = 4
        size += period.encodedSize
        size += followers.encodedSize
        size += viewsPerPost.encodedSize
        size += sharesPerPost.encodedSize
        size += enabledNotifications.encodedSize
        size += growthGraph.encodedSize
        size += followersGraph.encodedSize
        size += muteGraph.encodedSize
        size += topHoursGraph.encodedSize
        size += interactionsGraph.encodedSize
        size += ivInteractionsGraph.encodedSize
        size += viewsBySourceGraph.encodedSize
        size += newFollowersBySourceGraph.encodedSize
        size += languagesGraph.encodedSize
        // vector: constructor + count, then the elements
        var vectorSize = 8
        // For example, two messages of 20 bytes each give a vector size of 8 + 40 = 48; an empty
        // list still costs 8 bytes.
        for (message in recentMessageInteractions) {
            vectorSize += message.encodedSize
        }
        size += vectorSize
        return size
    }

    /**
     * Write order must stay identical to the argument order in unsafeDecodeBody; reordering any
     * line here breaks round-tripping because fields carry no tags.
     */
    override fun encodeBody(stream: AbstractSerializedData) {
        period.encodeFull(stream)
        followers.encodeFull(stream)
        viewsPerPost.encodeFull(stream)
        sharesPerPost.encodeFull(stream)
        enabledNotifications.encodeFull(stream)
        growthGraph.encodeFull(stream)
        followersGraph.encodeFull(stream)
        muteGraph.encodeFull(stream)
        topHoursGraph.encodeFull(stream)
        interactionsGraph.encodeFull(stream)
        ivInteractionsGraph.encodeFull(stream)
        viewsBySourceGraph.encodeFull(stream)
        newFollowersBySourceGraph.encodeFull(stream)
        languagesGraph.encodeFull(stream)
        // The vector is written inline: the same constant that the decoder checks, then the
        // element count, then each element in full.
        stream.writeInt32(481674261)
        stream.writeInt32(recentMessageInteractions.size)
        for (message in recentMessageInteractions) {
            message.encodeFull(stream)
        }
    }

    /**
     * List comparison is element-wise and order-sensitive, so the same messages in a different
     * order are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BroadcastStats) return false
        if (period != other.period) return false
        if (followers != other.followers) return false
        if (viewsPerPost != other.viewsPerPost) return false
        if (sharesPerPost != other.sharesPerPost) return false
        if (enabledNotifications != other.enabledNotifications) return false
        if (growthGraph != other.growthGraph) return false
        if (followersGraph != other.followersGraph) return false
        if (muteGraph != other.muteGraph) return false
        if (topHoursGraph != other.topHoursGraph) return false
        if (interactionsGraph != other.interactionsGraph) return false
        if (ivInteractionsGraph != other.ivInteractionsGraph) return false
        if (viewsBySourceGraph != other.viewsBySourceGraph) return false
        if (newFollowersBySourceGraph != other.newFollowersBySourceGraph) return false
        if (languagesGraph != other.languagesGraph) return false
        if (recentMessageInteractions != other.recentMessageInteractions) return false
        return true
    }

    /**
     * Combines the fields in the same order as equals with the usual 31 multiplier, so equal
     * objects produce equal hashes.
     */
    override fun hashCode(): Int {
        var result = period.hashCode()
        result = 31 * result + followers.hashCode()
        result = 31 * result + viewsPerPost.hashCode()
        result = 31 * result + sharesPerPost.hashCode()
        result = 31 * result + enabledNotifications.hashCode()
        result = 31 * result + growthGraph.hashCode()
        result = 31 * result + followersGraph.hashCode()
        result = 31 * result + muteGraph.hashCode()
        result = 31 * result + topHoursGraph.hashCode()
        result = 31 * result + interactionsGraph.hashCode()
        result = 31 * result + ivInteractionsGraph.hashCode()
        result = 31 * result + viewsBySourceGraph.hashCode()
        result = 31 * result + newFollowersBySourceGraph.hashCode()
        result = 31 * result + languagesGraph.hashCode()
        result = 31 * result + recentMessageInteractions.hashCode()
        return result
    }

    override fun toString(): String {
        return "BroadcastStats(period=$period, followers=$followers, viewsPerPost=$viewsPerPost" +
            ", sharesPerPost=$sharesPerPost, enabledNotifications=$enabledNotifications" +
            ", growthGraph=$growthGraph, followersGraph=$followersGraph, muteGraph=$muteGraph" +
            ", topHoursGraph=$topHoursGraph, interactionsGraph=$interactionsGraph" +
            ", ivInteractionsGraph=$ivInteractionsGraph, viewsBySourceGraph=$viewsBySourceGraph" +
            ", newFollowersBySourceGraph=$newFollowersBySourceGraph, languagesGraph=$languagesGraph" +
            ", recentMessageInteractions=$recentMessageInteractions)"
    }

    /**
     * The instance constant matches the companion's constant, so an encoded object and its decoder
     * agree on the identifier.
     */
    override val constructor: Int
        get() = -1107852396

    companion object : TlMessageDecoder<BroadcastStats> {
        override val constructor: Int
            get() = -1107852396

        /**
         * Each field is decoded with its full form, so every nested value carries its own leading
         * identifier on the stream; arguments are evaluated left to right, which fixes the read
         * order.
         */
        override fun unsafeDecodeBody(stream: AbstractSerializedData): BroadcastStats {
            return BroadcastStats(
                StatsDateRangeDays.Companion.unsafeDecodeFull(stream),
                StatsAbsValueAndPrev.Companion.unsafeDecodeFull(stream),
                StatsAbsValueAndPrev.Companion.unsafeDecodeFull(stream),
                StatsAbsValueAndPrev.Companion.unsafeDecodeFull(stream),
                StatsPercentValue.Companion.unsafeDecodeFull(stream),
                StatsGraph.unsafeDecodeFull(stream),
                StatsGraph.unsafeDecodeFull(stream),
                StatsGraph.unsafeDecodeFull(stream),
                StatsGraph.unsafeDecodeFull(stream),
                StatsGraph.unsafeDecodeFull(stream),
                StatsGraph.unsafeDecodeFull(stream),
                StatsGraph.unsafeDecodeFull(stream),
                StatsGraph.unsafeDecodeFull(stream),
                StatsGraph.unsafeDecodeFull(stream),
                run {
                    // A mismatched vector header throws UnknownConstructor with the expected value
                    // instead of misreading the following bytes.
                    val vectorConstructor = stream.readInt32(true)
                    if (vectorConstructor != 481674261) {
                        throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf(481674261))
                    }
                    val count = stream.readInt32(true)
                    // A negative count fails with IllegalArgumentException before any element is
                    // read; a zero count yields an empty list.
                    require(count >= 0) { "negative vector size: $count" }
                    val list = ArrayList<TlMessage>()
                    // Every element is decoded as MessageInteractionCounters, although the
                    // property type accepts any TlMessage when encoding.
                    for (i in 0 until count) {
                        list.add(MessageInteractionCounters.unsafeDecodeFull(stream))
                    }
                    list
                },
            )
        }
    }
}
