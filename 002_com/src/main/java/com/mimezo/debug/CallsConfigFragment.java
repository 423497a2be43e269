/*
 * Builds a settings-style screen: a styled action bar above a list whose rows come from a
 * SettingsAdapter built with this fragment and the integer 4. onFragmentCreate fills the public
 * row-id fields with fixed values from 1 to 15. createView then builds the action bar, the
 * container and the list, and wires a menu handler and an item-click handler that are both
 * constructed with this fragment. onResume asks the adapter to rebind every row, and
 * getThemeDescriptions maps views and row classes to theme color keys. showInputDialog is a
 * separate helper that opens a one-line text dialog whose OK action is built from the text field
 * and a caller-supplied Consumer.
 */
package com.mimezo.debug;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import com.mimezo.activity.Context2;
import com.mimezo.chatui.ClickHandler;
import com.mimezo.chatui.IntRunnable;
import com.mimezo.chatui.OptionSelectListener;
import com.mimezo.chatui.SettingsAdapter;
import com.mimezo.ui.ActionBar.AlertDialog;
import com.mimezo.clicks.BaseFragment;
import com.mimezo.clicks.Task2;
import com.mimezo.clicks.ThemeBuilder;
import com.mimezo.clicks.ThemeColors;
import com.mimezo.clicks.ThemeDescription;
import com.mimezo.ui.ActionBar.ActionBar;
import com.mimezo.ui.Components.LayoutHelper;
import com.mimezo.messenger.R;
import com.mimezo.tasks.ChatCreatedType;
import com.mimezo.tasks.CommentEditText;
import com.mimezo.tasks.ContainerView;
import com.mimezo.tasks.DataSession;
import com.mimezo.tasks.FocusListener;
import com.mimezo.tasks.LinearManager;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.messenger.LocaleController;
import com.mimezo.ui2.DividerItem;
import com.mimezo.ui2.TextItem;
import com.mimezo.ui2.ToggleItem;

import java.util.ArrayList;
import java.util.function.Consumer;

public final class CallsConfigFragment extends BaseFragment {

    /**
     * The row ids are public ints assigned only in onFragmentCreate. The adapter and both click
     * handlers are constructed with a reference to this fragment.
     */
    public int rowIdEleventh;
    public int rowIdFifth;
    public int rowIdFirst;
    public int rowIdFourth;
    public int rowIdNinth;
    /**
     * Stays null until createView assigns it, which is why onResume checks it before use.
     */
    public SettingsAdapter listAdapter;
    /**
     * The list is created in createView and is the target of most entries in getThemeDescriptions.
     * Before createView runs, those entries are built with a null target.
     */
    public DataSession listView;
    public int rowIdUnassigned;
    public int rowIdSeventh;
    public int rowIdThirteenth;
    public int rowIdSixth;
    public int rowIdFifteenth;
    public int rowIdTwelfth;
    public int rowIdSecond;
    public int rowIdFourteenth;
    public int rowIdTenth;
    public int rowIdThird;
    public int rowIdEighth;

    /**
     * getParentActivity() must be non-null when this is called, because its base context is read
     * immediately. The message goes to the container's subtitle, and text pre-fills the field. The
     * Cancel button gets a label but a null listener.
     */
    public final void showInputDialog(String title, String message, String text, Consumer consumer) {
        Context context = getParentActivity().getBaseContext();
        Context2 activity = getParentActivity();
        AlertDialog builder = new AlertDialog(0, activity, null);
        builder.title = title;
        ChatCreatedType container = new ChatCreatedType(context, null);
        container.setSubtitle(message);
        CommentEditText editText = new CommentEditText(context);
        // Input type 1 is TYPE_CLASS_TEXT. Text-size unit 1 is TypedValue.COMPLEX_UNIT_DIP, so 18
        // means 18dp scaled by screen density.
        editText.setInputType(1);
        editText.setTextSize(1, 18.0f);
        editText.setTextColor(getThemedColor("app_onBackground"));
        editText.setBackground(null);
        editText.setMaxLines(1);
        editText.setLines(1);
        // Gravity 5 is RIGHT and 3 is LEFT. The choice follows the app's LocaleController.isRTL flag, not
        // the view's own layout direction.
        editText.setGravity(LocaleController.isRTL ? 5 : 3);
        editText.setSingleLine(true);
        // IME option 6 is IME_ACTION_DONE. Together with single-line mode and one max line, the
        // field never grows past one row.
        editText.setImeOptions(6);
        editText.setTypeface(Typeface.DEFAULT);
        // The hint uses the same onBackground color as the text, but at 38% opacity.
        editText.setHintTextColor(AndroidUtilities.withOpacity(getThemedColor("app_onBackground"), 0.38f));
        editText.setCursorColor(getThemedColor("app_onBackground"));
        // The cursor height goes through dp(), while the width is set as a raw 1.5.
        editText.cursorSize = AndroidUtilities.dp(18.0f);
        editText.cursorWidth = 1.5f;
        // The same 16dp value pads all four sides of the field.
        int padding = AndroidUtilities.dp(16.0f);
        editText.setPadding(padding, padding, padding, padding);
        // Focus changes go to a FocusListener that holds the container rather than the field.
        editText.setOnFocusChangeListener(new FocusListener(5, container));
        editText.setText(text);
        LinearLayout layout = new LinearLayout(context);
        // Orientation 0 is LinearLayout.HORIZONTAL and gravity 16 is Gravity.CENTER_VERTICAL, so
        // the field is centered vertically within its row.
        layout.setOrientation(0);
        layout.setGravity(16);
        layout.addView(editText, LayoutHelper.createLinear(1.0f, 0, -2));
        container.addView(layout, LayoutHelper.createFrame(-1, -2));
        int offset = AndroidUtilities.dp(22.0f);
        builder.customView = container;
        builder.customViewOffset = offset;
        // Gravity 48 is Gravity.TOP, so the custom view sits at the top of the dialog body, offset
        // by 22dp.
        builder.customViewGravity = 48;
        String okText = LocaleController.getString("OK", R.string.OK);
        // The OK action is delegated to OptionSelectListener, which receives the field and the
        // caller's consumer. Nothing in this method reads the typed text.
        OptionSelectListener okListener = new OptionSelectListener(editText, 13, consumer);
        builder.positiveButtonText = okText;
        builder.positiveButtonListener = okListener;
        builder.negativeButtonText = LocaleController.getString("Cancel", R.string.Cancel);
        builder.negativeButtonListener = null;
        // show() comes last, so the dialog opens with its title, custom view and both buttons
        // already set.
        builder.show();
    }

    @Override
    public final ArrayList getThemeDescriptions() {
        ArrayList list = new ArrayList();
        list.add(new ThemeDescription(this.fragmentView, 1, null, null, null, null, "app_background"));
        list.add(new ThemeDescription((View) this.actionBar, 1, (Class[]) null, (Paint) null, (Drawable[]) null, (Task2) null, "app_background"));
        list.add(new ThemeDescription((View) this.actionBar, 64, (Class[]) null, (Paint) null, (Drawable[]) null, (Task2) null, "app_onSurface"));
        list.add(new ThemeDescription((View) this.actionBar, 128, (Class[]) null, (Paint) null, (Drawable[]) null, (Task2) null, "app_onSurface"));
        list.add(new ThemeDescription((View) this.actionBar, 256, (Class[]) null, (Paint) null, (Drawable[]) null, (Task2) null, "actionBarDefaultSelector"));
        // String arrays name members of the listed item classes. A rename in ActionBar,
        // TextItem or ToggleItem has to be repeated here.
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
        // switchView appears twice so it gets both the normal and the checked track color keys.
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
        // Shadows are turned off and an overlay is enabled, using app_surface2, the same key as
        // the overlayPaint entry in getThemeDescriptions.
        bar.castShadows = false;
        bar.setTitlePadding(0);
        this.actionBar.setOverlayEnabled(true, false);
        this.actionBar.setOverlayColor(getThemedColor("app_surface2"));
        ActionBar titleBar = this.actionBar;
        titleBar.animationDuration = 150;
        titleBar.animated = true;
        titleBar.setTitle(LocaleController.getString("DebugMenuConfigureCalls", R.string.DebugMenuConfigureCalls));
        // Only on tablets does the action bar stop occupying the status bar area; on phones the
        // setting is left as it was.
        if (AndroidUtilities.isTablet()) {
            this.actionBar.setOccupyStatusBar(false);
        }
        ActionBar menuBar = this.actionBar;
        menuBar.allowOverlayTitle = false;
        // Menu item clicks are handled by a ClickHandler that is given this fragment.
        menuBar.itemClickListener = new ClickHandler(27, this);
        ContainerView frameLayout = new ContainerView(context);
        this.fragmentView = frameLayout;
        frameLayout.setBackgroundColor(getThemedColor("app_background"));
        ((ContainerView) this.fragmentView).addView(this.actionBar);
        // The adapter receives this fragment, which gives it access to the public row ids set in
        // onFragmentCreate.
        SettingsAdapter settingsAdapter = new SettingsAdapter(this, context, 4);
        this.listAdapter = settingsAdapter;
        DataSession recyclerListView = new DataSession(context, null);
        this.listView = recyclerListView;
        recyclerListView.setVerticalScrollBarEnabled(false);
        // The layout manager is set before the adapter, so the list can lay out rows as soon as it
        // has data.
        this.listView.setLayoutManager(new LinearManager(1, false));
        this.listView.setAdapter(this.listAdapter);
        ((ContainerView) this.fragmentView).addView(this.listView, LayoutHelper.createFullFrame(-1.0f));
        // Row clicks go to an IntRunnable that is constructed with this fragment.
        this.listView.onItemClickListener = new IntRunnable(23, this);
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
        this.rowIdSixth = 6;
        this.rowIdSeventh = 7;
        this.rowIdEighth = 8;
        this.rowIdNinth = 9;
        this.rowIdTenth = 10;
        this.rowIdEleventh = 11;
        this.rowIdTwelfth = 12;
        this.rowIdThirteenth = 13;
        this.rowIdFifteenth = 15;
        this.rowIdFourteenth = 14;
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
