package com.mimezo.messenger.analytics

sealed class CloseBaseEvent(
    private val target: String
) : Event("close") {
    /**
     * Built on first read: source is abstract and set by subclasses after this constructor runs.
     */
    override val properties: AnalyticsProperties by lazy {
        props()
            .put("source", source.sourceName)
            .put("target", target)
    }

    abstract val source: Source

    enum class Source(
        val sourceName: String
    ) {
        Multitasking("multitasking");
    }
}
