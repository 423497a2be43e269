/*
 * A debug screen that shows a fixed seven-row list of logging switches and writes each choice into
 * global logging flags. Taps are routed by row position to a toggle method. That method changes
 * the flag (the app and network flags are also saved to the "systemConfig" preferences), updates
 * the tapped switch, posts debugSettingsChanged, and then re-derives the "full logs" master switch
 * from the three individual ones. The adapter stores the switch cells it binds in fields. The
 * master toggle and the re-derivation both work through those stored cells, so they only act on
 * rows that have already been bound.
 */
package com.mimezo.ui.Debug;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.tasks2.AppContext;
import com.mimezo.messenger.BuildVars;
import com.mimezo.messenger.LocaleController;
import com.mimezo.tasks2.NotificationCenter;
import com.mimezo.messenger.R;
import com.mimezo.messenger.SharedConfig;
import com.mimezo.ui.ActionBar.ActionBar;
import com.mimezo.ui.ActionBar.BackDrawable;
import com.mimezo.clicks.BaseFragment;
import com.mimezo.clicks.Theme;
import com.mimezo.ui.ActionBar.ThemeDescription;
import com.mimezo.ui.Cells.SettingsDividerCell;
import com.mimezo.ui.Cells.SettingsHeaderCell;
import com.mimezo.ui.Cells.SettingsSwitchCell;
import com.mimezo.ui.Components.ActionBarExpandableScrollLayout;
import com.mimezo.ui.Components.LayoutHelper;
import com.mimezo.ui.Components.RecyclerListView;

import java.util.ArrayList;

public class DebugConfigureLogsActivity extends BaseFragment {

    private ListAdapter listAdapter;
    private RecyclerListView listView;

    /**
     * Count reported by the adapter; it must equal the highest row index plus one, or trailing
     * rows are never shown.
     */
    private int rowCount;

    /**
     * Row positions are filled in by onFragmentCreate and compared against adapter positions in
     * the click listener, isRowEnabled, getItemViewType and onBindViewHolder, so renumbering a row
     * must keep all of them in step.
     */
    private int allLogsSectionRow;
    private int fullLogsRow;
    private int allLogsSectionEndRow;
    private int specifiedLogsSectionRow;
    private int appLogs;
    private int voipDumpLogsRow;
    private int networkLogsRow;

    /**
     * Switch cells captured in onBindViewHolder; each stays null until its row has been bound at
     * least once, which is why every method that uses them checks for null first.
     */
    private SettingsSwitchCell appLogsSwitchCell;
    private SettingsSwitchCell voipDumpLogsSwitchCell;
    private SettingsSwitchCell networkLogsSwitchCell;
    private SettingsSwitchCell fullLogsSwitchCell;

    @Override
    public boolean onFragmentCreate() {
        super.onFragmentCreate();

        // Layout: header, master switch, divider, header, then the three individual switches,
        // giving rowCount 7.
        allLogsSectionRow = 0;
        fullLogsRow = 1;
        allLogsSectionEndRow = 2;
        specifiedLogsSectionRow = 3;
        appLogs = 4;
        voipDumpLogsRow = 5;
        networkLogsRow = 6;

        rowCount = 7;

        return true;
    }

    @Override
    public View createView(Context context) {
        BackDrawable backDrawable = new BackDrawable(false);
        actionBar.setBackButtonDrawable(backDrawable);
        backDrawable.setColor(getThemedColor("app_onSurface"));
        actionBar.setBackgroundColor(getThemedColor("app_surface"));
        actionBar.setTitleColor(getThemedColor("app_onSurface"));
        // The action bar is not added to the usual container because it is added to the scroll
        // layout as its first child a few lines below.
        actionBar.setAddToContainer(false);
        // Overlay is shown but starts fully transparent, with a 150 ms animation configured for
        // later changes.
        actionBar.setOverlayAlpha(0);
        actionBar.setOverlayShown(true,false);
        actionBar.setOverlayColor(getThemedColor("app_surface2"));
        actionBar.setOverlayAnimationDuration(150);
        actionBar.setAllowOverlayTitle(true);
        actionBar.setTitle(LocaleController.getString("DebugMenuConfigureLogs", R.string.DebugMenuConfigureLogs));

        if (AndroidUtilities.isTablet()) {
            actionBar.setOccupyStatusBar(false);
        }

        actionBar.setCastShadows(false);
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                // -1 is the back button; this screen adds no other menu items, so every other id
                // is ignored.
                if (id == -1) {
                    finishFragment();
                }
            }
        });

        ActionBarExpandableScrollLayout scrollLayout = new ActionBarExpandableScrollLayout(context);
        fragmentView = scrollLayout;
        scrollLayout.setBackgroundColor(getThemedColor("app_background"));
        scrollLayout.addView(actionBar);

        listAdapter = new ListAdapter(context);

        listView = new RecyclerListView(context);
        listView.setVerticalScrollBarEnabled(false);
        listView.setLayoutManager(new ActionBarExpandableScrollLayout.LinearLayoutManagerFixed(context, RecyclerView.VERTICAL, false));
        listView.setAdapter(listAdapter);

        scrollLayout.addView(listView, LayoutHelper.createRecycler(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        // For app and call-stats rows the new value is the inverse of the global flag, while the
        // network row inverts the tapped cell's own state; e.g. LOGS_ENABLED false means tapping
        // the app row passes true.
        listView.setOnItemClickListener((view, position, x, y) -> {
            if (position == fullLogsRow) {
                toggleFullLogs(view);
            } else if (position == appLogs) {
                toggleAppLogs(view, !BuildVars.LOGS_ENABLED);
            } else if (position == voipDumpLogsRow) {
                toggleVoipDumpLogs(view, !SharedConfig.debugDumpCallStats);
            } else if (position == networkLogsRow) {
                toggleNetworkLogs(view, !((SettingsSwitchCell) view).getChecked());
            }
        });

        return fragmentView;
    }

    /**
     * Flips the master switch and pushes the same value to each bound individual switch. An
     * individual toggle returns early when its flag already matches, so only differing switches
     * change. Example: master off, app on, call stats off, network off, then tap: enabled becomes
     * true, app is skipped, and call stats turns on. Its resync briefly unchecks the master
     * because network is still off. Network then turns on, and the final resync checks the master
     * again.
     */
    private void toggleFullLogs(View view) {
        if (view instanceof SettingsSwitchCell) {
            SettingsSwitchCell switchCell = (SettingsSwitchCell) view;
            // Captured once: the individual toggles below may re-sync this cell's state
            boolean enabled = !switchCell.getChecked();
            switchCell.setChecked(enabled, true);
            if (appLogsSwitchCell != null) {
                toggleAppLogs(appLogsSwitchCell, enabled);
            }
            if (voipDumpLogsSwitchCell != null) {
                toggleVoipDumpLogs(voipDumpLogsSwitchCell, enabled);
            }
            if (networkLogsSwitchCell != null) {
                toggleNetworkLogs(networkLogsSwitchCell, enabled);
            }
        }
    }

    /**
     * Does nothing until all four cells are bound. The master is checked only when all three
     * individual cells are checked, and setChecked is called only when the state actually differs,
     * so no redundant animation runs.
     */
    private void controlFullLogsOption() {
        if (fullLogsSwitchCell == null || appLogsSwitchCell == null || voipDumpLogsSwitchCell == null || networkLogsSwitchCell == null) {
            return;
        }
        // Reads the cells' checked state rather than the global flags, so it relies on each toggle
        // having updated its cell before calling here.
        boolean fullLogs = appLogsSwitchCell.getChecked() && voipDumpLogsSwitchCell.getChecked() && networkLogsSwitchCell.getChecked();
        if (fullLogsSwitchCell.getChecked() != fullLogs) {
            fullLogsSwitchCell.setChecked(fullLogs, true);
        }
    }

    /**
     * The early return makes repeated calls with the same value a no-op, avoiding duplicate
     * preference writes and notifications.
     */
    private void toggleAppLogs(View view, boolean enabled) {
        if (enabled == BuildVars.LOGS_ENABLED) {
            return;
        }
        BuildVars.LOGS_ENABLED = enabled;
        SharedPreferences preferences = AppContext.applicationContext.getSharedPreferences("systemConfig", Context.MODE_PRIVATE);
        // commit() writes the preference synchronously on the calling thread before the switch and
        // listeners are updated.
        preferences.edit().putBoolean("logsEnabled", BuildVars.LOGS_ENABLED).commit();

        if (view instanceof SettingsSwitchCell) {
            SettingsSwitchCell switchCell = (SettingsSwitchCell) view;
            // The cell is set from the flag just stored, so the switch matches the flag even when
            // a caller passed a different view.
            switchCell.setChecked(BuildVars.LOGS_ENABLED, true);
        }

        getNotificationCenter().postNotificationName(NotificationCenter.debugSettingsChanged);
        controlFullLogsOption();
    }

    private void toggleVoipDumpLogs(View view, boolean enabled) {
        if (enabled == SharedConfig.debugDumpCallStats) {
            return;
        }
        // This flag is changed through a SharedConfig setter rather than assigned directly as the
        // other two are.
        SharedConfig.setDebugDumpCallStats(enabled);

        if (view instanceof SettingsSwitchCell) {
            SettingsSwitchCell switchCell = (SettingsSwitchCell) view;
            switchCell.setChecked(enabled, true);
        }

        getNotificationCenter().postNotificationName(NotificationCenter.debugSettingsChanged);
        controlFullLogsOption();
    }

    /**
     * Same sequence as toggleAppLogs, stored under the key "logsNetworkEnabled".
     */
    private void toggleNetworkLogs(View view, boolean enabled) {
        if (enabled == BuildVars.LOGS_NETWORK_ENABLED) {
            return;
        }
        BuildVars.LOGS_NETWORK_ENABLED = enabled;
        SharedPreferences preferences = AppContext.applicationContext.getSharedPreferences("systemConfig", Context.MODE_PRIVATE);
        preferences.edit().putBoolean("logsNetworkEnabled", BuildVars.LOGS_NETWORK_ENABLED).commit();

        if (view instanceof SettingsSwitchCell) {
            SettingsSwitchCell switchCell = (SettingsSwitchCell) view;
            switchCell.setChecked(enabled, true);
        }

        getNotificationCenter().postNotificationName(NotificationCenter.debugSettingsChanged);
        controlFullLogsOption();
    }

    @Override
    public void onResume() {
        // Rebinding every row on resume refreshes the switches from the current flags, which may
        // have changed while this screen was not in front.
        super.onResume();
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public ArrayList<ThemeDescription> getThemeDescriptions() {
        ArrayList<ThemeDescription> themeDescriptions = new ArrayList<>();
        themeDescriptions.add(new ThemeDescription(fragmentView, ThemeDescription.FLAG_BACKGROUND, null, null, null, null, "app_background"));

        themeDescriptions.add(new ThemeDescription(actionBar, ThemeDescription.FLAG_BACKGROUND, null, null, null, null, "app_background"));
        themeDescriptions.add(new ThemeDescription(actionBar, ThemeDescription.FLAG_AB_ITEMSCOLOR, null, null, null, null, "app_onSurface"));
        themeDescriptions.add(new ThemeDescription(actionBar, ThemeDescription.FLAG_AB_TITLECOLOR, null, null, null, null, "app_onSurface"));
        themeDescriptions.add(new ThemeDescription(actionBar, ThemeDescription.FLAG_AB_SELECTORCOLOR, null, null, null, null, "actionBarDefaultSelector"));
        // Targets the overlay paint of the ActionBar class with the same surface color set on it
        // in createView.
        themeDescriptions.add(new ThemeDescription(actionBar, 0, new Class[]{ActionBar.class}, new String[]{"overlayPaint"}, null, null, null, "app_surface2"));

        // recycler
        themeDescriptions.add(new ThemeDescription(listView, ThemeDescription.FLAG_LISTGLOWCOLOR, null, null, null, null, "app_background"));

        themeDescriptions.add(new ThemeDescription(listView, ThemeDescription.FLAG_SELECTOR, null, null, null, null, "listSelectorSDK21"));
        themeDescriptions.add(new ThemeDescription(listView, 0, new Class[]{SettingsDividerCell.class}, null, new Paint[]{Theme.dividerSettingsPaint}, null, 0.2f, null, "app_outline"));
        themeDescriptions.add(new ThemeDescription(listView, ThemeDescription.FLAG_CELLBACKGROUNDCOLOR, new Class[]{SettingsHeaderCell.class}, null, null, null, "app_background"));
        themeDescriptions.add(new ThemeDescription(listView, 0, new Class[]{SettingsHeaderCell.class}, new String[]{"textView"}, null, null, null, "app_onBackground"));

        themeDescriptions.add(new ThemeDescription(listView, ThemeDescription.FLAG_CELLBACKGROUNDCOLOR, new Class[]{SettingsSwitchCell.class}, null, null, null, "app_background"));
        themeDescriptions.add(new ThemeDescription(listView, ThemeDescription.FLAG_TEXTCOLOR, new Class[]{SettingsSwitchCell.class}, new String[]{"textView"}, null, null, null, "app_onBackground"));
        themeDescriptions.add(new ThemeDescription(listView, ThemeDescription.FLAG_CHECKTAG, new Class[]{SettingsSwitchCell.class}, new String[]{"textView"}, null, null, null, "app_onBackground"));
        themeDescriptions.add(new ThemeDescription(listView, ThemeDescription.FLAG_TEXTCOLOR, new Class[]{SettingsSwitchCell.class}, new String[]{"valueTextView"}, null, null, null, "app_outline"));
        themeDescriptions.add(new ThemeDescription(listView, 0, new Class[]{SettingsSwitchCell.class}, null, new Paint[]{Theme.dividerSettingsLightPaint}, null, 0.1f, null, "app_outline"));
        // The switch3 field is registered twice, once for the unchecked track color and once for
        // the checked one.
        themeDescriptions.add(new ThemeDescription(listView, 0, new Class[]{SettingsSwitchCell.class}, new String[]{"switch3"}, null, null, null, "switchTrack"));
        themeDescriptions.add(new ThemeDescription(listView, 0, new Class[]{SettingsSwitchCell.class}, new String[]{"switch3"}, null, null, null, "switchTrackChecked"));

        return themeDescriptions;
    }

    private class ListAdapter extends RecyclerListView.SelectionAdapter {

        private final Context mContext;

        public ListAdapter(Context context) {
            mContext = context;
        }

        @Override
        public boolean isEnabled(RecyclerView.ViewHolder holder) {
            return isRowEnabled(holder.getAdapterPosition());
        }

        public boolean isRowEnabled(int i) {
            return i == DebugConfigureLogsActivity.this.fullLogsRow
                    || i == DebugConfigureLogsActivity.this.appLogs
                    || i == DebugConfigureLogsActivity.this.voipDumpLogsRow
                    || i == DebugConfigureLogsActivity.this.networkLogsRow;
        }

        @Override
        public int getItemCount() {
            return rowCount;
        }

        @Override
        public int getItemViewType(int i) {
            if (i == allLogsSectionRow || i == specifiedLogsSectionRow) {
                return 0;
            }
            if (i == allLogsSectionEndRow) {
                return 2;
            }
            return 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
            View view;
            switch (type) {
                case 0:
                    view = new SettingsHeaderCell(mContext);
                    break;
                case 1:
                    view = new SettingsSwitchCell(mContext);
                    break;
                // Any unknown type falls through to the divider cell, so a view is always created.
                default:
                case 2:
                    view = new SettingsDividerCell(mContext);
                    break;
            }
            // Full width with content height, matching a plain vertical list.
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new RecyclerListView.Holder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
            switch (holder.getItemViewType()) {
                case 0:
                    SettingsHeaderCell headerCell = (SettingsHeaderCell) holder.itemView;
                    if (i == allLogsSectionRow) {
                        headerCell.setText(LocaleController.getString("DebugMenuSectionAllLogs", R.string.DebugMenuSectionAllLogs));
                    } else if (i == specifiedLogsSectionRow) {
                        headerCell.setText(LocaleController.getString("DebugMenuSectionSpecifiedLogs", R.string.DebugMenuSectionSpecifiedLogs));
                    }
                    break;
                case 1:
                    SettingsSwitchCell cell = (SettingsSwitchCell) holder.itemView;
                    if (i == fullLogsRow) {
                        // Binding records the cell for this row so the toggle methods can reach it
                        // later, even though the row was not the one tapped.
                        fullLogsSwitchCell = cell;
                        cell.setTextAndCheck(LocaleController.getString("DebugMenuFullLogs", R.string.DebugMenuFullLogs),
                                BuildVars.LOGS_ENABLED && SharedConfig.debugDumpCallStats && BuildVars.LOGS_NETWORK_ENABLED, false);
                    } else if (i == appLogs) {
                        appLogsSwitchCell = cell;
                        cell.setTextAndCheck(LocaleController.getString("DebugMenuAppLogs", R.string.DebugMenuAppLogs),
                                BuildVars.LOGS_ENABLED, true);
                    } else if (i == voipDumpLogsRow) {
                        voipDumpLogsSwitchCell = cell;
                        cell.setTextAndCheck(LocaleController.getString("DebugMenuViopDumpLogs", R.string.DebugMenuViopDumpLogs),
                                SharedConfig.debugDumpCallStats, true);
                    } else if (i == networkLogsRow) {
                        networkLogsSwitchCell = cell;
                        // Unlike the other switches, the network row also shows the fixed value
                        // text "MTProto logs".
                        cell.setTextAndValueAndCheck(LocaleController.getString("DebugMenuNetworkLogs", R.string.DebugMenuNetworkLogs), "MTProto logs",
                                BuildVars.LOGS_NETWORK_ENABLED, false);
                    }
                    break;
            }
        }
    }
}
