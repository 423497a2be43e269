/*
 * Builds a debug screen of eleven fixed rows, each running a one-off maintenance action or
 * flipping a SharedConfig flag when tapped. onFragmentCreate gives every row its position and sets
 * the total. The adapter and the click listener both read those same fields, so all three must
 * agree. createView sets up the action bar and list, then routes each tap by comparing its
 * position with each row field. Action rows are plain text cells that confirm with a bulletin,
 * while the four toggle rows are switch cells whose check state is read from SharedConfig when
 * bound and again right after each toggle.
 */
package com.mimezo.ui.debug;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.messenger.LocaleController;
import com.mimezo.tasks2.MessagesController;
import com.mimezo.messenger.R;
import com.mimezo.messenger.SharedConfig;
import com.mimezo.net.schema.Update;
import com.mimezo.net.schema.UpdateResetState;
import com.mimezo.ui.ActionBar.ActionBar;
import com.mimezo.ui.ActionBar.BackDrawable;
import com.mimezo.clicks.BaseFragment;
import com.mimezo.clicks.Theme;
import com.mimezo.ui.ActionBar.ThemeDescription;
import com.mimezo.ui.Cells.SettingsSwitchCell;
import com.mimezo.ui.Cells.SettingsTextDetailCell;
import com.mimezo.ui.Components.ActionBarExpandableScrollLayout;
import com.mimezo.ui.Components.BulletinFactory;
import com.mimezo.ui.Components.LayoutHelper;
import com.mimezo.ui.Components.RecyclerListView;

import java.util.ArrayList;

/**
 * The row fields below are plain ints, so the layout is decided once per fragment and never
 * changes while the screen is open.
 */
public class DebugFastActionsActivity extends BaseFragment {

    public ListAdapter listAdapter;
    public RecyclerListView listView;

    /**
     * Each row field holds an adapter position. Binds and taps test positions against these fields
     * in order, so if two rows shared a value, only the first matching branch would run.
     */
    public int simulateUpdateResetStateRow;
    public int importContactsRow;
    public int reloadContactsRow;
    public int resetImportedContactsRow;
    public int resetDialogsRow;
    public int disableInAppCameraRow;
    public int clearSentMediaCacheRow;
    public int reloadAllChatsRow;
    public int disablePauseMusicOnRecordRow;
    public int showStatusBarBackgroundRow;
    public int showTabsOnDialogSearchRow;
    /**
     * Item count handed to the adapter. It must be one past the highest row position: with 12,
     * position 11 would match no switch row, get view type 0 and show as a text cell with no text
     * set.
     */
    public int rowCount;

    @Override
    public boolean onFragmentCreate() {
        super.onFragmentCreate();
        // Positions run consecutively from 0 to 10, giving rowCount 11. Every other lookup goes
        // through these fields, so reordering rows only means changing these numbers.
        simulateUpdateResetStateRow = 0;
        importContactsRow = 1;
        reloadContactsRow = 2;
        resetImportedContactsRow = 3;
        resetDialogsRow = 4;
        disableInAppCameraRow = 5;
        clearSentMediaCacheRow = 6;
        reloadAllChatsRow = 7;
        disablePauseMusicOnRecordRow = 8;
        showStatusBarBackgroundRow = 9;
        showTabsOnDialogSearchRow = 10;
        rowCount = 11;
        return true;
    }

    @Override
    public View createView(Context context) {
        BackDrawable backDrawable = new BackDrawable(false);
        actionBar.setBackButtonDrawable(backDrawable);
        backDrawable.setColor(getThemedColor("app_onSurface"));
        actionBar.setBackgroundColor(getThemedColor("app_surface"));
        actionBar.setTitleColor(getThemedColor("app_onSurface"));
        // Paired with the explicit addView(actionBar) below, which puts the bar inside this
        // fragment's own layout.
        actionBar.setAddToContainer(false);
        // The overlay starts at alpha 0 and is shown without animation. Its app_surface2 colour is
        // also registered for overlayPaint in getThemeDescriptions, so it follows theme changes.
        actionBar.setOverlayAlpha(0);
        actionBar.setOverlayShown(true, false);
        actionBar.setOverlayColor(getThemedColor("app_surface2"));
        actionBar.setOverlayAnimationDuration(150);
        actionBar.setAllowOverlayTitle(true);
        actionBar.setTitle(LocaleController.getString("DebugMenuFastActions", R.string.DebugMenuFastActions));

        if (AndroidUtilities.isTablet()) {
            actionBar.setOccupyStatusBar(false);
        }

        actionBar.setCastShadows(false);
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                // Only id -1 is handled, and it closes this screen; any other id falls through
                // with no effect.
                if (id == -1) {
                    finishFragment();
                }
            }
        });

        ActionBarExpandableScrollLayout frameLayout = new ActionBarExpandableScrollLayout(context);
        // fragmentView is what this method returns, and getThemeDescriptions uses it as its first
        // target.
        fragmentView = frameLayout;

        frameLayout.setBackgroundColor(getThemedColor("app_background"));

        frameLayout.addView(actionBar);

        listAdapter = new ListAdapter(context);

        listView = new RecyclerListView(context);
        listView.setVerticalScrollBarEnabled(false);
        // Vertical, non-reversed list using the layout manager supplied by
        // ActionBarExpandableScrollLayout.
        listView.setLayoutManager(new ActionBarExpandableScrollLayout.LinearLayoutManagerFixed(context, LinearLayoutManager.VERTICAL, false));
        listView.setAdapter(listAdapter);
        frameLayout.addView(listView, LayoutHelper.createRecycler(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Checks the tapped position against each row field in turn; a position matching none does
        // nothing. Action rows ignore the view, while toggle rows check that it is a
        // SettingsSwitchCell before updating it.
        listView.setOnItemClickListener((view, position, x, y) -> {
            if (position == simulateUpdateResetStateRow) {
                // A one-element list holding the shared UpdateResetState instance goes through the
                // normal update path, with null for the two list arguments, false and 0.
                ArrayList<Update> arrayList = new ArrayList<>();
                arrayList.add(UpdateResetState.INSTANCE);
                getMessagesController().processUpdateArray(arrayList, null, null, false, 0);
            } else if (position == importContactsRow) {
                // The sync flag is set and saved before the forced import, so syncing is already
                // recorded as on when the import starts.
                getUserConfig().syncContacts = true;
                getUserConfig().saveConfig(false);
                getContactsController().forceImportContacts();
                // The bulletin shows as soon as the call returns; nothing here waits for or checks
                // an outcome.
                BulletinFactory.of(this).createCopyBulletin(LocaleController.getString("DebugMenuBulletImportContacts", R.string.DebugMenuBulletImportContacts)).show();
            } else if (position == reloadContactsRow) {
                getContactsController().loadContacts(false, 0);
                BulletinFactory.of(this).createCopyBulletin(LocaleController.getString("DebugMenuBulletLoadContacts", R.string.DebugMenuBulletLoadContacts)).show();
            } else if (position == resetImportedContactsRow) {
                getContactsController().resetImportedContacts();
                BulletinFactory.of(this).createCopyBulletin(LocaleController.getString("DebugMenuBulletResetImportedContacts", R.string.DebugMenuBulletResetImportedContacts)).show();
            } else if (position == resetDialogsRow) {
                getMessagesController().forceResetDialogs();
                BulletinFactory.of(this).createCopyBulletin(LocaleController.getString("DebugMenuBulletResetDialogs", R.string.DebugMenuBulletResetDialogs)).show();
            } else if (position == disableInAppCameraRow) {
                // Toggles first, then reads the new value back from SharedConfig, so the switch
                // mirrors the stored flag instead of flipping its own state.
                SharedConfig.toggleInappCamera();
                if (view instanceof SettingsSwitchCell) {
                    ((SettingsSwitchCell) view).setChecked(SharedConfig.inappCamera, true);
                }
            } else if (position == clearSentMediaCacheRow) {
                // Besides sent media, this row resets every hint listed here: nine keys from
                // global settings, featured_hidden from the current account's emoji settings, and
                // the SharedConfig hint fields below.
                getMessagesStorage().clearSentMedia();
                SharedConfig.setNoSoundHintShowed(false);
                // commit() writes the removals synchronously, before the bulletin appears.
                MessagesController.getGlobalMainSettings().edit()
                    .remove("archivehint")
                    .remove("proximityhint")
                    .remove("archivehint_l")
                    .remove("gifhint")
                    .remove("reminderhint")
                    .remove("soundHint")
                    .remove("themehint")
                    .remove("bganimationhint")
                    .remove("filterhint")
                    .commit();
                // Uses currentAccount, so only this account's emoji settings lose the key.
                MessagesController.getEmojiSettings(currentAccount).edit().remove("featured_hidden").commit();
                // Counters go back to 0 or 3 and flags to false by direct assignment to the static
                // fields.
                SharedConfig.textSelectionHintShows = 0;
                SharedConfig.lockRecordAudioVideoHint = 0;
                SharedConfig.stickersReorderingHintUsed = false;
                SharedConfig.forwardingOptionsHintShown = false;
                SharedConfig.messageSeenHintCount = 3;
                SharedConfig.emojiInteractionsHintCount = 3;
                SharedConfig.dayNightThemeSwitchHintCount = 3;
                SharedConfig.fastScrollHintCount = 3;
                BulletinFactory.of(this).createCopyBulletin(LocaleController.getString("DebugMenuBulletCacheCleared", R.string.DebugMenuBulletCacheCleared)).show();
            } else if (position == reloadAllChatsRow) {
                // The -1 argument goes unchanged to readAllDialogs, and the bulletin reports all
                // chats as read.
                getMessagesStorage().readAllDialogs(-1);
                BulletinFactory.of(this).createCopyBulletin(LocaleController.getString("DebugMenuBulletAllChatsRead", R.string.DebugMenuBulletAllChatsRead)).show();
            } else if (position == disablePauseMusicOnRecordRow) {
                SharedConfig.togglePauseMusicOnRecord();
                if (view instanceof SettingsSwitchCell) {
                    ((SettingsSwitchCell) view).setChecked(SharedConfig.pauseMusicOnRecord, true);
                }
            } else if (position == showStatusBarBackgroundRow) {
                // The switch shows the inverse of noStatusBar. After the toggle, a true
                // noStatusBar sets status bar colour 0 and unchecks the switch; a false one sets
                // 0x33000000 and checks it.
                SharedConfig.toggleNoStatusBar();
                // The window colour changes only while a parent activity is attached, but the
                // config flag is toggled either way.
                if (getParentActivity() != null) {
                    if (SharedConfig.noStatusBar) {
                        getParentActivity().getWindow().setStatusBarColor(0);
                    } else {
                        getParentActivity().getWindow().setStatusBarColor(0x33000000);
                    }
                }
                if (view instanceof SettingsSwitchCell) {
                    ((SettingsSwitchCell) view).setChecked(!SharedConfig.noStatusBar, true);
                }
            } else if (position == showTabsOnDialogSearchRow) {
                SharedConfig.toggleShowTabsOnDialogsSearch();
                if (view instanceof SettingsSwitchCell) {
                    ((SettingsSwitchCell) view).setChecked(SharedConfig.showTabsOnDialogsSearch, true);
                }
            }
        });

        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinding every row on resume re-reads SharedConfig, so the switches show values changed
        // while this screen was hidden. listAdapter stays null until createView has run.
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public ArrayList getThemeDescriptions() {
        ArrayList<ThemeDescription> themeDescriptions = new ArrayList<>();
        themeDescriptions.add(new ThemeDescription(fragmentView, ThemeDescription.FLAG_BACKGROUND, null, null, null, null, "app_background"));
        themeDescriptions.add(new ThemeDescription(actionBar, ThemeDescription.FLAG_BACKGROUND, null, null, null, null, "app_background"));
        themeDescriptions.add(new ThemeDescription(actionBar, ThemeDescription.FLAG_AB_ITEMSCOLOR, null, null, null, null, "app_onSurface"));
        themeDescriptions.add(new ThemeDescription(actionBar, ThemeDescription.FLAG_AB_TITLECOLOR, null, null, null, null, "app_onSurface"));
        themeDescriptions.add(new ThemeDescription(actionBar, ThemeDescription.FLAG_AB_SELECTORCOLOR, null, null, null, null, "actionBarDefaultSelector"));
        themeDescriptions.add(new ThemeDescription(actionBar, 0, new Class[]{ActionBar.class}, new String[]{"overlayPaint"}, null, null, null, "app_surface2"));
        themeDescriptions.add(new ThemeDescription(listView, ThemeDescription.FLAG_LISTGLOWCOLOR, null, null, null, null, "app_background"));
        themeDescriptions.add(new ThemeDescription(listView, ThemeDescription.FLAG_SELECTOR, null, null, null, null, "listSelectorSDK21"));
        themeDescriptions.add(new ThemeDescription(listView, ThemeDescription.FLAG_CELLBACKGROUNDCOLOR, new Class[]{SettingsTextDetailCell.class}, null, null, null, "app_background"));
        themeDescriptions.add(new ThemeDescription(listView, ThemeDescription.FLAG_TEXTCOLOR, new Class[]{SettingsTextDetailCell.class}, new String[]{"textView"}, null, null, null, "app_onBackground"));
        themeDescriptions.add(new ThemeDescription(listView, ThemeDescription.FLAG_TEXTCOLOR, new Class[]{SettingsTextDetailCell.class}, new String[]{"valueTextView"}, null, null, null, "app_outline"));
        // Divider entries pair the shared light divider paint with 0.1f and app_outline, once for
        // each cell class.
        themeDescriptions.add(new ThemeDescription(listView, 0, new Class[]{SettingsTextDetailCell.class}, null, new Paint[]{Theme.dividerSettingsLightPaint}, null, 0.1f, null, "app_outline"));
        themeDescriptions.add(new ThemeDescription(listView, ThemeDescription.FLAG_CELLBACKGROUNDCOLOR, new Class[]{SettingsSwitchCell.class}, null, null, null, "app_background"));
        themeDescriptions.add(new ThemeDescription(listView, ThemeDescription.FLAG_TEXTCOLOR, new Class[]{SettingsSwitchCell.class}, new String[]{"textView"}, null, null, null, "app_onBackground"));
        themeDescriptions.add(new ThemeDescription(listView, ThemeDescription.FLAG_CHECKTAG, new Class[]{SettingsSwitchCell.class}, new String[]{"textView"}, null, null, null, "app_onBackground"));
        themeDescriptions.add(new ThemeDescription(listView, ThemeDescription.FLAG_TEXTCOLOR, new Class[]{SettingsSwitchCell.class}, new String[]{"valueTextView"}, null, null, null, "app_outline"));
        themeDescriptions.add(new ThemeDescription(listView, 0, new Class[]{SettingsSwitchCell.class}, null, new Paint[]{Theme.dividerSettingsLightPaint}, null, 0.1f, null, "app_outline"));
        // switchTrack and switchTrackChecked are both bound to the same switchView field.
        themeDescriptions.add(new ThemeDescription(listView, 0, new Class[]{SettingsSwitchCell.class}, new String[]{"switchView"}, null, null, null, "switchTrack"));
        themeDescriptions.add(new ThemeDescription(listView, 0, new Class[]{SettingsSwitchCell.class}, new String[]{"switchView"}, null, null, null, "switchTrackChecked"));
        return themeDescriptions;
    }

    public class ListAdapter extends RecyclerListView.SelectionAdapter {
        /**
         * Kept only to build cells in onCreateViewHolder.
         */
        public final Context mContext;

        public ListAdapter(Context context) {
            mContext = context;
        }

        @Override
        public int getItemCount() {
            // Reads the outer rowCount, so the list length follows onFragmentCreate.
            return rowCount;
        }

        @Override
        public boolean isEnabled(RecyclerView.ViewHolder holder) {
            // Every row, switches included, reports as enabled, so all eleven accept taps.
            return true;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            // View type 0 gives a text detail cell; any other value, which in practice means 1,
            // gives a switch cell.
            switch (viewType) {
                case 0:
                    view = new SettingsTextDetailCell(mContext);
                    break;
                default:
                    view = new SettingsSwitchCell(mContext);
                    break;
            }
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerListView.Holder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Picks the branch by the holder's view type, then sets text by position. A position
            // missing from its branch keeps whatever text the recycled cell last showed.
            switch (holder.getItemViewType()) {
                case 0:
                    SettingsTextDetailCell textCell = (SettingsTextDetailCell) holder.itemView;
                    if (position == simulateUpdateResetStateRow) {
                        textCell.setText(LocaleController.getString("DebugMenuSimulateUpdateResetState", R.string.DebugMenuSimulateUpdateResetState), true);
                    } else if (position == importContactsRow) {
                        textCell.setText(LocaleController.getString("DebugMenuImportContacts", R.string.DebugMenuImportContacts), true);
                    } else if (position == reloadContactsRow) {
                        textCell.setText(LocaleController.getString("DebugMenuReloadContacts", R.string.DebugMenuReloadContacts), true);
                    } else if (position == resetImportedContactsRow) {
                        textCell.setText(LocaleController.getString("DebugMenuResetContacts", R.string.DebugMenuResetContacts), true);
                    } else if (position == resetDialogsRow) {
                        textCell.setText(LocaleController.getString("DebugMenuResetDialogs", R.string.DebugMenuResetDialogs), true);
                    } else if (position == clearSentMediaCacheRow) {
                        textCell.setText(LocaleController.getString("DebugMenuClearMediaCache", R.string.DebugMenuClearMediaCache), true);
                    } else if (position == reloadAllChatsRow) {
                        textCell.setText(LocaleController.getString("DebugMenuReadAllDialogs", R.string.DebugMenuReadAllDialogs), true);
                    }
                    break;
                case 1:
                    SettingsSwitchCell switchCell = (SettingsSwitchCell) holder.itemView;
                    if (position == disableInAppCameraRow) {
                        // Check states are read live from SharedConfig on every bind, so no switch
                        // state is cached here.
                        switchCell.setTextAndCheck(LocaleController.getString("DebugMenuEnableCamera", R.string.DebugMenuEnableCamera), SharedConfig.inappCamera, true);
                    } else if (position == disablePauseMusicOnRecordRow) {
                        switchCell.setTextAndCheck(LocaleController.getString("DebugMenuEnablePauseMusic", R.string.DebugMenuEnablePauseMusic), SharedConfig.pauseMusicOnRecord, true);
                    } else if (position == showStatusBarBackgroundRow) {
                        // Inverted like the click handler: checked means noStatusBar is false.
                        switchCell.setTextAndCheck(LocaleController.getString("DebugMenuShowStatusBarBackground", R.string.DebugMenuShowStatusBarBackground), !SharedConfig.noStatusBar, true);
                    } else if (position == showTabsOnDialogSearchRow) {
                        // The last row passes false as the third argument, where the other switch
                        // rows pass true.
                        switchCell.setTextAndCheck(LocaleController.getString("DebugMenuShowTabsOnDialogsSearch", R.string.DebugMenuShowTabsOnDialogsSearch), SharedConfig.showTabsOnDialogsSearch, false);
                    }
                    break;
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Exactly these four positions are switches; every other position gets type 0. For
            // example, position 8 gives 1 and binds pauseMusicOnRecord, while position 7 gives 0
            // and shows the read-all text. A new toggle row needs an entry here, in the switch
            // branch of onBindViewHolder and in the click listener.
            if (position == disableInAppCameraRow || position == disablePauseMusicOnRecordRow
                    || position == showStatusBarBackgroundRow || position == showTabsOnDialogSearchRow) {
                return 1;
            }
            return 0;
        }
    }
}
