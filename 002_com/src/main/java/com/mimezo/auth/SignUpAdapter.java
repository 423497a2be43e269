/*
 * Supplies the rows of the sign-up form: a fixed list of eight FormCells, each turned into its
 * view once in createHolder. Text and password fields are registered in fieldViews under their
 * cell, which lets FocusFieldAction move focus along the form and lets getFieldText read the
 * entries back. The confirm-password field's done action hands off to the owning SignUpFragment's
 * onConfirmClicked. The fragment also supplies the theme, strings and company name used while
 * building the views.
 */
package com.mimezo.auth;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.mimezo.calls.ui.SwitchCallback;
import com.mimezo.clicks.Theme;
import com.mimezo.collections.ArrayUtils;
import com.mimezo.collections.MapSizes;
import com.mimezo.content.ChipView;
import com.mimezo.content.EditTextField;
import com.mimezo.content.PasswordField;
import com.mimezo.fragments.BaseFragment;
import com.mimezo.adapters2.EnumListAdapter;
import com.mimezo.adapters2.ItemHolder;
import com.mimezo.login.LinkSpan;
import com.mimezo.messenger.R;
import com.mimezo.placeholder2.HintTextView;
import com.mimezo.schema.ThemeColors;
import com.mimezo.tasks.BaseBoolean;
import com.mimezo.tasks.TextChangeListener;
import com.mimezo.messenger.LocaleController;
import com.mimezo.support.DensityUtils;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.support.Strings2;
import com.mimezo.util.ByteArrayFormatter;

import j$.util.Map$_EL;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class SignUpAdapter extends EnumListAdapter {
    /**
     * Filled only by addField from createHolder, so a cell whose row has not been created yet has
     * no entry: focusField ignores it and getFieldText returns an empty string. A second holder
     * for the same cell replaces the earlier view.
     */
    public final LinkedHashMap fieldViews = new LinkedHashMap();
    public final SignUpFragment host;

    public SignUpAdapter(SignUpFragment signUpFragment) {
        // The list fixes which cells the adapter holds and in what order, and the map pairs each
        // FormCell with itself.
        super(createFormCells(), createCellMap());
        this.host = signUpFragment;
    }

    private static ArrayList createFormCells() {
        FormCell[] cells = {FormCell.Title, FormCell.Subtitle, FormCell.FirstNameEditText, FormCell.LastNameEditText,
                FormCell.EmailEditText, FormCell.PasswordEditText, FormCell.ConfirmPasswordEditText, FormCell.PasswordRequirements};
        return ArrayUtils.arrayListOf(cells);
    }

    // Every cell maps to itself.
    private static LinkedHashMap createCellMap() {
        FormCell[] elements = FormCell.values();
        int capacity = MapSizes.capacity(elements.length);
        // The capacity is never below 16, however few FormCell constants exist.
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        for (FormCell formCell : elements) {
            ByteArrayFormatter.putValue(formCell, linkedHashMap, formCell);
        }
        return linkedHashMap;
    }

    /**
     * Every row is fully set up when its view is created, so there is nothing to bind per
     * position.
     */
    @Override
    public final void bindHolder(ItemHolder itemHolder, int position) {
    }

    @Override
    public final boolean isHolderEnabled(ItemHolder itemHolder) {
        return true;
    }

    @Override
    public final boolean onRecycleFailed(ItemHolder itemHolder) {
        return true;
    }

    @Override
    public final ItemHolder createHolder(ViewGroup parent, Enum cell) {
        View view;
        EditTextField editTextField;
        FormCell formCell = (FormCell) cell;
        SignUpFragment signUpFragment = this.host;
        Theme theme = signUpFragment.theme;
        // A null cell gives -1 and falls to the exception below; otherwise the ordinal is looked
        // up, so ordinal 2 reads entry 3 and builds the first-name field.
        switch (formCell == null ? -1 : FormCellSwitchMap.WhenMappings[formCell.ordinal()]) {
            case 1:
                view = new ChipView(parent.getContext(), theme);
                ChipView titleView = (ChipView) view;
                titleView.setTextSize(1, 24.0f);
                titleView.setTextColor(ThemeColors.getColor(titleView, "app_onBackground"));
                String appName = LocaleController.appName();
                titleView.setText(Strings2.format(R.string.Page1Title, appName));
                titleView.setText(BaseFragment.formatArgs(R.string.WelcomeToLanlerex, signUpFragment.companyName));
                titleView.setLayoutParams(LayoutUtils.createFrame(-1, -2, 0, DensityUtils.dp(24), 0, DensityUtils.dp(24), 0));
                break;
            case 2:
                view = new ChipView(parent.getContext(), theme);
                ChipView subtitleView = (ChipView) view;
                subtitleView.setTextSize(1, 16.0f);
                subtitleView.setTextColor(ThemeColors.getColor(subtitleView, "app_outline"));
                int linkColor = ThemeColors.getColor(subtitleView, "app_outline");
                String privacyPolicy = Strings2.getString(R.string.PrivacyPolicy);
                String privacyPolicyUrl = Strings2.format(R.string.PrivacyPolicyUrl, Strings2.languageCode());
                String termsOfService = Strings2.getString(R.string.TermsOfService);
                String termsOfUseUrl = Strings2.format(R.string.TermsOfUseURL, Strings2.languageCode());
                String agreeText = Strings2.format(R.string.AgreeToEverythingText, privacyPolicy, termsOfService);
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(agreeText);
                // Each link is marked by a pair of '*' which are removed before the span is set.
                int policyStart = TextUtils.indexOf(spannableStringBuilder, '*');
                int policyEnd = TextUtils.indexOf(spannableStringBuilder, '*', policyStart + 1);
                // Worked example: in "Read *Privacy* and *Terms*" the markers sit at 5 and 13. The
                // closing one is removed first so the opening index stays valid; removing the
                // opening one then shifts the text left by one, so "Privacy" spans 5 to 12
                // exclusive, which is policyEnd - 1.
                if (!(policyStart == -1 || policyEnd == -1 || policyStart == policyEnd)) {
                    spannableStringBuilder.replace(policyEnd, policyEnd + 1, "");
                    spannableStringBuilder.replace(policyStart, policyStart + 1, "");
                    spannableStringBuilder.setSpan(new LinkSpan(privacyPolicyUrl, linkColor, 0), policyStart, policyEnd - 1, 33);
                }
                // The search restarts from the beginning because the first pair is already gone;
                // continuing the example, the text is now "Read Privacy and *Terms*" with markers
                // at 17 and 23, and the span covers 17 to 22, the word "Terms".
                int termsStart = TextUtils.indexOf(spannableStringBuilder, '*');
                int afterTermsStart = termsStart + 1;
                int termsEnd = TextUtils.indexOf(spannableStringBuilder, '*', afterTermsStart);
                if (!(termsStart == -1 || termsEnd == -1 || termsStart == termsEnd)) {
                    spannableStringBuilder.replace(termsEnd, termsEnd + 1, "");
                    spannableStringBuilder.replace(termsStart, afterTermsStart, "");
                    spannableStringBuilder.setSpan(new LinkSpan(termsOfUseUrl, linkColor, 1), termsStart, termsEnd - 1, 33);
                }
                subtitleView.setText(spannableStringBuilder);
                subtitleView.setMovementMethod(new BaseBoolean(2));
                subtitleView.setLayoutParams(LayoutUtils.createFrame(-1, -2, 0, DensityUtils.dp(24), DensityUtils.dp(8), DensityUtils.dp(24), 0));
                break;
            case 3:
                editTextField = new EditTextField(parent.getContext(), theme);
                view = editTextField;
                editTextField.setLayoutParams(LayoutUtils.createFrame(-1, -2, 0, DensityUtils.dp(24), DensityUtils.dp(32), DensityUtils.dp(24), 0));
                editTextField.setHintText(signUpFragment.getStringRes(R.string.FirstNameHint));
                // Index 0 makes the done action move focus to the last-name field.
                editTextField.setOnActionDone(new FocusFieldAction(this, 0));
                addField(formCell, editTextField);
                break;
            case 4:
                editTextField = new EditTextField(parent.getContext(), theme);
                view = editTextField;
                editTextField.setLayoutParams(LayoutUtils.createFrame(-1, -2, 0, DensityUtils.dp(24), DensityUtils.dp(16), DensityUtils.dp(24), 0));
                editTextField.setHintText(signUpFragment.getStringRes(R.string.LastNameSmall));
                // Index 2 moves focus to the email field.
                editTextField.setOnActionDone(new FocusFieldAction(this, 2));
                addField(formCell, editTextField);
                break;
            case 5:
                EditTextField emailField = new EditTextField(parent.getContext(), theme);
                emailField.setLayoutParams(LayoutUtils.createFrame(-1, -2, 0, DensityUtils.dp(24), DensityUtils.dp(16), DensityUtils.dp(24), 0));
                emailField.setHintText(signUpFragment.getStringRes(R.string.Email));
                emailField.setOnFocusChangedListener(new SwitchCallback(25, emailField));
                // Index 1 moves focus to the password field.
                emailField.setOnActionDone(new FocusFieldAction(this, 1));
                addField(formCell, emailField);
                view = emailField;
                break;
            case 6:
                PasswordField passwordField = new PasswordField(parent.getContext(), theme);
                passwordField.setLayoutParams(LayoutUtils.createFrame(-1, -2, 0, DensityUtils.dp(24), DensityUtils.dp(16), DensityUtils.dp(24), 0));
                passwordField.setHintText(signUpFragment.getStringRes(R.string.LoginPassword));
                // Index 3 falls to FocusFieldAction's default branch and moves focus to the
                // confirm-password field.
                passwordField.setOnActionDone(new FocusFieldAction(this, 3));
                addField(formCell, passwordField);
                view = passwordField;
                break;
            case 7:
                PasswordField confirmField = new PasswordField(parent.getContext(), theme);
                confirmField.setLayoutParams(LayoutUtils.createFrame(-1, -2, 0, DensityUtils.dp(24), DensityUtils.dp(16), DensityUtils.dp(24), 0));
                confirmField.setHintText(signUpFragment.getStringRes(R.string.LoginConfirmPassword));
                // As the last entry field, its done action submits through the fragment instead of
                // moving focus.
                confirmField.setOnActionDone(() -> {
                    signUpFragment.onConfirmClicked();
                    return com.mimezo.hn.n.a;
                });
                // Password fields go into the same map, so focusField and getFieldText treat them
                // like plain text fields.
                addField(formCell, confirmField);
                view = confirmField;
                break;
            case 8:
                view = new HintTextView(parent.getContext(), theme);
                HintTextView hintTextView = (HintTextView) view;
                hintTextView.setText(signUpFragment.getStringRes(R.string.CreatePasswordRequirements));
                hintTextView.setLayoutParams(LayoutUtils.createFrame(-1, -2, 8388611, DensityUtils.dp(16), DensityUtils.dp(10), DensityUtils.dp(16), 0));
                break;
            default:
                // Reached for a null cell or for an ordinal whose table entry is not between 1 and
                // 8.
                throw new IllegalStateException("Cannot create ViewHolder with cell " + formCell);
        }
        return new ItemHolder(view, formCell);
    }

    public final void addField(FormCell formCell, EditTextField editTextField) {
        this.fieldViews.put(formCell, editTextField);
        // Each change to the wrapped editText is reported to a listener built with this adapter.
        editTextField.editText.addTextChangedListener(new TextChangeListener(16, this));
    }

    public final void focusField(FormCell formCell) {
        View view = (EditTextField) this.fieldViews.get(formCell);
        // Nothing happens when the cell has no registered field, for example before its row
        // exists.
        if (view != null) {
            view.requestFocus();
        }
    }

    public final String getFieldText(FormCell formCell) {
        String text;
        EditTextField editTextField = (EditTextField) Map$_EL.getOrDefault(this.fieldViews, formCell, null);
        // A missing field and a null text both yield an empty string, so callers never receive
        // null.
        return (editTextField == null || (text = editTextField.getText()) == null) ? "" : text;
    }
}
