/*
 * Open event for multitasking that adds the app count to the inherited properties.
 */
package com.mimezo.messenger.analytics

data class OpenMultitaskingEvent(
    private val countApps: Int
) : OpenBaseEvent("multitasking") {
    override val properties: AnalyticsProperties = super.properties
        .put("count_apps", countApps)
}
