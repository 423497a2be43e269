/*
 * Builds a debug settings screen as one RecyclerView list whose rows are numbered in
 * onFragmentCreate and then read by the adapter and the click listener. When opened for
 * onboarding, it first shows a group of radio rows that switch the backend of connection instance
 * 0 between three preset address/port pairs or a user-entered one. The current choice lives in
 * currentServerIp and currentServerPort, and the radio states are recomputed from them on each
 * rebind. The remaining rows copy report metadata, open other debug screens (two of them behind a
 * warning or password dialog), toggle a debug overlay, or crash the app.
 */
package com.mimezo.ui.Debug;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.messenger.AppConstants;
import com.mimezo.tasks2.AppContext;
import com.mimezo.messenger.LocaleController;
import com.mimezo.messenger.R;
import com.mimezo.messenger.SharedConfig;
import com.mimezo.tasks2.UserConfig;
import com.mimezo.tgnet.ConnectionsManager;
import com.mimezo.ui.ActionBar.ActionBar;
import com.mimezo.ui.ActionBar.AlertDialog;
import com.mimezo.ui.ActionBar.BackDrawable;
import com.mimezo.clicks.BaseFragment;
import com.mimezo.clicks.Theme;
import com.mimezo.ui.ActionBar.ThemeDescription;
import com.mimezo.ui.Cells.SettingsDividerCell;
import com.mimezo.ui.Cells.SettingsHeaderCell;
import com.mimezo.ui.Cells.SettingsSwitchCell;
import com.mimezo.ui.Cells.SettingsTextDetailCell;
import com.mimezo.ui.Cells.TextRadioCell;
import com.mimezo.ui.Components.ActionBarExpandableScrollLayout;
import com.mimezo.ui.Components.BulletinFactory;
import com.mimezo.ui.Components.EditTextBoldCursor;
import com.mimezo.ui.Components.LayoutHelper;
import com.mimezo.ui.Components.OutlineTextContainerView;
import com.mimezo.ui.Components.RecyclerListView;
import com.mimezo.ui.DebugMenuView;

import java.util.ArrayList;

public class DebugActivity extends BaseFragment {

    /**
     * Number of list rows, computed in onFragmentCreate and returned by getItemCount; every row
     * index below must be smaller than it.
     */
    private int rowCount;
    /**
     * Each row index stays -1 when its row is not shown. Adapter positions are never negative, so
     * comparisons against an absent row never match.
     */
    private int serverSectionRow = -1;
    private int productionServerRow = -1;
    private int stageServerRow = -1;
    private int preStageServerRow = -1;
    private int customServerRow = -1;
    private int serverSectionEndRow = -1;
    private int debuggingSectionRow = -1;
    private int copyReportDetailsRow = -1;
    private int fastActionsRow = -1;
    private int featureFlagsRow = -1;
    private int debugOverlayButtonRow = -1;
    private int crashAppRow = -1;
    private int debuggingSectionEndRow = -1;
    private int configurationSectionRow = -1;
    private int configureLogsRow = -1;
    private int configureCallsRow = -1;

    private RecyclerListView listView;
    private ListAdapter listAdapter;
    private Context context;
    /**
     * Selects the row layout: true adds the server group and leaves out the fast actions row.
     */
    private final boolean onBoarding;
    /**
     * Address and port of the selected backend. They are only filled from ConnectionsManager when
     * onBoarding is true, and after that only when the user picks a server row or confirms the
     * custom dialog.
     */
    private String currentServerIp;
    private int currentServerPort;

    /**
     * Reads the server only in onboarding mode, since the server rows that need it are only shown
     * then.
     */
    public DebugActivity(boolean onBoarding) {
        this.onBoarding = onBoarding;
        if (onBoarding) {
            // Always reads connection instance 0, the same instance that the click handlers and
            // the custom dialog update.
            currentServerIp = ConnectionsManager.getInstance(0).getCurrentServer();
            currentServerPort = ConnectionsManager.getInstance(0).getCurrentPort();
        }
    }

    /**
     * Gives each visible row a consecutive index and sets rowCount to the total. It must run
     * before the adapter is attached in createView, because the adapter reads these fields for
     * every position.
     */
    @Override
    public boolean onFragmentCreate() {
        super.onFragmentCreate();
        rowCount = 0;
        // Server selection rows are only shown during onboarding
        if (onBoarding) {
            serverSectionRow = rowCount;
            productionServerRow = rowCount + 1;
            stageServerRow = rowCount + 2;
            preStageServerRow = rowCount + 3;
            customServerRow = rowCount + 4;
            // The compound assignment sets serverSectionEndRow to 5, and the next increment makes
            // 6 the index of the debugging header. Traced through: onboarding gives rows 0 to 14
            // and rowCount 15, while the other mode gives rows 0 to 9 and rowCount 10.
            serverSectionEndRow = rowCount += 5;
            rowCount++;
        }
        debuggingSectionRow = rowCount;
        // Pre-increment assigns the next index first. Each row below takes the slot right after
        // the previous one.
        copyReportDetailsRow = ++rowCount;
        if (!onBoarding) {
            fastActionsRow = ++rowCount;
        }
        featureFlagsRow = ++rowCount;
        debugOverlayButtonRow = ++rowCount;
        crashAppRow = ++rowCount;
        debuggingSectionEndRow = ++rowCount;
        configurationSectionRow = ++rowCount;
        configureLogsRow = ++rowCount;
        configureCallsRow = ++rowCount;
        // After the last row index this turns rowCount into a count, for example index 9 becomes
        // count 10.
        ++rowCount;
        return true;
    }

    /**
     * Sets up the action bar and the list, and holds all click dispatch in one listener keyed on
     * the row indexes from onFragmentCreate.
     */
    @Override
    public View createView(Context context) {
        this.context = context;

        BackDrawable backButton = new BackDrawable(false);
        actionBar.setBackButtonDrawable(backButton);
        backButton.setColor(getThemedColor("app_onSurface"));
        actionBar.setBackgroundColor(getThemedColor("app_surface"));
        actionBar.setTitleColor(getThemedColor("app_onSurface"));
        // The action bar is not placed in the default container. It is added to rootLayout by hand
        // below, as the first child ahead of the list.
        actionBar.setAddToContainer(false);
        actionBar.setOverlayAlpha(0);
        actionBar.setOverlayShown(true, false);
        actionBar.setOverlayColor(getThemedColor("app_surface2"));
        actionBar.setOverlayAnimationDuration(150);
        actionBar.setAllowOverlayTitle(true);

        actionBar.setTitle(LocaleController.getString("DebugMenu", R.string.DebugMenu));

        if (AndroidUtilities.isTablet()) {
            actionBar.setOccupyStatusBar(false);
        }
        actionBar.setCastShadows(false);
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                // Only id -1 is handled, which is the back button set above. It closes this
                // fragment.
                if (id == -1) {
                    finishFragment();
                }
            }
        });

        ActionBarExpandableScrollLayout rootLayout = new ActionBarExpandableScrollLayout(context);
        fragmentView = rootLayout;
        rootLayout.setBackgroundColor(getThemedColor("app_background"));
        rootLayout.addView(actionBar);


        listAdapter = new ListAdapter(context);
        listView = new RecyclerListView(context);
        listView.setVerticalScrollBarEnabled(false);
        // Uses the layout manager variant provided by the root layout class, which is the one
        // paired with ActionBarExpandableScrollLayout.
        listView.setLayoutManager(new ActionBarExpandableScrollLayout.LinearLayoutManagerFixed(context, LinearLayoutManager.VERTICAL, false));
        listView.setAdapter(listAdapter);
        rootLayout.addView(listView, LayoutHelper.createRecycler(-1, -1f));

        // Each branch compares position with a row index. Absent rows are -1 and never match, so
        // for example a tap can reach fastActionsRow only outside onboarding.
        listView.setOnItemClickListener((view, position, x, y) -> {
            if (position == productionServerRow) {
                // Tapping the already selected preset does nothing, which avoids resetting the
                // backend to the address it already uses.
                if (isProduction()) {
                    return;
                }
                // The backend is switched first and the local fields after. The fields drive
                // isProduction and the other checks when the adapter rebinds.
                ConnectionsManager.getInstance(0).updateBackend("203.0.113.10", AppConstants.Server.PROD_PORT);
                currentServerIp = "203.0.113.10";
                currentServerPort = AppConstants.Server.PROD_PORT;
                // The tapped cell is checked right away, and notifyDataSetChanged then rebinds
                // every row so the other radios uncheck from the updated fields.
                if (view instanceof TextRadioCell) {
                    ((TextRadioCell) view).setChecked(true);
                }
                listAdapter.notifyDataSetChanged();
            } else if (position == stageServerRow) {
                if (isStage()) {
                    return;
                }
                ConnectionsManager.getInstance(0).updateBackend("203.0.113.20", 9009);
                currentServerIp = "203.0.113.20";
                currentServerPort = 9009;
                if (view instanceof TextRadioCell) {
                    ((TextRadioCell) view).setChecked(true);
                }
                listAdapter.notifyDataSetChanged();
            } else if (position == preStageServerRow) {
                if (isPreStage()) {
                    return;
                }
                ConnectionsManager.getInstance(0).updateBackend("203.0.113.20", 19009);
                currentServerIp = "203.0.113.20";
                currentServerPort = 19009;
                if (view instanceof TextRadioCell) {
                    ((TextRadioCell) view).setChecked(true);
                }
                listAdapter.notifyDataSetChanged();
            } else if (position == customServerRow) {
                // No fields change here; the dialog updates them only when its OK button accepts
                // the input.
                customServerDialog();
            } else if (position == copyReportDetailsRow) {
                // Copies the output of getUsefulMetadata(true) to the clipboard as plain text.
                ClipboardManager clipboard = (ClipboardManager) AppContext.applicationContext.getSystemService(Context.CLIPBOARD_SERVICE);
                String metadata = AndroidUtilities.getUsefulMetadata(true);
                // If either the clipboard service or the metadata is null, nothing is copied and
                // no confirmation bulletin is shown.
                if (clipboard != null && metadata != null) {
                    ClipData clip = ClipData.newPlainText("label", metadata);
                    clipboard.setPrimaryClip(clip);

                    BulletinFactory
                            .of(this)
                            .createCopyBulletin(LocaleController.getString("DebugMenuReportDetailCopied", R.string.DebugMenuReportDetailCopied))
                            .show();
                }
            } else if (position == fastActionsRow) {
                presentFragment(new DebugFastActionsActivity());
            } else if (position == featureFlagsRow) {
                // The first access goes through the password dialog. Once SharedConfig records the
                // unblock, later taps open the flags screen directly.
                if (!SharedConfig.debugFeatureFlagsUnblocked) {
                    checkFeatureFlagsAccess();
                } else {
                    presentFragment(new DebugFeatureFlagsActivity());
                }
            } else if (position == debugOverlayButtonRow) {
                // After toggling, the switch is set to the value read back from
                // SharedConfig.showDebugButton, with animation, so the cell shows whatever state
                // the toggle left behind.
                DebugMenuView.toggle(getParentActivity());
                if (view instanceof SettingsSwitchCell) {
                    ((SettingsSwitchCell) view).setChecked(SharedConfig.showDebugButton, true);
                }
            } else if (position == crashAppRow) {
                // Nothing in this listener catches the exception, so tapping this row crashes the
                // app.
                throw new RuntimeException("This is a crash, Bye Bye Lanlerex!!!");
            } else if (position == configureLogsRow) {
                // The warning dialog appears only until the user proceeds once; after that the
                // flag in SharedConfig lets later taps skip it.
                if (!SharedConfig.debugConfigureLogsUnblocked) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getParentActivity(), getResourceProvider());
                    builder.setTitle(LocaleController.getString("Warning", R.string.Warning));
                    builder.setMessage(LocaleController.getString("DebugMenuConfigureLogsEnterWarning", R.string.DebugMenuConfigureLogsEnterWarning));
                    builder.setPositiveButton(LocaleController.getString("Proceed", R.string.Proceed),
                            (dialogInterface, i) -> {
                                // The unblock is stored before the screen opens. Backing out of
                                // the logs screen does not bring the warning back.
                                SharedConfig.setDebugConfigureLogsUnblocked(true);
                                presentFragment(new DebugConfigureLogsActivity());
                            });
                    builder.setNegativeButton(LocaleController.getString("Cancel", R.string.Cancel), null);
                    showDialog(builder.create());
                } else {
                    presentFragment(new DebugConfigureLogsActivity());
                }
            } else if (position == configureCallsRow) {
                presentFragment(new DebugConfigureCallsActivity());
            }
        });

        return fragmentView;
    }

    /**
     * Shows a dialog with server and port fields. Only a non-empty address plus a port that parses
     * as an int changes the backend; any other input returns without effect.
     */
    private void customServerDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getParentActivity());
        builder.setTitle("Custom Server");

        OutlineTextContainerView ipNameViewHost = new OutlineTextContainerView(context);
        ipNameViewHost.setText("Server");
        EditTextBoldCursor ipEdittext = new EditTextBoldCursor(context);
        // Plain text with suggestions turned off, so an address is not autocorrected.
        ipEdittext.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        ipEdittext.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        ipEdittext.setTextColor(getThemedColor("app_onBackground"));
        ipEdittext.setBackground(null);
        ipEdittext.setMaxLines(1);
        ipEdittext.setLines(1);
        // Text is aligned to the reading direction of the current locale.
        ipEdittext.setGravity(LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT);
        ipEdittext.setSingleLine(true);
        ipEdittext.setImeOptions(EditorInfo.IME_ACTION_DONE);
        ipEdittext.setTypeface(Typeface.DEFAULT);
        ipEdittext.setHintTextColor(AndroidUtilities.withOpacity(getThemedColor("app_onBackground"), .38f));
        ipEdittext.setCursorColor(getThemedColor("app_onBackground"));
        ipEdittext.setCursorSize(AndroidUtilities.dp(18));
        ipEdittext.setCursorWidth(1.5f);
        int padding = AndroidUtilities.dp(16);
        ipEdittext.setPadding(padding, padding, padding, padding);
        // Focus changes animate the outline container to its selected state (1) and back (0).
        ipEdittext.setOnFocusChangeListener((v, hasFocus) -> {
            ipNameViewHost.animateSelection(hasFocus ? 1f : 0f);
        });
        ipNameViewHost.addView(ipEdittext, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        OutlineTextContainerView portViewHost = new OutlineTextContainerView(context);
        portViewHost.setText("Port");
        EditTextBoldCursor portEdittext = new EditTextBoldCursor(context);
        // Numeric keyboard for the port. The value is still parsed and checked in the OK handler.
        portEdittext.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        portEdittext.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        portEdittext.setTextColor(getThemedColor("app_onBackground"));
        portEdittext.setBackground(null);
        portEdittext.setMaxLines(1);
        portEdittext.setLines(1);
        portEdittext.setGravity(LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT);
        portEdittext.setSingleLine(true);
        portEdittext.setImeOptions(EditorInfo.IME_ACTION_DONE);
        portEdittext.setTypeface(Typeface.DEFAULT);
        portEdittext.setHintTextColor(AndroidUtilities.withOpacity(getThemedColor("app_onBackground"), .38f));
        portEdittext.setCursorColor(getThemedColor("app_onBackground"));
        portEdittext.setCursorSize(AndroidUtilities.dp(18));
        portEdittext.setCursorWidth(1.5f);
        portEdittext.setPadding(padding, padding, padding, padding);
        portEdittext.setOnFocusChangeListener((v, hasFocus) -> {
            portViewHost.animateSelection(hasFocus ? 1f : 0f);
        });
        portViewHost.addView(portEdittext, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        LinearLayout rootLayout = new LinearLayout(context);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.addView(ipNameViewHost, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        // The port field sits 16 below the server field; the other margins are zero.
        rootLayout.addView(portViewHost, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 1, 0, 16, 0, 0));
        builder.setView(rootLayout);
        // Reads both fields when OK is pressed. The checks below end the handler early, so empty
        // or unparseable input leaves the backend and the list as they were.
        builder.setPositiveButton(LocaleController.getString("OK", R.string.OK), (dialog, which) -> {
            String ip = ipEdittext.getText().toString();
            String portStr = portEdittext.getText().toString();
            // TextUtils.isEmpty covers both null and zero-length text.
            if (TextUtils.isEmpty(ip) || TextUtils.isEmpty(portStr)) {
                return;
            }
            int port;
            try {
                // Text such as "90a" or a number beyond int range throws, and the catch returns
                // with nothing changed.
                port = Integer.parseInt(portStr);
            } catch (NumberFormatException e) {
                return;
            }
            currentServerIp = ip;
            currentServerPort = port;
            ConnectionsManager.getInstance(0).updateBackend(currentServerIp, currentServerPort);
            listAdapter.notifyDataSetChanged();
        });
        builder.setNegativeButton(LocaleController.getString("Cancel", R.string.Cancel), null);

        // The result of create() is not kept; show() on the builder is what puts the dialog on
        // screen.
        builder.create();
        builder.show();
    }

    /**
     * Asks for a password before the feature flags screen opens. A match stores the unblock in
     * SharedConfig so this dialog is skipped from then on.
     */
    private void checkFeatureFlagsAccess() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getParentActivity());
        builder.setTitle(LocaleController.getString("DebugMenuFeatureFlagAccess", R.string.DebugMenuFeatureFlagAccess));

        OutlineTextContainerView outline = new OutlineTextContainerView(context);
        outline.setText(LocaleController.getString(R.string.EnterPassword));
        EditTextBoldCursor editText = new EditTextBoldCursor(context);
        // Password input type plus the transformation method below hides the typed characters.
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        editText.setTextColor(getThemedColor("app_onBackground"));
        editText.setBackground(null);
        editText.setMaxLines(1);
        editText.setLines(1);
        editText.setGravity(LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT);
        editText.setSingleLine(true);
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        editText.setTypeface(Typeface.DEFAULT);
        editText.setHintTextColor(AndroidUtilities.withOpacity(getThemedColor("app_onBackground"), .38f));
        editText.setCursorColor(getThemedColor("app_onBackground"));
        editText.setCursorSize(AndroidUtilities.dp(18));
        editText.setCursorWidth(1.5f);
        int padding = AndroidUtilities.dp(16);
        editText.setPadding(padding, padding, padding, padding);
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            outline.animateSelection(hasFocus ? 1f : 0f);
        });
        LinearLayout rootLayout = new LinearLayout(context);
        rootLayout.setOrientation(LinearLayout.HORIZONTAL);
        rootLayout.setGravity(Gravity.CENTER_VERTICAL);
        rootLayout.addView(editText, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1f));
        outline.addView(rootLayout, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        // The outline view is set as the dialog content together with two extra spacing values,
        // dp(22) and 48.
        builder.setView(outline, AndroidUtilities.dp(22), 48);
        builder.setPositiveButton(LocaleController.getString("OK", R.string.OK), (dialog, which) -> {
            // Empty input returns without a message; only non-empty input is compared.
            String pass = editText.getText().toString();
            if (TextUtils.isEmpty(pass)) {
                return;
            }
            // The access password is the current user's id
            if (pass.equals(String.valueOf(UserConfig.getInstance(currentAccount).clientUserId))) {
                // Stored first, so the featureFlagsRow branch opens the screen directly on later
                // taps.
                SharedConfig.setDebugFeatureFlagsUnblocked(true);
                presentFragment(new DebugFeatureFlagsActivity());
            } else {
                // A wrong entry shows a bulletin with the wrong-password text and opens nothing.
                BulletinFactory.of(this).createCopyBulletin(LocaleController.getString("CheckPasswordWrong", R.string.CheckPasswordWrong)).show();
            }
        });
        builder.setNegativeButton(LocaleController.getString("Cancel", R.string.Cancel), null);
        builder.create();
        builder.show();
    }


    /**
     * Rebinds all rows on return, so values read from SharedConfig, such as the debug button
     * switch, are current again. The null check covers a resume before createView has built the
     * adapter.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Matches only when both the address and the production port match. The same address on
     * another port counts as custom.
     */
    private boolean isProduction() {
        return TextUtils.equals(currentServerIp, "203.0.113.10")
                && currentServerPort == AppConstants.Server.PROD_PORT;
    }

    private boolean isStage() {
        return TextUtils.equals(currentServerIp, "203.0.113.20")
                && currentServerPort == 9009;
    }

    private boolean isPreStage() {
        return TextUtils.equals(currentServerIp, "203.0.113.20")
                && currentServerPort == 19009;
    }

    /**
     * True when the stored pair matches none of the three presets, and also when currentServerIp
     * is still null outside onboarding.
     */
    private boolean isCustom() {
        return !isProduction() && !isStage() && !isPreStage();
    }

    /**
     * Lists the theme color key for each themed part of this screen: the root view, the action
     * bar, and each cell class the adapter creates. String entries name fields inside those
     * classes and must stay in step with them.
     */
    @Override
    public ArrayList getThemeDescriptions() {
        ArrayList<ThemeDescription> arrayList = new ArrayList<>();

        arrayList.add(new ThemeDescription(fragmentView, ThemeDescription.FLAG_BACKGROUND, null, null, null, null, "app_background"));

        arrayList.add(new ThemeDescription(actionBar, ThemeDescription.FLAG_BACKGROUND, null, null, null, null, "app_background"));
        arrayList.add(new ThemeDescription(actionBar, ThemeDescription.FLAG_AB_ITEMSCOLOR, null, null, null, null, "app_onSurface"));
        arrayList.add(new ThemeDescription(actionBar, ThemeDescription.FLAG_AB_TITLECOLOR, null, null, null, null, "app_onSurface"));
        arrayList.add(new ThemeDescription(actionBar, ThemeDescription.FLAG_AB_SELECTORCOLOR, null, null, null, null, "actionBarDefaultSelector"));
        // Themes the action bar field named overlayPaint with the same key passed to
        // setOverlayColor in createView.
        arrayList.add(new ThemeDescription(actionBar, 0, new Class[]{ActionBar.class}, new String[]{"overlayPaint"}, null, null, null, "app_surface2"));
        arrayList.add(new ThemeDescription(listView, ThemeDescription.FLAG_LISTGLOWCOLOR, null, null, null, null, "app_background"));
        arrayList.add(new ThemeDescription(listView, ThemeDescription.FLAG_SELECTOR, null, null, null, null, "listSelectorSDK21"));
        arrayList.add(new ThemeDescription(listView, 0, new Class[]{SettingsDividerCell.class}, null, new Paint[]{Theme.dividerSettingsPaint}, null, 0.2f, null, "app_outline"));
        arrayList.add(new ThemeDescription(listView, ThemeDescription.FLAG_CELLBACKGROUNDCOLOR, new Class[]{SettingsHeaderCell.class}, null, null, null, "app_background"));
        arrayList.add(new ThemeDescription(listView, 0, new Class[]{SettingsHeaderCell.class}, new String[]{"textView"}, null, null, null, "app_onBackground"));
        arrayList.add(new ThemeDescription(listView, ThemeDescription.FLAG_CELLBACKGROUNDCOLOR, new Class[]{SettingsTextDetailCell.class}, null, null, null, "app_background"));
        arrayList.add(new ThemeDescription(listView, ThemeDescription.FLAG_TEXTCOLOR, new Class[]{SettingsTextDetailCell.class}, new String[]{"textView"}, null, null, null, "app_onBackground"));
        arrayList.add(new ThemeDescription(listView, ThemeDescription.FLAG_TEXTCOLOR, new Class[]{SettingsTextDetailCell.class}, new String[]{"valueTextView"}, null, null, null, "app_outline"));
        arrayList.add(new ThemeDescription(listView, ThemeDescription.FLAG_IMAGECOLOR, new Class[]{SettingsTextDetailCell.class}, new String[]{"imageView"}, null, null, null, "app_onSurfaceVariant"));

        arrayList.add(new ThemeDescription(listView, 0, new Class[]{SettingsTextDetailCell.class}, null, new Paint[]{Theme.dividerSettingsLightPaint}, null, .1f, null, "app_outline"));

        arrayList.add(new ThemeDescription(listView, ThemeDescription.FLAG_CELLBACKGROUNDCOLOR, new Class[]{SettingsSwitchCell.class}, null, null, null, "app_background"));
        arrayList.add(new ThemeDescription(listView, ThemeDescription.FLAG_TEXTCOLOR, new Class[]{SettingsSwitchCell.class}, new String[]{"textView"}, null, null, null, "app_onBackground"));
        arrayList.add(new ThemeDescription(listView, ThemeDescription.FLAG_CHECKTAG, new Class[]{SettingsSwitchCell.class}, new String[]{"textView"}, null, null, null, "app_onBackground"));
        arrayList.add(new ThemeDescription(listView, ThemeDescription.FLAG_TEXTCOLOR, new Class[]{SettingsSwitchCell.class}, new String[]{"valueTextView"}, null, null, null, "app_outline"));

        arrayList.add(new ThemeDescription(listView, 0, new Class[]{SettingsSwitchCell.class}, null, new Paint[]{Theme.dividerSettingsLightPaint}, null, .1f, null, "app_outline"));

        // The switch3 field of the switch cell gets two entries, one for the track and one for the
        // checked track.
        arrayList.add(new ThemeDescription(listView, 0, new Class[]{SettingsSwitchCell.class}, new String[]{"switch3"}, null, null, null, "switchTrack"));
        arrayList.add(new ThemeDescription(listView, 0, new Class[]{SettingsSwitchCell.class}, new String[]{"switch3"}, null, null, null, "switchTrackChecked"));

        arrayList.add(new ThemeDescription(listView, ThemeDescription.FLAG_CELLBACKGROUNDCOLOR, new Class[]{TextRadioCell.class}, null, null, null, "app_background"));
        arrayList.add(new ThemeDescription(listView, ThemeDescription.FLAG_TEXTCOLOR, new Class[]{TextRadioCell.class}, new String[]{"textView"}, null, null, null, "app_onBackground"));
        arrayList.add(new ThemeDescription(listView, ThemeDescription.FLAG_TEXTCOLOR, new Class[]{TextRadioCell.class}, new String[]{"valueTextView"}, null, null, null, "app_outline"));
        arrayList.add(new ThemeDescription(listView, 0, new Class[]{TextRadioCell.class}, null, new Paint[]{Theme.dividerSettingsLightPaint}, null, .1f, null, "app_outline"));
        arrayList.add(new ThemeDescription(listView, ThemeDescription.FLAG_CHECKBOX, new Class[]{TextRadioCell.class}, new String[]{"radioButton"}, null, null, null, "app_onSurface"));
        arrayList.add(new ThemeDescription(listView, ThemeDescription.FLAG_CHECKBOXCHECK, new Class[]{TextRadioCell.class}, new String[]{"radioButton"}, null, null, null, "app_primary"));

        return arrayList;
    }


    /**
     * Maps each row index from onFragmentCreate to a cell type and its content. The row fields of
     * the outer fragment are read on every call, so any change to them needs a
     * notifyDataSetChanged.
     */
    private class ListAdapter extends RecyclerListView.SelectionAdapter {

        private final Context mContext;

        public ListAdapter(Context context) {
            mContext = context;
        }

        /**
         * Selection is decided by the holder's current adapter position, through the same row list
         * as isRowEnabled.
         */
        @Override
        public boolean isEnabled(RecyclerView.ViewHolder holder) {
            return isRowEnabled(holder.getAdapterPosition());
        }

        @Override
        public int getItemCount() {
            return rowCount;
        }

        /**
         * View types 0 to 4 map to header, text detail, switch, divider and radio cells. Any other
         * type, such as the fallback 9 from getItemViewType, gets a blank View.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            switch (viewType) {
                case 0:
                    view = new SettingsHeaderCell(mContext);
                    break;
                case 1:
                    view = new SettingsTextDetailCell(mContext);
                    break;
                case 2:
                    view = new SettingsSwitchCell(mContext);
                    break;
                case 3:
                    view = new SettingsDividerCell(mContext);
                    break;
                case 4:
                    view = new TextRadioCell(mContext);
                    break;
                default:
                    view = new View(mContext);
                    break;
            }
            // Every cell fills the list width and takes its own height.
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new RecyclerListView.Holder(view);
        }

        /**
         * Binds by view type and then by row. Type 3 dividers and the blank fallback have no case
         * and keep their construction state.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            switch (holder.getItemViewType()) {

                case 0:
                    SettingsHeaderCell headerCell = (SettingsHeaderCell) holder.itemView;
                    if (position == debuggingSectionRow) {
                        headerCell.setText(LocaleController.getString("DebugMenuSectionDebugging", R.string.DebugMenuSectionDebugging));
                    } else if (position == configurationSectionRow) {
                        headerCell.setText(LocaleController.getString("DebugMenuSectionConfiguration", R.string.DebugMenuSectionConfiguration));
                    } else if (position == serverSectionRow) {
                        headerCell.setText(LocaleController.getString("UseProxyAddress", R.string.UseProxyAddress));
                    }
                    break;
                case 1:
                    SettingsTextDetailCell textCell = (SettingsTextDetailCell) holder.itemView;
                    if (position == copyReportDetailsRow) {
                        // The last argument is true for every text row except the last one in each
                        // section: crash for debugging and configure calls for configuration.
                        textCell.setTextAndIcon(LocaleController.getString("DebugMenuCopyReportDetails", R.string.DebugMenuCopyReportDetails), R.drawable.ic_support_default_24, true);
                    } else if (position == fastActionsRow) {
                        textCell.setTextAndIcon(LocaleController.getString("DebugMenuFastActions", R.string.DebugMenuFastActions), R.drawable.lanlerex_innovation,  true);
                    } else if (position == featureFlagsRow) {
                        textCell.setTextAndIcon(LocaleController.getString("DebugMenuFeatureFlags", R.string.DebugMenuFeatureFlags), R.drawable.lanlerex_flag,  true);
                    } else if (position == crashAppRow) {
                        textCell.setTextAndIcon(LocaleController.getString("DebugMenuCrashApp", R.string.DebugMenuCrashApp), R.drawable.lanlerex_ghost,  false);
                    } else if (position == configureLogsRow) {
                        textCell.setTextAndIcon(LocaleController.getString("DebugMenuConfigureLogs", R.string.DebugMenuConfigureLogs), R.drawable.lanlerex_setting,  true);
                    } else if (position == configureCallsRow) {
                        textCell.setTextAndIcon(LocaleController.getString("DebugMenuConfigureCalls", R.string.DebugMenuConfigureCalls), R.drawable.lanlerex_setting,  false);
                    }
                    break;

                case 2:
                    SettingsSwitchCell switchCell = (SettingsSwitchCell) holder.itemView;
                    if (position == debugOverlayButtonRow) {
                        switchCell.setTextAndCheck(LocaleController.getString("DebugMenuShowDebugView", R.string.DebugMenuShowDebugView), SharedConfig.showDebugButton, true);
                        switchCell.setIcon(R.drawable.lanlerex_bug);
                    }
                    break;

                // Preset rows show a fixed address:port label and are checked by comparing it with
                // the stored pair. The custom row shows a value only while isCustom holds.
                case 4:
                    TextRadioCell radioCell = (TextRadioCell) holder.itemView;
                    if (position == productionServerRow) {
                        radioCell.setTextAndValueAndCheck("Production", "203.0.113.10:" + AppConstants.Server.PROD_PORT, isProduction(), false, true);
                    } else if (position == stageServerRow) {
                        radioCell.setTextAndValueAndCheck("Stage", "203.0.113.20:9009", isStage(), false, true);
                    } else if (position == preStageServerRow) {
                        radioCell.setTextAndValueAndCheck("Pre-stage", "203.0.113.20:19009", isPreStage(), false, true);
                    } else if (position == customServerRow) {
                        if (isCustom()) {
                            radioCell.setTextAndValueAndCheck("Custom", currentServerIp + ":" + currentServerPort, true, false, false);
                        } else {
                            // With a preset selected, the custom row shows just its title,
                            // unchecked.
                            radioCell.setTextAndCheck("Custom", false, false);
                        }
                    }
                    break;
            }
        }

        /**
         * Every row index set in onFragmentCreate falls into exactly one group here. Absent rows
         * are -1 and match no position.
         */
        @Override
        public int getItemViewType(int position) {
            if (position == debuggingSectionRow || position == configurationSectionRow || position == serverSectionRow) {
                return 0;
            } else if (position == copyReportDetailsRow || position == fastActionsRow || position == featureFlagsRow || position == crashAppRow || position == configureLogsRow || position == configureCallsRow) {
                return 1;
            } else if (position == debugOverlayButtonRow) {
                return 2;
            } else if (position == debuggingSectionEndRow || position == serverSectionEndRow) {
                return 3;
            } else if (position == productionServerRow || position == stageServerRow || position == preStageServerRow || position == customServerRow) {
                return 4;
            }
            // Reached only by a position that is not a known row; onCreateViewHolder turns it into
            // a blank View.
            return 9;
        }

        /**
         * Headers and dividers are left out, so only rows with a click branch in createView can be
         * selected.
         */
        public boolean isRowEnabled(int position) {
            return position == productionServerRow || position == stageServerRow || position == preStageServerRow || position == customServerRow || position == copyReportDetailsRow || position == fastActionsRow || position == featureFlagsRow || position == crashAppRow || position == configureLogsRow || position == configureCallsRow || position == debugOverlayButtonRow;

        }
    }
}
