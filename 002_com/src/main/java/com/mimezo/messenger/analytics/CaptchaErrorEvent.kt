/*
 * Captcha analytics event fixed to the Error state that adds an error type plus an optional URL,
 * numeric code and message to the base captcha properties. The superclass fills "state" first and
 * this class extends that set, so every instance reports state "error".
 */
package com.mimezo.messenger.analytics

public class CaptchaErrorEvent(
    private val errorType: Type,
    private val url: String? = null,
    private val code: Int? = null,
    private val error: String? = null
) : CaptchaEvent(state = CaptchaEvent.State.Error) {
    /**
     * Reads super.properties, which the CaptchaEvent constructor has already initialised before
     * this initializer runs, so "state" is present before the keys added here.
     */
    public override val properties: AnalyticsProperties = super.properties
        .put("type", errorType.typeName)
        .put("code", code)
        .put("error", error)
        .put("url", url)

    /**
     * State is left out of equality because this class always passes State.Error.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CaptchaErrorEvent) return false
        if (errorType != other.errorType) return false
        if (url != other.url) return false
        if (code != other.code) return false
        if (error != other.error) return false
        return true
    }

    override fun hashCode(): Int {
        var result = errorType.hashCode()
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (code?.hashCode() ?: 0)
        result = 31 * result + (error?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CaptchaErrorEvent(errorType=$errorType, url=$url, code=$code, error=$error)"
    }

    public enum class Type(
        public val typeName: String
    ) {
        AttachViewError(typeName = "attachViewError"),
        VerificationFailed(typeName = "verificationFailed"),
        WebViewProcessCrash(typeName = "webViewProcessCrash"),
        WebViewSslError(typeName = "webViewSslError"),
        WebViewHttpError(typeName = "webViewHttpError"),
        WebViewError(typeName = "webViewError");
    }
}
