package com.mimezo.messenger.analytics

/** The user chose (or stopped) opening Discover when the app starts. */
data class SettingsUpdateDiscoverAsStartScreenEvent(
    private val discoverAsStartScreen: Boolean
) : Event(name = "settings_update") {
    override val properties: AnalyticsProperties = props()
        .put("discoverAsStartScreen", discoverAsStartScreen)
}
