package com.mimezo.homecountry;

import android.content.SharedPreferences;

import com.mimezo.autodownload.CachePriority;
import com.mimezo.autodownload.DataNetworkType;
import com.mimezo.autodownload.MediaType;
import com.mimezo.tasks2.AutoDownloadPreset;
import com.mimezo.tasks2.CallSettingsProvider;
import com.mimezo.tasks2.MessagesController;

public abstract class NetworkPresetUtils {
    /**
     * Ordinal 0 selects the current Wi-Fi preset, 1 the mobile one and 2 the roaming one; any
     * other ordinal throws.
     */
    public static final AutoDownloadPreset getCurrentPreset(CallSettingsProvider getCurrentPreset, DataNetworkType presetType) {
        com.mimezo.wn.h.e(presetType, "presetType");
        int ordinal = presetType.ordinal();
        AutoDownloadPreset currentWiFiPreset;
        if (ordinal == 0) {
            currentWiFiPreset = getCurrentPreset.getCurrentWiFiPreset();
            com.mimezo.wn.h.d(currentWiFiPreset, "getCurrentWiFiPreset(...)");
        } else if (ordinal == 1) {
            currentWiFiPreset = getCurrentPreset.getCurrentMobilePreset();
            com.mimezo.wn.h.d(currentWiFiPreset, "getCurrentMobilePreset(...)");
        } else {
            if (ordinal != 2) {
                throw new com.mimezo.a7.b(6);
            }
            currentWiFiPreset = getCurrentPreset.getCurrentRoamingPreset();
            com.mimezo.wn.h.d(currentWiFiPreset, "getCurrentRoamingPreset(...)");
        }
        return currentWiFiPreset;
    }

    /**
     * The same ordinals select level presets here: 0 high, 1 medium, 2 low. The type is not
     * checked first, so a null type fails at ordinal().
     */
    public static final AutoDownloadPreset getLevelPreset(CallSettingsProvider getLevelPreset, final DataNetworkType dataNetworkType) {
        int ordinal = dataNetworkType.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    final AutoDownloadPreset lowPreset = getLevelPreset.lowPreset;
                    com.mimezo.wn.h.d(lowPreset, "lowPreset");
                    return lowPreset;
                }
                throw new com.mimezo.a7.b(6);
            }
            final AutoDownloadPreset mediumPreset = getLevelPreset.mediumPreset;
            com.mimezo.wn.h.d(mediumPreset, "mediumPreset");
            return mediumPreset;
        } else {
            final AutoDownloadPreset highPreset = getLevelPreset.highPreset;
            com.mimezo.wn.h.d(highPreset, "highPreset");
            return highPreset;
        }
    }

    /**
     * Returns the stored preset fields rather than the current ones: 0 wifiPreset, 1 mobilePreset,
     * 2 roamingPreset.
     */
    public static final AutoDownloadPreset getStoredPreset(CallSettingsProvider storedPreset, final DataNetworkType dataNetworkType) {
        com.mimezo.wn.h.e(dataNetworkType, "presetType");
        final int ordinal = dataNetworkType.ordinal();
        AutoDownloadPreset wifiPreset;
        if (ordinal == 0) {
            wifiPreset = storedPreset.wifiPreset;
            com.mimezo.wn.h.d(wifiPreset, "wifiPreset");
        } else if (ordinal == 1) {
            wifiPreset = storedPreset.mobilePreset;
            com.mimezo.wn.h.d(wifiPreset, "mobilePreset");
        } else {
            if (ordinal != 2) {
                throw new com.mimezo.a7.b(6);
            }
            wifiPreset = storedPreset.roamingPreset;
            com.mimezo.wn.h.d(wifiPreset, "roamingPreset");
        }
        return wifiPreset;
    }

    public static final int getLevelForType(final AutoDownloadPreset autoDownloadPreset, final MediaType mediaType) {
        com.mimezo.wn.h.e(autoDownloadPreset, "<this>");
        com.mimezo.wn.h.e(mediaType, "autodownloadType");
        // An index outside the levels array throws ArrayIndexOutOfBoundsException.
        return autoDownloadPreset.levels[mediaType.index];
    }

    /**
     * Updates the in-memory level for the type, then persists the stored preset string and the
     * level to the account's main settings.
     */
    public static final void setPresetLevel(final CallSettingsProvider provider, final DataNetworkType dataNetworkType, final CachePriority cachePriority) {
        com.mimezo.wn.h.e(dataNetworkType, "presetType");
        com.mimezo.wn.h.e(cachePriority, "level");
        final int levelValue = cachePriority.value;
        final int ordinal = dataNetworkType.ordinal();
        // An unknown ordinal throws here, before any field or preference has changed.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new com.mimezo.a7.b(6);
                }
                provider.currentRoamingLevel = levelValue;
            } else {
                provider.currentMobileLevel = levelValue;
            }
        } else {
            provider.currentWifiLevel = levelValue;
        }
        final SharedPreferences mainSettings = MessagesController.getInstance(provider.currentAccount).mainSettings;
        com.mimezo.wn.h.d(mainSettings, "getMainSettings(...)");
        final SharedPreferences.Editor edit = mainSettings.edit();
        edit.putString(dataNetworkType.presetKey, getStoredPreset(provider, dataNetworkType).toString());
        edit.putInt(dataNetworkType.levelKey, levelValue);
        // apply() writes asynchronously; the in-memory level is already set when this returns.
        edit.apply();
    }
}
