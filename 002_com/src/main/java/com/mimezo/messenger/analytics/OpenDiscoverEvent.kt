package com.mimezo.messenger.analytics

data class OpenDiscoverEvent(
    private val source: String?
) : OpenBaseEvent("discover") {
    /**
     * Extends the OpenBaseEvent properties with source once, at construction time.
     */
    private val properties = super.getProperties()
        .put("source", source)

    override fun getProperties(): AnalyticsProperties {
        return properties
    }
}
