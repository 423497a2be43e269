/*
 * Open event whose target is the URI itself, with an optional source added.
 */
package com.mimezo.messenger.analytics

internal data class OpenUriEvent(
    val uri: String,
    val source: String?
) : OpenBaseEvent(uri) {
    override val properties = super.properties
        .put("source", source)
}
