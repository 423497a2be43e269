/*
 * Analytics event named "group_call_rate" that pairs a call id with a like or dislike rating.
 */
package com.mimezo.messenger.analytics

public class GroupCallRateEvent(
    private val callId: Long,
    private val rate: Rate
) : Event(name = "group_call_rate") {
    /**
     * The id is put under "call_id" as a Long.
     */
    public override val properties: AnalyticsProperties = props()
        .put("call_id", callId)
        .put("rate", rate.rateName)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GroupCallRateEvent) return false
        if (callId != other.callId) return false
        if (rate != other.rate) return false
        return true
    }

    override fun hashCode(): Int {
        // Long.hashCode folds the high and low 32 bits together with xor; for callId 5 it is 5, so
        // the result is 155 plus the rate's hash.
        var result = callId.hashCode()
        result = 31 * result + rate.hashCode()
        return result
    }

    override fun toString(): String {
        return "GroupCallRateEvent(callId=$callId, rate=$rate)"
    }

    public enum class Rate(
        public val rateName: String
    ) {
        Like(rateName = "like"),
        Dislike(rateName = "dislike");
    }
}
