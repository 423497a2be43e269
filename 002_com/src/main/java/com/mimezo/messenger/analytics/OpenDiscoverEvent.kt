/*
 * Open event for discover that adds a possibly null source to the inherited properties.
 */
package com.mimezo.messenger.analytics

data class OpenDiscoverEvent(
    private val source: String?
) : OpenBaseEvent("discover") {
    override val properties: AnalyticsProperties = super.properties
        .put("source", source)
}
