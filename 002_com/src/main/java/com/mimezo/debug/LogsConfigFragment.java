/*
 * Manages three flags (general logging, network logging and call-stat dumping) plus a master
 * switch that shows as checked only while all three are on. Each setter skips unchanged values.
 * Otherwise it writes the static flag, commits it to preferences, updates the tapped ToggleItem,
 * posts OnChangeDebugSettings on the current account's event bus and recomputes the master switch,
 * in that order. createView, onFragmentCreate and onResume follow the pattern of the other two
 * fragments, with a SettingsAdapter built with 5 and row ids 1 to 7.
 */
package com.mimezo.debug;

import com.mimezo.messenger.SharedConfig;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.mimezo.chatui.ClickHandler;
import com.mimezo.chatui.IntRunnable;
import com.mimezo.chatui.SettingsAdapter;
import com.mimezo.clicks.BaseFragment;
import com.mimezo.clicks.Task2;
import com.mimezo.clicks.ThemeBuilder;
import com.mimezo.clicks.ThemeColors;
import com.mimezo.clicks.ThemeDescription;
import com.mimezo.ui.ActionBar.ActionBar;
import com.mimezo.events2.OnChangeDebugSettings;
import com.mimezo.ui.Components.LayoutHelper;
import com.mimezo.messenger.R;
import com.mimezo.storage.PreferencesHelper;
import com.mimezo.tasks.ContainerView;
import com.mimezo.tasks.DataSession;
import com.mimezo.tasks.LinearManager;
import com.mimezo.tasks2.AccountInstance;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.messenger.LocaleController;
import com.mimezo.tasks2.AppContext;
import com.mimezo.messenger.BuildVars;
import com.mimezo.tasks2.MessagesController;
import com.mimezo.ui2.DividerItem;
import com.mimezo.ui2.TextItem;
import com.mimezo.ui2.ToggleItem;

import java.util.ArrayList;

public final class LogsConfigFragment extends BaseFragment {

    /**
     * The four ToggleItem references start as null. updateMasterSwitch reads all of them and does
     * nothing until every one is set.
     */
    public ToggleItem callStatsSwitch;
    public int rowIdFifth;
    public int rowIdFirst;
    public int rowIdFourth;
    public SettingsAdapter listAdapter;
    public DataSession listView;
    public ToggleItem logsSwitch;
    public int rowIdSeventh;
    public ToggleItem masterSwitch;
    public int rowIdSixth;
    public ToggleItem networkSwitch;
    public int rowIdSecond;
    public int rowIdThird;

    /**
     * The master becomes checked only when logs, network and call-stats are all checked. For
     * example, with logs on, network on and call-stats off, allEnabled is false. A master
     * currently showing checked is then animated to unchecked, while one already unchecked is left
     * alone.
     */
    public final void updateMasterSwitch() {
        boolean allEnabled;
        ToggleItem master = this.masterSwitch;
        if (master != null) {
            ToggleItem logsSwitch2 = this.logsSwitch;
            if (logsSwitch2 != null) {
                ToggleItem networkSwitch2 = this.networkSwitch;
                if (networkSwitch2 != null) {
                    ToggleItem callStatsSwitch2 = this.callStatsSwitch;
                    if (callStatsSwitch2 != null) {
                        if (logsSwitch2.checkBox.checked && networkSwitch2.checkBox.checked && callStatsSwitch2.checkBox.checked) {
                            allEnabled = true;
                        } else {
                            allEnabled = false;
                        }
                        // setChecked is called only on a real change, which avoids a needless
                        // animation when the master already matches.
                        if (!(master.checkBox.checked == allEnabled)) {
                            master.setChecked(allEnabled, true);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final ArrayList getThemeDescriptions() {
        ArrayList list = new ArrayList();
        list.add(new ThemeDescription(this.fragmentView, 1, null, null, null, null, "app_background"));
        list.add(new ThemeDescription((View) this.actionBar, 1, (Class[]) null, (Paint) null, (Drawable[]) null, (Task2) null, "app_background"));
        list.add(new ThemeDescription((View) this.actionBar, 64, (Class[]) null, (Paint) null, (Drawable[]) null, (Task2) null, "app_onSurface"));
        list.add(new ThemeDescription((View) this.actionBar, 128, (Class[]) null, (Paint) null, (Drawable[]) null, (Task2) null, "app_onSurface"));
        list.add(new ThemeDescription((View) this.actionBar, 256, (Class[]) null, (Paint) null, (Drawable[]) null, (Task2) null, "actionBarDefaultSelector"));
        list.add(new ThemeDescription(this.actionBar, 0, new Class[]{ActionBar.class}, new String[]{"overlayPaint"}, null, null, -1, null, "app_surface2"));
        list.add(new ThemeDescription((View) this.listView, 32768, (Class[]) null, (Paint) null, (Drawable[]) null, (Task2) null, "app_background"));
        list.add(new ThemeDescription((View) this.listView, 4096, (Class[]) null, (Paint) null, (Drawable[]) null, (Task2) null, "listSelectorSDK21"));
        list.add(new ThemeDescription(this.listView, 0, new Class[]{DividerItem.class}, null, new Paint[]{ThemeColors.dividerPaint}, 0.2f, null, "app_outline"));
        list.add(new ThemeDescription((View) this.listView, 16, new Class[]{TextItem.class}, (Paint) null, (Drawable[]) null, (Task2) null, "app_background"));
        list.add(new ThemeDescription(this.listView, 0, new Class[]{TextItem.class}, new String[]{"textView"}, null, null, -1, null, "app_onBackground"));
        list.add(new ThemeDescription((View) this.listView, 16, new Class[]{ToggleItem.class}, (Paint) null, (Drawable[]) null, (Task2) null, "app_background"));
        list.add(new ThemeDescription(this.listView, 4, new Class[]{ToggleItem.class}, new String[]{"textView"}, null, null, -1, null, "app_onBackground"));
        list.add(new ThemeDescription(this.listView, 262144, new Class[]{ToggleItem.class}, new String[]{"textView"}, null, null, -1, null, "app_onBackground"));
        list.add(new ThemeDescription(this.listView, 4, new Class[]{ToggleItem.class}, new String[]{"valueTextView"}, null, null, -1, null, "app_outline"));
        list.add(new ThemeDescription(this.listView, 0, new Class[]{ToggleItem.class}, null, new Paint[]{ThemeColors.cellDividerPaint}, 0.1f, null, "app_outline"));
        list.add(new ThemeDescription(this.listView, 0, new Class[]{ToggleItem.class}, new String[]{"switchView"}, null, null, -1, null, "switchTrack"));
        list.add(new ThemeDescription(this.listView, 0, new Class[]{ToggleItem.class}, new String[]{"switchView"}, null, null, -1, null, "switchTrackChecked"));
        return list;
    }

    /**
     * Returns at once if enabled already matches BuildVars.LOGS_ENABLED; no write, event or master
     * update happens then. The value is committed under "logsEnabled" in the preferences returned
     * by PreferencesHelper for the application context.
     */
    public final void setLogsEnabled(View view, boolean enabled) {
        if (enabled != BuildVars.LOGS_ENABLED) {
            BuildVars.LOGS_ENABLED = enabled;
            // commit() writes synchronously on the calling thread, so the stored value is current
            // before the event below is posted.
            PreferencesHelper.getPreferences(AppContext.applicationContext).edit().putBoolean("logsEnabled", BuildVars.LOGS_ENABLED).commit();
            // A view that is null or not a ToggleItem fails this check. In that case the row is
            // not redrawn, but the flag is still saved and the event still posted.
            if (view instanceof ToggleItem) {
                ToggleItem switchCell = (ToggleItem) view;
                switchCell.setChecked(BuildVars.LOGS_ENABLED, true);
            }
            // The event is posted after the static field and the preferences are updated, so any
            // handler that reads BuildVars sees the new value.
            AccountInstance.getInstance(this.currentAccount).getEventBus().post(OnChangeDebugSettings.INSTANCE);
            // The master is recomputed last, after this row's checkbox has been set, so it
            // reflects the new state.
            updateMasterSwitch();
        }
    }

    /**
     * Follows the same steps as setLogsEnabled, using BuildVars.LOGS_NETWORK_ENABLED and the key
     * "logsNetworkEnabled" in the same preferences store.
     */
    public final void setNetworkLogsEnabled(View view, boolean enabled) {
        if (enabled != BuildVars.LOGS_NETWORK_ENABLED) {
            BuildVars.LOGS_NETWORK_ENABLED = enabled;
            PreferencesHelper.getPreferences(AppContext.applicationContext).edit().putBoolean("logsNetworkEnabled", BuildVars.LOGS_NETWORK_ENABLED).commit();
            if (view instanceof ToggleItem) {
                ToggleItem switchCell = (ToggleItem) view;
                switchCell.setChecked(enabled, true);
            }
            AccountInstance.getInstance(this.currentAccount).getEventBus().post(OnChangeDebugSettings.INSTANCE);
            updateMasterSwitch();
        }
    }

    /**
     * The flag lives in SharedConfig.debugDumpCallStats and is stored under "dbg_dump_call_stats".
     * Unlike the two logging setters, it uses a different preferences object, the one from
     * MessagesController.getGlobalPreferences().
     */
    public final void setDumpCallStats(View view, boolean enabled) {
        if (enabled != SharedConfig.debugDumpCallStats) {
            SharedConfig.debugDumpCallStats = enabled;
            SharedPreferences.Editor editor = MessagesController.getGlobalPreferences().edit();
            editor.putBoolean("dbg_dump_call_stats", SharedConfig.debugDumpCallStats);
            editor.commit();
            if (view instanceof ToggleItem) {
                ToggleItem switchCell = (ToggleItem) view;
                switchCell.setChecked(enabled, true);
            }
            AccountInstance.getInstance(this.currentAccount).getEventBus().post(OnChangeDebugSettings.INSTANCE);
            updateMasterSwitch();
        }
    }

    @Override
    public final View createView(Context context) {
        ThemeBuilder backDrawable = new ThemeBuilder(false);
        this.actionBar.setBackButtonDrawable(backDrawable);
        backDrawable.setColor(getThemedColor("app_onSurface"));
        this.actionBar.setBackgroundColor(getThemedColor("app_surface"));
        this.actionBar.setItemsColor(getThemedColor("app_onSurface"));
        ActionBar bar = this.actionBar;
        bar.castShadows = false;
        bar.setTitlePadding(0);
        this.actionBar.setOverlayEnabled(true, false);
        this.actionBar.setOverlayColor(getThemedColor("app_surface2"));
        ActionBar titleBar = this.actionBar;
        titleBar.animationDuration = 150;
        titleBar.animated = true;
        titleBar.setTitle(LocaleController.getString("DebugMenuConfigureLogs", R.string.DebugMenuConfigureLogs));
        if (AndroidUtilities.isTablet()) {
            this.actionBar.setOccupyStatusBar(false);
        }
        ActionBar menuBar = this.actionBar;
        menuBar.allowOverlayTitle = false;
        menuBar.itemClickListener = new ClickHandler(28, this);
        ContainerView frameLayout = new ContainerView(context);
        this.fragmentView = frameLayout;
        frameLayout.setBackgroundColor(getThemedColor("app_background"));
        ((ContainerView) this.fragmentView).addView(this.actionBar);
        // The adapter is built with 5, the value that distinguishes this screen's adapter from the
        // calls (4) and fast-actions (6) adapters.
        SettingsAdapter settingsAdapter = new SettingsAdapter(this, context, 5);
        this.listAdapter = settingsAdapter;
        DataSession recyclerListView = new DataSession(context, null);
        this.listView = recyclerListView;
        recyclerListView.setVerticalScrollBarEnabled(false);
        this.listView.setLayoutManager(new LinearManager(1, false));
        this.listView.setAdapter(this.listAdapter);
        ((ContainerView) this.fragmentView).addView(this.listView, LayoutHelper.createFullFrame(-1.0f));
        this.listView.onItemClickListener = new IntRunnable(24, this);
        return this.fragmentView;
    }

    @Override
    public final boolean onFragmentCreate() {
        super.onFragmentCreate();
        this.rowIdFirst = 1;
        this.rowIdSecond = 2;
        this.rowIdThird = 3;
        this.rowIdFourth = 4;
        this.rowIdFifth = 5;
        this.rowIdSeventh = 7;
        this.rowIdSixth = 6;
        return true;
    }

    @Override
    public final void onResume() {
        this.visible = false;
        SettingsAdapter settingsAdapter = this.listAdapter;
        if (settingsAdapter != null) {
            settingsAdapter.notifyDataSetChanged();
        }
    }

}
