/*
 * Captcha event for the VerificationFailed state, adding the error text to the inherited
 * properties.
 */
package com.mimezo.messenger.analytics

internal data class CaptchaVerificationFailedEvent(
    val error: String?
) : CaptchaEvent(CaptchaEvent.State.VerificationFailed) {
    override val properties = super.properties
        .put("error", error)
}
