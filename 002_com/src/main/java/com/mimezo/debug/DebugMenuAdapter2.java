/*
 * Shows the DebugMenuItem2 entries as rows of a debug menu list. The constructor hands the entries
 * and an ordered self-map of them to EnumListAdapter. createItemHolder picks a row widget from the
 * entry's ordinal, while onBindViewHolder refreshes that widget's title and, for toggles, its
 * checked state. Toggle state is read from SharedConfig or from the fragment's UserConfig, so
 * rebinding shows the current values. Both methods assume ordinals 0 to 4 and throw
 * ParcelRuntimeException(6) for any other ordinal.
 */
package com.mimezo.debug;

import com.mimezo.messenger.SharedConfig;
import android.view.View;
import android.view.ViewGroup;

import com.mimezo.adapters2.EnumListAdapter;
import com.mimezo.adapters2.ItemHolder;
import com.mimezo.animation.SpaceView;
import com.mimezo.arrays.NumberArray;
import com.mimezo.clicks.Theme;
import com.mimezo.collections.CollectionSizes;
import com.mimezo.collections.MapCapacity;
import com.mimezo.core.ParcelRuntimeException;
import com.mimezo.entries.ReasonCollection;
import com.mimezo.iteration.ReasonIterator;
import com.mimezo.messenger.R;
import com.mimezo.passcode.PasscodeScreen;
import com.mimezo.placeholder2.TitleRowView;
import com.mimezo.placeholder2.ToggleRowView;
import com.mimezo.recycler.EmojiEntry;
import com.mimezo.tasks2.UserConfig;
import com.mimezo.ui.Context2;

import java.util.LinkedHashMap;

public final class DebugMenuAdapter2 extends EnumListAdapter {
    public final PasscodeScreen fragment;

    /**
     * Builds the lookup map passed to the superclass. Each item is passed as both key and value to
     * NumberArray.putEntry, and the LinkedHashMap keeps the iteration order.
     */
    private static LinkedHashMap buildMap(ReasonCollection entries) {
        int capacity = MapCapacity.forSize(CollectionSizes.sizeOf(entries));
        // The capacity is never below 16. A computed capacity of 7, for example, becomes 16.
        int minimumCapacity = capacity < 16 ? 16 : capacity;

        LinkedHashMap map = new LinkedHashMap(minimumCapacity);
        ReasonIterator it = new ReasonIterator(1, entries);
        while (it.hasNext()) {
            Enum item = (Enum) it.next();
            NumberArray.putEntry(item, map, item);
        }
        return map;
    }

    public DebugMenuAdapter2(PasscodeScreen fragment) {
        super(DebugMenuItem2.entries, buildMap(DebugMenuItem2.entries));
        this.fragment = fragment;
    }

    @Override
    public final void onBindViewHolder(EmojiEntry holder, int position) {
        ToggleRowView view;
        ItemHolder viewHolder = (ItemHolder) holder;
        View view2 = viewHolder.view;
        DebugMenuItem2 itemType = (DebugMenuItem2) viewHolder.type;
        PasscodeScreen fragment = this.fragment;

        // Ordinals 0 to 2 bind toggle rows and 3 to 4 bind title rows. The instanceof checks leave
        // a view of another class unchanged.
        switch (itemType.ordinal()) {
            case 0:
                if (view2 instanceof ToggleRowView) {
                    view = (ToggleRowView) view2;
                } else {
                    view = null;
                }
                if (view != null) {
                    view.setTitle(fragment.getStringRes(R.string.DebugMenuEnableAlphaFeatures), SharedConfig.alphaFeatures);
                    break;
                }
                break;
            case 1:
                ToggleRowView betaWidget;
                if (view2 instanceof ToggleRowView) {
                    betaWidget = (ToggleRowView) view2;
                } else {
                    betaWidget = null;
                }
                if (betaWidget != null) {
                    String str = fragment.getStringRes(R.string.DebugMenuEnableBetaFeatures);
                    UserConfig accountConfig = fragment.getUserConfig();
                    Boolean bool = accountConfig.betaFeaturesOverride;
                    boolean enabled;
                    // A non-null per-account override wins; otherwise the account's default beta
                    // setting is shown.
                    if (bool != null) {
                        enabled = bool.booleanValue();
                    } else {
                        enabled = accountConfig.defaultBetaFeatures;
                    }
                    betaWidget.setTitle(str, enabled);
                    break;
                }
                break;
            case 2:
                ToggleRowView toggleRowView;
                if (view2 instanceof ToggleRowView) {
                    toggleRowView = (ToggleRowView) view2;
                } else {
                    toggleRowView = null;
                }
                if (toggleRowView != null) {
                    toggleRowView.setTitle(fragment.getStringRes(R.string.DebugMenuShowInAppUpdateMode), SharedConfig.inAppUpdateMode);
                    break;
                }
                break;
            case 3:
                TitleRowView sendDatabaseRow;
                if (view2 instanceof TitleRowView) {
                    sendDatabaseRow = (TitleRowView) view2;
                } else {
                    sendDatabaseRow = null;
                }
                // Title rows get their text only here, because createItemHolder creates them
                // without a title.
                if (sendDatabaseRow != null) {
                    sendDatabaseRow.setTitle(fragment.getStringRes(R.string.DebugSendDatabase));
                    break;
                }
                break;
            case 4:
                TitleRowView customDiscoverRow;
                if (view2 instanceof TitleRowView) {
                    customDiscoverRow = (TitleRowView) view2;
                } else {
                    customDiscoverRow = null;
                }
                if (customDiscoverRow != null) {
                    customDiscoverRow.setTitle(fragment.getStringRes(R.string.DebugCustomDiscover));
                    return;
                }
                return;
            // Any ordinal beyond 4 has no row layout.
            default:
                throw new ParcelRuntimeException(6);
        }
    }

    @Override
    public final ItemHolder createItemHolder(ViewGroup parent, Enum enumType) {
        View betaWidget;
        DebugMenuItem2 itemType = (DebugMenuItem2) enumType;
        Theme theme = fragment.theme;
        // The view type is the ordinal plus one, and -1 marks a null item. For example, ordinal 2
        // gives type 3, the in-app update toggle.
        int viewType = itemType == null ? -1 : itemType.ordinal() + 1;
        PasscodeScreen fragment = this.fragment;
        if (viewType == -1) {
            Context2 context = fragment.getContext();
            // A null item gets an 8-unit SpaceView used as a gap.
            betaWidget = new SpaceView(context, 8);
        } else {
            if (viewType == 1) {
                Context2 context2 = fragment.getContext();
                // Toggle rows are given their title and current state when created, and
                // onBindViewHolder sets them again on each bind.
                ToggleRowView alphaRow = new ToggleRowView(context2, theme, 0.0f, 12);
                alphaRow.setTitle(fragment.getStringRes(R.string.DebugMenuEnableAlphaFeatures), SharedConfig.alphaFeatures);
                betaWidget = alphaRow;
            } else if (viewType == 2) {
                Context2 context3 = fragment.getContext();
                ToggleRowView betaRow = new ToggleRowView(context3, theme, 0.0f, 12);
                String str = fragment.getStringRes(R.string.DebugMenuEnableBetaFeatures);
                UserConfig accountConfig = fragment.getUserConfig();
                Boolean bool = accountConfig.betaFeaturesOverride;
                // Uses the same override-or-default rule as onBindViewHolder, so a new row and a
                // rebound row agree.
                betaRow.setTitle(str, bool != null ? bool.booleanValue() : accountConfig.defaultBetaFeatures);
                betaWidget = betaRow;
            } else if (viewType == 3) {
                Context2 context4 = fragment.getContext();
                ToggleRowView updateModeRow = new ToggleRowView(context4, theme, 0.0f, 12);
                updateModeRow.setTitle(fragment.getStringRes(R.string.DebugMenuShowInAppUpdateMode), SharedConfig.inAppUpdateMode);
                betaWidget = updateModeRow;
            } else if (viewType == 4) {
                Context2 context5 = fragment.getContext();
                betaWidget = new TitleRowView(context5, theme, 0.0f, 12);
            } else {
                // Types 4 and 5 are both plain title rows, and any other type is rejected.
                if (viewType != 5) {
                    throw new ParcelRuntimeException(6);
                }
                Context2 context6 = fragment.getContext();
                betaWidget = new TitleRowView(context6, theme, 0.0f, 12);
            }
        }

        // A spacer holder is tagged EnableBetaFeatures because the holder needs a non-null type.
        // Its SpaceView is skipped by the instanceof checks during binding.
        return new ItemHolder(betaWidget, itemType == null ? DebugMenuItem2.EnableBetaFeatures : itemType);

    }
}
