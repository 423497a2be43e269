/*
 * Open event for the EnterCode target that also records whether an additional account is involved.
 */
package com.mimezo.messenger.analytics

internal data class OpenEnterCodeEvent(
    val additionalAccount: Boolean
) : OpenEvent(OpenEvent.Target.EnterCode) {
    override val properties = super.properties
        .put("additional_account", additionalAccount)
}
