/*
 * Open event for the EnterPhone target that also records whether an additional account is
 * involved.
 */
package com.mimezo.messenger.analytics

internal data class OpenEnterPhoneEvent(
    val additionalAccount: Boolean
) : OpenEvent(OpenEvent.Target.EnterPhone) {
    override val properties = super.properties
        .put("additional_account", additionalAccount)
}
