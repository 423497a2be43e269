/*
 * Username editing screen that builds an input field with a fixed prefix, a remaining-character
 * counter, help text, a status line and a save button, then reacts to input through a small state
 * object. validateUsername turns raw text into a ValidUsername, InvalidUsername or UsernameCheck,
 * scheduling a delayed availability check when needed. applyState stores that result in the shared
 * state field and redraws the status line, the field's error tint and the save button from it. A
 * pending check held in state is cancelled when a different name is validated or when the screen
 * is destroyed.
 */
package com.mimezo.settings2;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import com.mimezo.bridge.WebPermissionAction;
import com.mimezo.placeholder2.HintTextView;
import com.mimezo.core.ParcelRuntimeException;
import com.mimezo.fragments.BaseFragment;
import com.mimezo.fragments.ViewFragment;
import com.mimezo.fragments.ViewProvider;
import com.mimezo.tl.helper.TaskRunner;
import com.mimezo.login.ActionClickListener;
import com.mimezo.messenger.R;
import com.mimezo.overlay.SwitchableAction;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.support.AppUtils;
import com.mimezo.support.DensityUtils;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.support.MessageFormatter;
import com.mimezo.support.ViewUtils;
import com.mimezo.schema.UserItem;
import com.mimezo.ui.ActionBar.ActionBar;
import com.mimezo.tasks.ChipView;
import com.mimezo.tasks.EditorActionDispatcher;
import com.mimezo.tasks.UsernameWatcher;
import com.mimezo.tasks.ViewTranslator;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.messenger.LocaleController;
import com.mimezo.regex.StringUtils;
import com.mimezo.content.AnimatedCounterView;
import com.mimezo.content.EditTextField;
import com.mimezo.widgets.StyledTextView;
import com.mimezo.content.TextStyle;

public final class PopupController extends ViewFragment {
    /**
     * Current validation result. It starts as a valid state holding the account's own name, and
     * within this class it is replaced by applyState. validateUsername reads it to find a pending
     * check to reuse or cancel.
     */
    public HasUsername state;

    /**
     * Seeds state with the current account's username, or with an empty string when there is no
     * user or no name, so the unchanged name starts out as valid.
     */
    public PopupController() {
        String username;
        UserItem user = getAccountConfig().getCurrentUser();
        if (user == null || (username = user.username) == null) {
            username = "";
        }
        state = new ValidUsername(username);
    }

    /**
     * Sets up the top bar with a back button, the Username title and a menu click handler;
     * createActionBar delegates here.
     */
    @Override
    public final ActionBar createDialog(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ActionBar dialog = super.createDialog(context);
        dialog.showBackButton();
        dialog.setTitle(getStringRes(R.string.Username));
        dialog.setActionBarMenuOnItemClick(new SwitchableAction(false, new WebPermissionAction(dialog, 7, this)));
        return dialog;
    }

    /**
     * Builds the whole view tree and returns it as a ProfileViews bundle, which applyState,
     * getPrimaryActionView and onTransitionAnimationEnd later read back through viewProvider.
     */
    @Override
    public final ViewProvider createViewProvider(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        PopupLayout layout = new PopupLayout(context, this);
        EditTextField editField = new EditTextField(context, getResourceProvider());
        editField.editText.setSingleLine(true);
        editField.setHintText(getStringRes(R.string.UsernamePlaceholder));
        // Typing reaches this controller through MaxLengthFilter, the editor-action dispatcher and
        // UsernameWatcher, each of which is given this controller.
        InputFilter[] filters = {new MaxLengthFilter(context, this)};
        EditText editText = editField.editText;
        editText.setFilters(filters);
        editText.setOnEditorActionListener(new EditorActionDispatcher(3, this));
        editText.addTextChangedListener(new UsernameWatcher(this, 3, editField));
        editText.setId(R.id.usernameEditField);
        StyledTextView prefix = new StyledTextView(context);
        prefix.setId(R.id.usernameEditPrefix);
        prefix.setTextStyle(TextStyle.Subtitle1);
        prefix.setText("chat.example/");
        // Text direction and gravity are forced to left-to-right and left, so the typed name lines
        // up after the prefix even in right-to-left locales.
        editText.setTextDirection(3);
        editText.setLayoutDirection(0);
        editText.setGravity(3);
        // The prefix is drawn over the field, so the input text starts after it
        int prefixWidth = (int) (float) Math.ceil(prefix.getPaint().measureText(prefix.getText().toString()));
        // The prefix copies all four of the field's paddings so both texts share the same insets;
        // rounding the measured width up with ceil keeps the typed text from overlapping the
        // prefix by a fraction of a pixel.
        prefix.setPadding(editText.getPaddingLeft(), editText.getPaddingTop(), editText.getPaddingRight(), editText.getPaddingBottom());
        editText.setPadding(editText.getPaddingLeft() + prefixWidth, editText.getPaddingTop(), editText.getPaddingRight(), editText.getPaddingBottom());
        editField.addView(prefix, LayoutUtils.createFrame(-2, -2, 48));
        AnimatedCounterView counterView = new AnimatedCounterView(context);
        counterView.animateWidth = true;
        counterView.refreshTextSize();
        // The counter shows how many of 32 characters remain. It starts full and is lowered below
        // when an existing name is prefilled.
        counterView.setValue(32, false);
        int outlineColor = getThemeColor("app_outline");
        counterView.textPaint.setColor(outlineColor);
        counterView.invalidate();
        // Value 2 is IMPORTANT_FOR_ACCESSIBILITY_NO, which hides the counter from accessibility
        // services.
        counterView.setImportantForAccessibility(2);
        HintTextView helpView = new HintTextView(context, this.themeProvider);
        helpView.setText(MessageFormatter.formatMarkup(BaseFragment.formatArgs(R.string.UsernameHelp, BaseFragment.getShortAppName()), null));
        StyledTextView checkView = new StyledTextView(context);
        checkView.setId(R.id.usernameCheckView);
        checkView.setTextColor(getThemeColor("app_error"));
        checkView.setTextSize(1, 14.0F);
        // The status line starts gone and only applyState shows it. It aligns right in
        // right-to-left locales and left otherwise.
        checkView.setGravity(LocaleController.isRTL ? 5 : 3);
        checkView.setVisibility(8);
        ChipView saveButton = new ChipView(context, this.themeProvider);
        saveButton.setIconDrawableRes(R.drawable.check);
        saveButton.setLabel(getStringRes(R.string.Save));
        saveButton.setId(R.id.fabSaveEditProfile);
        saveButton.setOnClickListener(new ActionClickListener(3, this));
        // Save starts disabled; applyState enables it only for a valid name that differs from the
        // current one.
        saveButton.setEnabled(false);
        ViewTranslator.attach(saveButton);
        // Bottom spacing is 6dp in landscape (width greater than height) and 16dp otherwise, and
        // the navigation bar height is added to it when placing the save button.
        int bottomInset = AppUtils.getDisplaySize().x > AppUtils.getDisplaySize().y ? DensityUtils.dpToPxInt(6) : DensityUtils.dpToPxInt(16);
        layout.addView(checkView, LayoutUtils.createFrame(-2, -2, 8388611, DensityUtils.dpToPxInt(32), 0, DensityUtils.dpToPxInt(32), 0));
        int editLeft = DensityUtils.dpToPxInt(16);
        int editRight = DensityUtils.dpToPxInt(16);
        layout.addView(editField, LayoutUtils.createFrame(-1, -2, 49, editLeft, DensityUtils.dpToPxInt(10), editRight, 0));
        int counterWidth = DensityUtils.dpToPxInt(20);
        int counterHeight = DensityUtils.dpToPxInt(20);
        int counterMarginStart = DensityUtils.dpToPxInt(34);
        int counterMarginEnd = DensityUtils.dpToPxInt(34);
        int counterOffset = DensityUtils.dpToPxInt(22);
        layout.addView(counterView, LayoutUtils.createFrame(counterWidth, counterHeight, 8388661, counterMarginStart, DensityUtils.dpToPxInt(10) + counterOffset, counterMarginEnd, 0));
        layout.addView(helpView, LayoutUtils.createFrame(-1, -2, 48, DensityUtils.dpToPxInt(16), 0, DensityUtils.dpToPxInt(16), 0));
        layout.addView(saveButton, LayoutUtils.createFrame(-2, DensityUtils.dpToPxInt(56), 8388693, DensityUtils.dpToPxInt(16), 0, DensityUtils.dpToPxInt(16), bottomInset + AndroidUtilities.navigationBarHeight));
        // The repository's user record is preferred, falling back to the account config's current
        // user when the repository returns none.
        UserItem user = getUserRepository().getUser(getAccountConfig().getCurrentUserId());
        if (user == null) {
            user = getAccountConfig().getCurrentUser();
        }
        String username = user != null ? user.username : null;
        // An existing name is prefilled with the cursor at its end, and the counter drops by the
        // name's code-point count, so a name like alice leaves 27 of 32.
        if (!(username == null || username.length() == 0)) {
            editText.setText(Editable.Factory.getInstance().newEditable(username));
            editText.setSelection(editText.length());
            counterView.setValue(32 - Character.codePointCount(username, 0, username.length()), false);
        }
        return new ProfileViews(layout, editField, prefix, helpView, counterView, checkView, saveButton);
    }

    public final HasUsername validateUsername(String username) {
        int index = 0;
        if (StringUtils.startsWith(username, "@", false)) {
            username = username.substring(1);
            Intrinsics.checkNotNullExpressionValue(username, "substring(...)");
        }
        // If a check for this exact name is already pending, it is returned unchanged so no second
        // request starts. Otherwise its delayed runnable and any request it sent are cancelled,
        // even when the new text turns out invalid.
        HasUsername current = state;
        if (current instanceof UsernameCheck) {
            UsernameCheck check = (UsernameCheck) current;
            if (check.username.equals(username)) {
                return current;
            }
            AppUtils.cancelCallbacks(check.checkingRunnable);
            if (check.checkReqId != 0) {
                getConnectionManager().cancelRequest(check.checkReqId, true);
            }
        }
        // Empty input counts as valid; applyState never shows a message for an empty name.
        if (username.length() == 0) {
            return new ValidUsername(username);
        }
        // 48 and 57 are the character codes of '0' and '9', so 9user is rejected as
        // NumberAtBeginning.
        if (Intrinsics.compare(username.charAt(0), 48) >= 0 && Intrinsics.compare(username.charAt(0), 57) <= 0) {
            return new InvalidUsername(username, UsernameStatus.NumberAtBeginning);
        }
        boolean k = StringUtils.startsWith(username, "_", false);
        UsernameStatus status = UsernameStatus.Other;
        if (k || StringUtils.endsWith(username, "_")) {
            return new InvalidUsername(username, status);
        }
        // The length test comes after the underscore test, so _ab reports Other rather than
        // TooShort.
        if (username.length() < 5) {
            return new InvalidUsername(username, UsernameStatus.TooShort);
        }
        int length = username.length();
        for (; index < length; index++) {
            char ch = username.charAt(index);
            // A character passes only if it is a digit, an ASCII letter or an underscore; anything
            // else, including non-Latin letters, returns Invalid with status Other.
            if (((Intrinsics.compare(ch, 48) >= 0 && Intrinsics.compare(ch, 57) <= 0) || ((Intrinsics.compare(ch, 97) >= 0 && Intrinsics.compare(ch, 122) <= 0) || (Intrinsics.compare(ch, 65) >= 0 && Intrinsics.compare(ch, 90) <= 0))) ? false : ch != '_') {
                return new InvalidUsername(username, status);
            }
        }
        UserItem user = getAccountConfig().getCurrentUser();
        String ownName = user != null ? user.username : null;
        if (ownName == null) {
            ownName = "";
        }
        // Re-entering the account's own name is valid without any network check.
        if (Intrinsics.areEqual(username, ownName)) {
            return new ValidUsername(username);
        }
        // The availability check runs after a short delay so typing does not fire a request per key
        TaskRunner checkTask = new TaskRunner(this, 7, username);
        // The returned UsernameCheck holds the scheduled task, so a later call or
        // onFragmentDestroy can cancel it.
        AppUtils.runOnUiThread(checkTask, 300L);
        return new UsernameCheck(username, checkTask);
    }

    /**
     * Stores the new state and, once views exist, redraws from it; before createViewProvider has
     * run, only the field is updated.
     */
    public final void applyState(HasUsername newState) {
        state = newState;
        ProfileViews views = (ProfileViews) this.viewProvider;
        if (views == null) {
            return;
        }
        StyledTextView errorView = views.errorTextView;
        boolean valid = newState instanceof ValidUsername;
        boolean enabled = true;
        String fallback = null;
        String message;
        int errorFlag;
        // A valid name gets an availability message, unless it is the account's own name, in which
        // case the message is empty.
        if (valid) {
            UserItem user = getAccountConfig().getCurrentUser();
            String ownName = user != null ? user.username : null;
            String candidate = ((ValidUsername) newState).username;
            message = !Intrinsics.areEqual(ownName, candidate) ? BaseFragment.formatArgs(R.string.UsernameAvailable, candidate) : "";
            errorFlag = 0;
        } else if (!(newState instanceof UsernameCheck)) {
            if (!(newState instanceof InvalidUsername)) {
                throw new ParcelRuntimeException(6);
            }
            // The reason's ordinal picks the message: 0 is a leading number, 1 is too short, 2 is
            // in use and 3 is invalid. Any other ordinal, like an unknown state type, throws
            // ParcelRuntimeException.
            int ordinal = ((InvalidUsername) newState).reason.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            throw new ParcelRuntimeException(6);
                        }
                        message = getStringRes(R.string.UsernameInvalid);
                    } else {
                        message = getStringRes(R.string.UsernameInUse);
                    }
                } else {
                    message = getStringRes(R.string.UsernameInvalidShort);
                }
            } else {
                message = getStringRes(R.string.UsernameInvalidStartNumber);
            }
            // errorFlag is 1 only for invalid names; it selects the error colour and the field's
            // error tint.
            errorFlag = 1;
        } else {
            message = getStringRes(R.string.UsernameChecking);
            errorFlag = 0;
        }
        String username = newState.getUsername();
        UserItem user = getAccountConfig().getCurrentUser();
        // The status line is shown only for a non-empty name that differs from the current
        // account's name; retyping the saved name hides it.
        if (!Intrinsics.areEqual(username, user != null ? user.username : null) && newState.getUsername().length() > 0) {
            errorView.setVisibility(0);
            String colorKey;
            if (errorFlag != 0) {
                colorKey = "app_error";
            } else {
                colorKey = "app_outline";
            }
            errorView.setText(message);
            // The colour key is stored as the view's tag alongside the colour resolved from it.
            errorView.setTag(colorKey);
            errorView.setTextColor(getThemeColor(colorKey));
        } else {
            errorView.setVisibility(8);
        }
        views.editText.setErrorProgress(errorFlag != 0 ? 1.0F : 0.0F);
        ChipView fab = views.fab;
        // Save is enabled only for a valid name that is not the current account's name. With no
        // current user, the equals test against null fails, so a valid name leaves save enabled.
        if (valid) {
            String candidate = ((ValidUsername) newState).username;
            UserItem user2 = getAccountConfig().getCurrentUser();
            if (candidate.equals(user2 != null ? user2.username : fallback)) {
                enabled = false;
            }
        } else {
            enabled = false;
        }
        fab.setEnabled(enabled);
    }

    @Override
    public final ActionBar createActionBar(Context context) {
        return createDialog(context);
    }

    /**
     * Cancels any pending check the same way validateUsername does before handing off to the base
     * class, so no delayed runnable or request outlives the screen.
     */
    @Override
    public final void onFragmentDestroy() {
        keyboardAdjusted = false;
        AndroidUtilities.removeAdjustResize(getParentActivity(), screenGuid);
        if (state instanceof UsernameCheck) {
            UsernameCheck check = (UsernameCheck) state;
            AppUtils.cancelCallbacks(check.checkingRunnable);
            if (check.checkReqId != 0) {
                getConnectionManager().cancelRequest(check.checkReqId, true);
            }
        }
        super.onFragmentDestroy();
    }

    /**
     * Returns the save button, or null before the views are built.
     */
    @Override
    public final View getPrimaryActionView() {
        ProfileViews views = (ProfileViews) this.viewProvider;
        if (views != null) {
            return views.fab;
        }
        return null;
    }

    /**
     * Once the screen has finished appearing, focus moves to the input and the keyboard opens;
     * hiding transitions do nothing extra.
     */
    @Override
    public final void onTransitionAnimationEnd(boolean visible, boolean animated) {
        super.onTransitionAnimationEnd(visible, animated);
        if (visible) {
            ProfileViews views = (ProfileViews) this.viewProvider;
            if (views != null) {
                View input = views.editText.input;
                input.requestFocus();
                ViewUtils.showKeyboard(input);
            }
        }
    }
}
