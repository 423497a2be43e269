/*
 * Base captcha analytics event named "captcha" that carries one State; the error and skip
 * subclasses fix the state and append their own keys to these properties.
 */
package com.mimezo.messenger.analytics

public open class CaptchaEvent(
    private val state: State
) : Event(name = "captcha") {
    public override val properties: AnalyticsProperties = props()
        .put("state", state.stateName)

    public enum class State(
        public val stateName: String
    ) {
        // Names mix snake_case and camelCase and are sent under "state" exactly as written.
        RequestVerification(stateName = "request_verification"),
        PageStarted(stateName = "pageStarted"),
        PageCommitVisible(stateName = "pageCommitVisible"),
        PageFinished(stateName = "pageFinished"),
        SendVerification(stateName = "send_verification"),
        Retry(stateName = "retry"),
        Success(stateName = "success"),
        VerificationFailed(stateName = "verification_failed"),
        Error(stateName = "error"),
        Skip(stateName = "skip");
    }
}
