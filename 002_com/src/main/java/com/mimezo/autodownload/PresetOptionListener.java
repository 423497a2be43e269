/*
 * Turns a picked row index into a preset level and saves it. The picked preset is compared by
 * identity with the settings provider's low, medium and high presets to get a CachePriority. That
 * priority is stored on the fragment, written for the fragment's network through
 * NetworkPresetUtils, and saved at once. The photo row and the two rows after it are then rebound,
 * if their holders are on screen.
 */
package com.mimezo.autodownload;

import androidx.recyclerview.widget.RecyclerView;

import com.mimezo.adapters2.ItemHolder;
import com.mimezo.homecountry.NetworkPresetUtils;
import com.mimezo.tasks.OptionListener;
import com.mimezo.tasks2.AutoDownloadPreset;
import com.mimezo.ui.Components.RecyclerListView;

/**
 * A preset picked in one network's auto-download editor (the picker row's delegate; once an arm of
 * dispatch2.SwitchDelegate): the network takes that preset's level, saved at once, and the media rows
 * show it.
 */
public final class PresetOptionListener implements OptionListener {
    public final AutoDownloadSettingsFragment fragment;

    public PresetOptionListener(AutoDownloadSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOptionSelected(int item) {
        AutoDownloadSettingsFragment fragment = this.fragment;
        // item indexes fragment.presets directly, so it must be within that list's bounds.
        Object value = fragment.presets.get(item);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, "get(...)");
        AutoDownloadPreset preset = (AutoDownloadPreset) value;
        // Presets are matched by reference, not equality. A preset object that is none of the
        // provider's three maps to CachePriority.Default.
        fragment.presetLevel = preset == fragment.settingsProvider().lowPreset ? CachePriority.Low : (preset == fragment.settingsProvider().mediumPreset ? CachePriority.Medium : (preset == fragment.settingsProvider().highPreset ? CachePriority.High : CachePriority.Default));
        NetworkPresetUtils.setPresetLevel(fragment.settingsProvider(), fragment.networkType, fragment.presetLevel);
        fragment.settingsProvider().saveChanges();
        // viewProvider is null when the fragment has no views; the level is still saved, but
        // nothing is redrawn.
        ViewPair holder = (ViewPair) fragment.viewProvider;
        if (holder != null) {
            RecyclerListView listView = holder.listView;
            Integer position = fragment.getSettings().indexOfItem(AutoDownloadEditorItem.TypePhotos);
            if (position != null) {
                // The loop covers the photo row and the two rows after it; with photos at position
                // 4 it rebinds 4, 5 and 6.
                for (int i = position.intValue(); i <= position.intValue() + 2; i++) {
                    RecyclerView.ViewHolder view = listView.findViewHolderForAdapterPosition(i);
                    // Rows off screen have no holder and are skipped. RecyclerView binds them when
                    // they next come into view.
                    ItemHolder is = view instanceof ItemHolder ? (ItemHolder) view : null;
                    if (is != null) {
                        fragment.getSettings().bindCell(is);
                    }
                }
                return;
            }
            return;
        }
        return;
    }
}
