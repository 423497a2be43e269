package com.mimezo.messenger.analytics

data class AppearEvent constructor(
    private val target: Target,
) : Event("appear") {
    /**
     * Built once at construction, so every getProperties call returns the same instance.
     */
    private val properties = props().put("target", target.targetName)

    override fun getProperties(): AnalyticsProperties {
        return properties
    }

    enum class Target constructor(
        val targetName: String
    ) {
        Multitasking("multitasking");
    }
}
