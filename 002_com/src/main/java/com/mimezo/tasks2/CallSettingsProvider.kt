package com.mimezo.tasks2

/**
 * An account's auto-download settings: the low, medium and high presets, and for each network
 * (mobile data, Wi-Fi, roaming) the level it uses or, at CUSTOM, the user's own preset. Kept in the
 * account's main settings.
 */
class CallSettingsProvider private constructor(@JvmField val currentAccount: Int) {
    @JvmField val lowPreset = AutoDownloadPreset(intArrayOf(1, 1, 1, 1), longArrayOf(MB, MB, MB), true)
    @JvmField val mediumPreset = AutoDownloadPreset(intArrayOf(5, 5, 1, 1), longArrayOf(MB, 10 * MB, MB), true)
    @JvmField val highPreset = AutoDownloadPreset(intArrayOf(13, 13, 13, 13), longArrayOf(MB, 15 * MB, 3 * MB), true)
    private val levels = arrayOf(lowPreset, mediumPreset, highPreset)

    private val preferences = MessagesController.getMainSettings(currentAccount)
    @JvmField val mobilePreset = mediumPreset.copy()
    @JvmField val wifiPreset = highPreset.copy()
    @JvmField val roamingPreset = lowPreset.copy()
    @JvmField var currentMobileLevel = 0
    @JvmField var currentWifiLevel = 0
    @JvmField var currentRoamingLevel = 0

    init {
        reset()
        load("mobilePreset", mobilePreset)
        load("wifiPreset", wifiPreset)
        load("roamingPreset", roamingPreset)
        currentMobileLevel = preferences.getInt("currentMobilePreset", currentMobileLevel)
        currentWifiLevel = preferences.getInt("currentWifiPreset", currentWifiLevel)
        currentRoamingLevel = preferences.getInt("currentRoamingPreset", currentRoamingLevel)
    }

    private fun load(key: String, preset: AutoDownloadPreset) {
        preferences.getString(key, null)?.let { preset.copyFrom(AutoDownloadPreset(it)) }
    }

    /**
     * Back to what a new account starts with (not saved): mobile data at the medium level, Wi-Fi at
     * the high one, roaming on its own preset, the low one turned off.
     */
    fun reset() {
        mobilePreset.copyFrom(mediumPreset)
        wifiPreset.copyFrom(highPreset)
        roamingPreset.copyFrom(lowPreset)
        roamingPreset.enabled = false
        currentMobileLevel = 1
        currentWifiLevel = 2
        currentRoamingLevel = CUSTOM
    }

    private fun current(level: Int, own: AutoDownloadPreset) = if (level == CUSTOM) own else levels[level]

    fun getCurrentMobilePreset(): AutoDownloadPreset = current(currentMobileLevel, mobilePreset)
    fun getCurrentWiFiPreset(): AutoDownloadPreset = current(currentWifiLevel, wifiPreset)
    fun getCurrentRoamingPreset(): AutoDownloadPreset = current(currentRoamingLevel, roamingPreset)

    /** The preset each network downloads with now (its enabled flag: auto-download on there). */
    val mobileState: AutoDownloadPreset get() = getCurrentMobilePreset()
    val wifiState: AutoDownloadPreset get() = getCurrentWiFiPreset()
    val roamingState: AutoDownloadPreset get() = getCurrentRoamingPreset()

    /** Keeps the three networks' presets and levels in the account's main settings. */
    fun saveChanges() {
        preferences.edit()
            .putString("mobilePreset", mobilePreset.toString())
            .putString("wifiPreset", wifiPreset.toString())
            .putString("roamingPreset", roamingPreset.toString())
            .putInt("currentMobilePreset", currentMobileLevel)
            .putInt("currentWifiPreset", currentWifiLevel)
            .putInt("currentRoamingPreset", currentRoamingLevel)
            .apply()
    }

    companion object {
        /** The level of a network that uses the user's own preset. */
        const val CUSTOM = 3
        private const val MB = 1024L * 1024L
        private val instances = arrayOfNulls<CallSettingsProvider>(UserConfig.MAX_ACCOUNT_COUNT)

        @JvmStatic
        fun getInstance(account: Int): CallSettingsProvider = synchronized(instances) {
            instances[account] ?: CallSettingsProvider(account).also { instances[account] = it }
        }
    }
}
