/*
 * Applies one media type's edited settings to the custom preset. It copies in the previously
 * chosen preset, rewrites this type's bit in each mask slot, and sets the size limit and the
 * preload flag. It then switches the level to Default, saves, and rebinds the cell that was
 * edited. The three invoke arguments arrive untyped as a Boolean array, a Long size and a Boolean
 * flag; a null size or flag leaves that field as it was.
 */
package com.mimezo.autodownload;

import android.view.View;

import com.mimezo.callbacks2.TriFunction;
import com.mimezo.core2.Unit;
import com.mimezo.fragments.ViewProvider;
import com.mimezo.adapters2.ItemHolder;
import com.mimezo.homecountry.NetworkPresetUtils;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tasks2.AutoDownloadPreset;

public final class CacheSelectionUpdater implements TriFunction {
    public final AutoDownloadAdapter callback;
    public final AutoDownloadSettingsFragment fragment;
    public final MediaType mediaType;
    public final View view;

    public CacheSelectionUpdater(AutoDownloadSettingsFragment fragment, MediaType type, View view, AutoDownloadAdapter callback, int i) {
        this.fragment = fragment;
        this.mediaType = type;
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        MediaType type = this.mediaType;
        int mask = type.mask;
        Boolean[] maskStates = (Boolean[]) obj;
        Long sizeLimit = (Long) obj2;
        Boolean shouldPreloadVideo = (Boolean) obj3;

        Intrinsics.checkNotNullParameter(maskStates, "maskStates");
        AutoDownloadSettingsFragment fragment = this.fragment;
        AutoDownloadPreset preset = fragment.customPreset;
        // Start from the preset that was selected before the change
        switch (fragment.presetLevel.ordinal()) {
            // Default has ordinal 3 and matches no case, so the custom preset keeps its own values
            // and the edit builds on them.
            case 0:
                preset.copyFrom(fragment.settingsProvider().highPreset);
                break;
            case 1:
                preset.copyFrom(fragment.settingsProvider().mediumPreset);
                break;
            case 2:
                preset.copyFrom(fragment.settingsProvider().lowPreset);
                break;
        }

        int i = 0;
        for (Boolean checked : maskStates) {
            int j = i + 1;
            int nbit = checked ? mask : 0;
            int[] masks = preset.masks;
            // Clears this type's bit and then sets it back only if checked: with mask 4, a slot
            // holding 5 becomes 1 when unchecked and stays 5 when checked. Other bits are
            // untouched, and index i pairs each maskStates entry with the mask slot at the same
            // index.
            masks[i] = (masks[i] & (~mask)) | nbit;
            i = j;
        }
        if (sizeLimit != null) {
            preset.sizes[type.sizeIndex] = sizeLimit;
        }

        // The flag goes to preloadVideo for VIDEO and to preloadMusic for all other types. A null
        // leaves both unchanged.
        if (shouldPreloadVideo != null) {
            if (type == MediaType.VIDEO) {
                preset.preloadVideo = shouldPreloadVideo;
            } else {
                preset.preloadMusic = shouldPreloadVideo;
            }
        }

        // Any edit makes the preset custom, so the level is stored as Default before saving.
        this.fragment.presetLevel = CachePriority.Default;
        NetworkPresetUtils.setPresetLevel(this.fragment.settingsProvider(), this.fragment.networkType, this.fragment.presetLevel);
        this.fragment.settingsProvider().saveChanges();
        this.fragment.updateSelectedPreset();
        ViewProvider vp = this.fragment.viewProvider;
        ItemHolder holder = (ItemHolder) (vp != null ? ((ViewPair) vp).listView.findContainingViewHolder(this.view) : null);
        if (holder != null) {
            AutoDownloadAdapter autoDownloadAdapter = this.callback;
            // The flag is raised only for this one bindCell call and lowered right after.
            autoDownloadAdapter.autoDownloadEnabled = true;
            autoDownloadAdapter.bindCell(holder);
            autoDownloadAdapter.autoDownloadEnabled = false;
        }
        return Unit.INSTANCE;
    }

}
