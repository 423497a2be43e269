package com.mimezo.messenger.analytics

data class AppearEvent constructor(
    private val target: Target,
) : Event("appear") {
    /**
     * Built once at construction, so every read returns the same instance.
     */
    override val properties: AnalyticsProperties = props().put("target", target.targetName)

    enum class Target constructor(
        val targetName: String
    ) {
        Multitasking("multitasking");
    }
}
