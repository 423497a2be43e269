/*
 * Maps each network kind, by enum ordinal 0, 1 or 2, to the matching preset or level on a settings
 * provider, and persists a chosen level. getCurrentPreset asks the provider's getters, while
 * getStoredPreset and getLevelPreset read its fields directly. setPresetLevel writes the level
 * field and then saves the stored preset and the level to the account's main preferences. Any
 * ordinal outside 0 to 2 throws NoWhenBranchMatchedException.
 */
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
     * Ordinal 0 asks for the current Wi-Fi preset, 1 for mobile and 2 for roaming; a null return
     * fails the not-null check, naming the getter in its message.
     */
    public static final AutoDownloadPreset getCurrentPreset(CallSettingsProvider controller, DataNetworkType presetType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(presetType, "presetType");
        int ordinal = presetType.ordinal();
        AutoDownloadPreset preset;
        if (ordinal == 0) {
            preset = controller.getCurrentWiFiPreset();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(preset, "getCurrentWiFiPreset(...)");
        } else if (ordinal == 1) {
            preset = controller.getCurrentMobilePreset();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(preset, "getCurrentMobilePreset(...)");
        } else {
            if (ordinal != 2) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            preset = controller.getCurrentRoamingPreset();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(preset, "getCurrentRoamingPreset(...)");
        }
        return preset;
    }

    /**
     * Uses the same ordinal order but maps it to fixed levels: 0 returns the high preset, 1 the
     * medium and 2 the low. There is no parameter null check, so a null type fails at ordinal().
     */
    public static final AutoDownloadPreset getLevelPreset(CallSettingsProvider controller, final DataNetworkType dataNetworkType) {
        int ordinal = dataNetworkType.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    final AutoDownloadPreset lowPreset = controller.lowPreset;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lowPreset, "lowPreset");
                    return lowPreset;
                }
                throw new kotlin.NoWhenBranchMatchedException();
            }
            final AutoDownloadPreset mediumPreset = controller.mediumPreset;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mediumPreset, "mediumPreset");
            return mediumPreset;
        } else {
            final AutoDownloadPreset highPreset = controller.highPreset;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(highPreset, "highPreset");
            return highPreset;
        }
    }

    /**
     * Reads the provider's saved wifiPreset, mobilePreset or roamingPreset field instead of
     * calling the current-preset getters; setPresetLevel uses it to choose what it saves.
     */
    public static final AutoDownloadPreset getStoredPreset(CallSettingsProvider controller, final DataNetworkType dataNetworkType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataNetworkType, "presetType");
        final int ordinal = dataNetworkType.ordinal();
        AutoDownloadPreset preset;
        if (ordinal == 0) {
            preset = controller.wifiPreset;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(preset, "wifiPreset");
        } else if (ordinal == 1) {
            preset = controller.mobilePreset;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(preset, "mobilePreset");
        } else {
            if (ordinal != 2) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            preset = controller.roamingPreset;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(preset, "roamingPreset");
        }
        return preset;
    }

    /**
     * Indexes the preset's sizes array by the media type's sizeIndex; an index past the end throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final long getLevelForType(final AutoDownloadPreset autoDownloadPreset, final MediaType mediaType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(autoDownloadPreset, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mediaType, "autodownloadType");
        // The largest size of the medium the preset fetches.
        return autoDownloadPreset.sizes[mediaType.sizeIndex];
    }

    /**
     * Stores the level's weight in the provider field for the network kind, then saves the
     * matching stored preset under presetKey and the weight under levelKey.
     */
    public static final void setPresetLevel(final CallSettingsProvider provider, final DataNetworkType dataNetworkType, final CachePriority cachePriority) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataNetworkType, "presetType");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cachePriority, "level");
        final int levelValue = cachePriority.weight;
        final int ordinal = dataNetworkType.ordinal();
        // Example: ordinal 1 with a level of weight w sets currentMobileLevel to w and leaves the
        // Wi-Fi and roaming levels unchanged.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                provider.currentRoamingLevel = levelValue;
            } else {
                provider.currentMobileLevel = levelValue;
            }
        } else {
            provider.currentWifiLevel = levelValue;
        }
        // Preferences are looked up for the provider's current account.
        final SharedPreferences mainSettings = MessagesController.getMainSettings(provider.currentAccount);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mainSettings, "getMainSettings(...)");
        final SharedPreferences.Editor edit = mainSettings.edit();
        // The preset is saved as its toString() text, read through getStoredPreset after the level
        // field has changed.
        edit.putString(dataNetworkType.presetKey, getStoredPreset(provider, dataNetworkType).toString());
        edit.putInt(dataNetworkType.levelKey, levelValue);
        // apply() updates the in-memory preferences at once and writes to disk asynchronously,
        // returning no success flag.
        edit.apply();
    }
}
