/*
 * Captcha analytics event fixed to the Skip state that records why verification was skipped, plus
 * an optional error text, on top of the base "state" key.
 */
package com.mimezo.messenger.analytics

public class CaptchaSkipEvent(
    private val reason: Reason,
    private val error: String? = null
) : CaptchaEvent(state = CaptchaEvent.State.Skip) {
    /**
     * Extends the superclass properties, which already hold state "skip", with the reason name and
     * the error, which stays null when not given.
     */
    public override val properties: AnalyticsProperties = super.properties
        .put("reason", reason.reasonName)
        .put("error", error)

    /**
     * Only reason and error decide equality, since state is always Skip.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CaptchaSkipEvent) return false
        if (reason != other.reason) return false
        if (error != other.error) return false
        return true
    }

    override fun hashCode(): Int {
        var result = reason.hashCode()
        result = 31 * result + (error?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CaptchaSkipEvent(reason=$reason, error=$error)"
    }

    public enum class Reason(
        public val reasonName: String
    ) {
        RequestUnknownServerError(reasonName = "requestUnknownServerError"),
        SendUnknownServerError(reasonName = "sendUnknownServerError"),
        VerificationEmpty(reasonName = "verificationEmpty");
    }
}
