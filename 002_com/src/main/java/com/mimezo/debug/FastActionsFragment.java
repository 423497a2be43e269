/*
 * Builds a settings-style screen titled with DebugMenuFastActions, using the same layout as
 * CallsConfigFragment: fixed row ids 1 to 11 set in onFragmentCreate, an action bar, and a list
 * backed by a SettingsAdapter built with 6. Its theme descriptions cover ValueItem and ToggleItem
 * rows. In addition, each onResume registers the fragment's super view with BottomSheetController,
 * paired with an ItemLayoutStrategy built from this fragment, and onPause unregisters that view.
 * The registration therefore lasts only from resume to pause.
 */
package com.mimezo.debug;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import com.mimezo.chatui.ClickHandler;
import com.mimezo.chatui.IntRunnable;
import com.mimezo.chatui.SettingsAdapter;
import com.mimezo.clicks.BaseFragment;
import com.mimezo.clicks.Task2;
import com.mimezo.clicks.ThemeBuilder;
import com.mimezo.clicks.ThemeColors;
import com.mimezo.clicks.ThemeDescription;
import com.mimezo.ui.ActionBar.ActionBar;
import com.mimezo.ui.Components.LayoutHelper;
import com.mimezo.messenger.R;
import com.mimezo.tasks.BottomSheetController;
import com.mimezo.tasks.ContainerView;
import com.mimezo.tasks.DataSession;
import com.mimezo.tasks.ItemLayoutStrategy;
import com.mimezo.tasks.LinearManager;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.messenger.LocaleController;
import com.mimezo.ui2.ToggleItem;
import com.mimezo.ui2.ValueItem;

import java.util.ArrayList;
import java.util.HashMap;

public final class FastActionsFragment extends BaseFragment {

    /**
     * Public row ids, assigned only in onFragmentCreate and available to the adapter and handlers
     * that hold this fragment.
     */
    public int rowIdNinth;
    public int rowIdFirst;
    public int rowIdFifth;
    /**
     * Null until createView assigns it; onResume checks for that before rebinding.
     */
    public SettingsAdapter listAdapter;
    public DataSession listView;
    public int rowIdSeventh;
    public int rowIdThird;
    public int rowIdSecond;
    public int rowIdFourth;
    public int rowIdSixth;
    public int rowIdEleventh;
    public int rowIdTenth;
    public int rowIdEighth;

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
        list.add(new ThemeDescription((View) this.listView, 16, new Class[]{ValueItem.class}, (Paint) null, (Drawable[]) null, (Task2) null, "app_background"));
        list.add(new ThemeDescription(this.listView, 4, new Class[]{ValueItem.class}, new String[]{"textView"}, null, null, -1, null, "app_onBackground"));
        list.add(new ThemeDescription(this.listView, 4, new Class[]{ValueItem.class}, new String[]{"valueTextView"}, null, null, -1, null, "app_outline"));
        list.add(new ThemeDescription(this.listView, 0, new Class[]{ValueItem.class}, null, new Paint[]{ThemeColors.cellDividerPaint}, 0.1f, null, "app_outline"));
        list.add(new ThemeDescription((View) this.listView, 16, new Class[]{ToggleItem.class}, (Paint) null, (Drawable[]) null, (Task2) null, "app_background"));
        list.add(new ThemeDescription(this.listView, 4, new Class[]{ToggleItem.class}, new String[]{"textView"}, null, null, -1, null, "app_onBackground"));
        list.add(new ThemeDescription(this.listView, 262144, new Class[]{ToggleItem.class}, new String[]{"textView"}, null, null, -1, null, "app_onBackground"));
        list.add(new ThemeDescription(this.listView, 4, new Class[]{ToggleItem.class}, new String[]{"valueTextView"}, null, null, -1, null, "app_outline"));
        list.add(new ThemeDescription(this.listView, 0, new Class[]{ToggleItem.class}, null, new Paint[]{ThemeColors.cellDividerPaint}, 0.1f, null, "app_outline"));
        // switchView is listed twice so it gets both the unchecked and the checked track color
        // keys.
        list.add(new ThemeDescription(this.listView, 0, new Class[]{ToggleItem.class}, new String[]{"switchView"}, null, null, -1, null, "switchTrack"));
        list.add(new ThemeDescription(this.listView, 0, new Class[]{ToggleItem.class}, new String[]{"switchView"}, null, null, -1, null, "switchTrackChecked"));
        return list;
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
        titleBar.setTitle(LocaleController.getString("DebugMenuFastActions", R.string.DebugMenuFastActions));
        // On tablets the action bar no longer occupies the status bar area.
        if (AndroidUtilities.isTablet()) {
            this.actionBar.setOccupyStatusBar(false);
        }
        ActionBar menuBar = this.actionBar;
        menuBar.allowOverlayTitle = false;
        menuBar.itemClickListener = new ClickHandler(29, this);
        ContainerView frameLayout = new ContainerView(context);
        this.fragmentView = frameLayout;
        frameLayout.setBackgroundColor(getThemedColor("app_background"));
        ((ContainerView) this.fragmentView).addView(this.actionBar);
        // The integer passed here (6) differs from the one used by the calls screen (4) and the
        // logs screen (5), but it reaches the same SettingsAdapter class.
        SettingsAdapter settingsAdapter = new SettingsAdapter(this, context, 6);
        this.listAdapter = settingsAdapter;
        DataSession recyclerListView = new DataSession(context, null);
        this.listView = recyclerListView;
        recyclerListView.setVerticalScrollBarEnabled(false);
        this.listView.setLayoutManager(new LinearManager(1, false));
        this.listView.setAdapter(this.listAdapter);
        ((ContainerView) this.fragmentView).addView(this.listView, LayoutHelper.createFullFrame(-1.0f));
        // Row taps go to an IntRunnable built with this fragment.
        this.listView.onItemClickListener = new IntRunnable(25, this);
        return this.fragmentView;
    }

    @Override
    public final boolean onFragmentCreate() {
        super.onFragmentCreate();
        rowIdFirst = 1;
        rowIdSecond = 2;
        this.rowIdThird = 3;
        rowIdFourth = 4;
        rowIdFifth = 5;
        rowIdSixth = 6;
        rowIdSeventh = 7;
        rowIdEighth = 8;
        rowIdNinth = 9;
        rowIdEleventh = 11;
        this.rowIdTenth = 10;
        return true;
    }

    @Override
    public final void onPause() {
        super.onPause();
        HashMap registrations = BottomSheetController.registrations;
        FrameLayout layout = getSuperView();
        if (layout != null) {
            BottomSheetController.unregister(layout);
        }
    }

    @Override
    public final void onResume() {
        this.visible = false;
        SettingsAdapter settingsAdapter = this.listAdapter;
        if (settingsAdapter != null) {
            settingsAdapter.notifyDataSetChanged();
        }
        ItemLayoutStrategy strategy = new ItemLayoutStrategy(this, 5);
        HashMap registrations = BottomSheetController.registrations;
        FrameLayout layout = getSuperView();
        if (layout != null) {
            BottomSheetController.register(layout, strategy);
        }
    }

}
