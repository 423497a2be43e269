/*
 * Handles clicks on views whose parent is a chat cell or a dialog cell, with the behaviour chosen
 * by the mode fixed at construction. Mode 0 builds an action sheet for the cell's request and
 * presents it through the adapter's fragment. The sheet gets a shorter menu when the request's
 * settings are archived. Any other mode treats the click as a selection on a dialog cell and
 * either records it in the adapter's selected items or toggles it.
 */
package com.mimezo.chatui;

import android.util.LongSparseArray;
import android.view.View;

import com.mimezo.messenger.R;
import com.mimezo.schema.ContentHolder;
import com.mimezo.clicks.ActionSheet;
import com.mimezo.clicks.BaseFragment;
import com.mimezo.clicks.ThemeColors;
import com.mimezo.api2.MessageRequest;
import android.app.Activity;
import com.mimezo.tasks.SelectionListener;
import com.mimezo.messenger.LocaleController;
import com.mimezo.support.ChatSettingsStore;
import com.mimezo.ui2.ChatCell;
import com.mimezo.ui2.DialogCell;

public final class ItemClickListener implements View.OnClickListener {

    /**
     * A value of 0 picks the action-sheet branch. Every other value falls to the selection branch.
     */
    public final int mode;
    public final ChatAdapter adapter;

    public ItemClickListener(ChatAdapter adapter, int mode) {
        this.mode = mode;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                ChatAdapter ch = adapter;
                BaseFragment baseFragment = ch.fragment;
                // The clicked view must be a direct child of a ChatCell, or this cast throws.
                ChatCell chatCell = (ChatCell) v.getParent();
                MessageRequest request = chatCell.request;
                ChatSettingsStore store = ChatSettingsStore.getSettings(request);
                final CharSequence[] charSequences;
                int[] actions;
                int[] icons;

                // actions, charSequences and icons are parallel arrays: entry i of each describes
                // the same row. The same actions array also goes to the SelectionListener, so any
                // reordering must be made in all three.
                if (store.archived) {
                    // The archived menu has two rows and no action 1, so the tint loop below gives
                    // every row the default colour pair.
                    actions = new int[]{4, 0};
                    charSequences = new CharSequence[]{
                            LocaleController.getString("StickersReorder", R.string.StickersReorder),
                            LocaleController.getString("StickersHide", R.string.StickersHide)
                    };
                    icons = new int[]{R.drawable.msg_reorder, R.drawable.msg_archive};
                } else {
                    actions = new int[]{0, 3, 4, 2, 1};
                    charSequences = new CharSequence[]{
                            LocaleController.getString("StickersHide", R.string.StickersHide),
                            LocaleController.getString("StickersCopy", R.string.StickersCopy),
                            LocaleController.getString("StickersReorder", R.string.StickersReorder),
                            LocaleController.getString("StickersShare", R.string.StickersShare),
                            LocaleController.getString("StickersRemove", R.string.StickersRemove)
                    };
                    icons = new int[]{
                            R.drawable.msg_archive,
                            R.drawable.msg_link,
                            R.drawable.msg_reorder,
                            R.drawable.msg_share,
                            R.drawable.ic_trash_1_rounded_24
                    };
                }
                Activity parentActivity = baseFragment.getParentActivity();
                ActionSheet actionSheet = new ActionSheet(parentActivity, false, null);
                int color = ChatSettingsStore.getSettings(request).color;
                actionSheet.selectedColor = color;
                actionSheet.gravity = 0;
                actionSheet.iconSize = 24;
                actionSheet.backgroundColor = baseFragment.getThemedColor("app_onBackground");
                SelectionListener listener = new SelectionListener(ch, actions, request, 9);
                actionSheet.items = charSequences;
                actionSheet.iconResIds = icons;
                actionSheet.listener = listener;
                // The sheet is shown first and its row colours are set afterwards, with one
                // setItemColors call per entry of actions. Rows other than action 1 get the
                // onBackground and onSurfaceVariant pair.
                baseFragment.presentDialog(actionSheet);
                // the remove action (1) is tinted with the error color
                for (int i = 0; i < actions.length; i++) {
                    if (actions[i] == 1) {
                        final int topBackground = ThemeColors.getColor("app_error", false);
                        actionSheet.setItemColors(i, topBackground, ThemeColors.getColor("app_error", false));
                    } else {
                        actionSheet.setItemColors(i, ThemeColors.getColor("app_onBackground", false), ThemeColors.getColor("app_onSurfaceVariant", false));
                    }
                }
                return;
            }
            // Runs for every mode other than 0.
            default: {
                ChatAdapter ch = adapter;
                final LongSparseArray selected = ch.selectedItems;
                // The clicked view must be a direct child of a DialogCell, or this cast throws.
                DialogCell dialogCell = (DialogCell) v.getParent();
                ContentHolder holder = dialogCell.holder;
                // Only a dialog whose id is in neither pinnedIds nor selectedItems is acted on.
                // For a pinned or already selected dialog the click does nothing.
                if (ch.pinnedIds.indexOfKey(holder.getDialog().id) < 0 && selected.indexOfKey(holder.getDialog().id) < 0) {
                    // A selectable cell is stored in selectedItems, keyed by dialog id, and is
                    // also passed to the fragment's dialogs. Otherwise the adapter toggles the
                    // cell itself.
                    if (dialogCell.selectable) {
                        selected.put(holder.getDialog().id, holder);
                        ch.fragment.dialogs.select(holder);
                    } else ch.toggleSelection(holder, dialogCell);
                    return;
                }
            }
        }
    }
}
