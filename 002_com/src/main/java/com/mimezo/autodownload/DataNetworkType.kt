package com.mimezo.autodownload

/**
 * The networks auto-download tells apart, each with the keys of its own preset and of its level in
 * the account's main settings (as CallSettingsProvider keeps them).
 */
enum class DataNetworkType(@JvmField val presetKey: String, @JvmField val levelKey: String) {
    WiFi("wifiPreset", "currentWifiPreset"),
    Mobile("mobilePreset", "currentMobilePreset"),
    Roaming("roamingPreset", "currentRoamingPreset"),
}
