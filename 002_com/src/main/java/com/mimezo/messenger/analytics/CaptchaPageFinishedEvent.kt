/*
 * Captcha event for the PageFinished state, adding the page url to the inherited properties.
 */
package com.mimezo.messenger.analytics

internal data class CaptchaPageFinishedEvent(
    val url: String?
) : CaptchaEvent(CaptchaEvent.State.PageFinished) {
    override val properties = super.properties
        .put("url", url)
}
