/*
 * Captcha event for the PageCommitVisible state, adding the page url to the inherited properties.
 */
package com.mimezo.messenger.analytics

internal data class CaptchaPageCommitVisibleEvent(
    val url: String?
) : CaptchaEvent(CaptchaEvent.State.PageCommitVisible) {
    override val properties = super.properties
        .put("url", url)
}
