package com.mimezo.messenger.analytics

data class OpenMultitaskingEvent(
    private val countApps: Int
) : OpenBaseEvent("multitasking") {
    /**
     * Adds count_apps to the base properties once; later calls reuse it.
     */
    private val properties = super.getProperties()
        .put("count_apps", countApps)

    override fun getProperties(): AnalyticsProperties {
        return properties
    }
}
