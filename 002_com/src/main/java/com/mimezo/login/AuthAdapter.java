package com.mimezo.login;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mimezo.tasks.ContextClickListener;
import com.mimezo.tasks.DispatchClickListener;
import com.mimezo.messenger.LocaleController;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.messenger.R;
import com.mimezo.schema.ThemeColors;
import com.mimezo.homecountry.TextViewUtils;
import com.mimezo.clicks.Theme;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.support.DensityUtils;
import com.mimezo.support.MessageFormatter;
import com.mimezo.support.ViewUtils;
import com.mimezo.buttons.AppButton;
import com.mimezo.cells.CheckBoxCell;
import com.mimezo.ui2.ModeFrameLayout;
import com.mimezo.ui.widgets.BooleanState;
import com.mimezo.ui.widgets.ButtonVariant;
import com.mimezo.login2.CountrySelectView;
import com.mimezo.login2.FieldState;
import com.mimezo.login2.PhoneInputField2;
import com.mimezo.login2.PhoneNumberSection;
import com.mimezo.uaepass.UaePassButton;
import com.mimezo.views.EmptyView;
import com.mimezo.content.BitmapViewHolder;
import com.mimezo.widgets.ChipView;
import com.mimezo.content.TextStyle;

import java.util.ArrayList;

public final class AuthAdapter extends com.mimezo.k1.w0 {
    public final ForegroundColorSpan errorSpan;
    public final PhoneLoginFragment host;
    public boolean syncContactsChecked;
    public PhoneNumberSection phoneField;
    /**
     * RowType values in display order; an index into this list is the adapter position that f and
     * h work from.
     */
    public final ArrayList rows;
    public CountrySelectView uaepassCountryField;

    /**
     * Example: mode Default with an AdditionalAccount result gives Title, Subtitle, CountryField,
     * PhoneField and SyncContacts, so f returns 5. Mode Uaepass with a UaepassAuth result gives
     * every row except SyncContacts, nine in all.
     */
    public AuthAdapter(PhoneLoginFragment phoneLoginFragment) {
        this.host = phoneLoginFragment;
        LoginMethod loginMethod = phoneLoginFragment.mode;
        // Optional rows are null and left out of the list
        ArrayList<RowType> rowList = com.mimezo.in.i.n(new RowType[]{RowType.Title, RowType.Subtitle, RowType.CountryField, RowType.PhoneField, (loginMethod == LoginMethod.Uaepass || loginMethod == LoginMethod.UaepassLinking) ? RowType.ActionButton : null, loginMethod == LoginMethod.Uaepass ? RowType.Divider : null, loginMethod == LoginMethod.Uaepass ? RowType.Uaepass : null, phoneLoginFragment.authResult instanceof UaepassAuth ? RowType.UaepassTextButton : null, phoneLoginFragment.authResult instanceof AdditionalAccount ? RowType.SyncContacts : null, phoneLoginFragment.authResult instanceof UaepassAuth ? RowType.UaepassClarification : null});
        this.rows = rowList;
        this.errorSpan = new ForegroundColorSpan(phoneLoginFragment.getThemeColor("app_error"));
    }

    @Override
    public final void G(com.mimezo.k1.l1 holder, int i) {
    }

    /**
     * Builds a fresh view for row kind i, which is the RowType ordinal returned by h: 0 Title, 1
     * Subtitle, 2 CountryField, 3 PhoneField, 4 Uaepass, 5 SyncContacts, 6 UaepassTextButton, 7
     * Divider, 8 ActionButton and 9 UaepassClarification. Any other value gets an EmptyView. Every
     * view is returned wrapped in a BitmapViewHolder.
     */
    @Override
    public final com.mimezo.k1.l1 I(ViewGroup viewGroup, int i) {
        Theme theme = this.host.theme;
        Context context = viewGroup.getContext();
        View view;
        if (i == 0) {
            ChipView chipView = new ChipView(context, theme);
            chipView.setId(R.id.phonePageTitle);
            chipView.setClickable(true);
            chipView.setOnClickListener(new LoginClickListener(2, this.host));
            chipView.setTextColor(ThemeColors.resolveColor(chipView, "app_onBackground"));
            chipView.setTextSize(1, 24.0f);
            // Right gravity (5) for right-to-left, left gravity (3) otherwise
            chipView.setGravity(LocaleController.isRTL ? 5 : 3);
            chipView.setLayoutParams(LayoutUtils.createFrame(-1, -2, 8388611, DensityUtils.dpToPxInt(24), 0, DensityUtils.dpToPxInt(24), 0));
            // The host puts the title text into the view it is handed; this method never sets that
            // text itself.
            this.host.setTitleText(chipView);
            view = chipView;
        } else if (i == 1) {
            ChipView chipView2 = new ChipView(context, theme);
            chipView2.setId(R.id.subtitle);
            chipView2.setGravity(8388611);
            chipView2.setMovementMethod(new BooleanState(false));
            chipView2.setTextColor(ThemeColors.resolveColor(chipView2, "app_outline"));
            chipView2.setLineSpacing(DensityUtils.dpToPxInt(4), 1.0f);
            chipView2.setTextSize(1, 16.0f);
            chipView2.setLayoutParams(LayoutUtils.createFrame(-1, -2, 8388611, DensityUtils.dpToPxInt(24), DensityUtils.dpToPxInt(8), DensityUtils.dpToPxInt(24), 0));
            // The help text comes from the host in the same way as the title.
            this.host.setHelpText(chipView2);
            view = chipView2;
        } else if (i == 2) {
            CountrySelectView countrySelectView = new CountrySelectView(context, theme);
            countrySelectView.setOnClickListener(new LoginClickListener(1, this.host));
            // The adapter keeps a reference to the latest country view it built.
            this.uaepassCountryField = countrySelectView;
            view = countrySelectView;
        } else if (i == 3) {
            // The host's country codes are handed to the section when it is built.
            PhoneNumberSection phoneNumberSection = new PhoneNumberSection(context, theme, this.host.phoneData.countryCodes);
            phoneNumberSection.dense = true;
            phoneNumberSection.textScale = 1.0f;
            phoneNumberSection.applyStyle();
            phoneNumberSection.updateLayout();
            phoneNumberSection.onComplete = new PendingScreenSupplier(1, this.host);
            // Code edits and number edits share the CountrySelectedHandler class and are told
            // apart by its last argument: 0 for the code field, 1 for the number field.
            phoneNumberSection.onCodeChange = new CountrySelectedHandler(this, this.host, 0);
            phoneNumberSection.onNumberChange = new CountrySelectedHandler(this, this.host, 1);
            this.phoneField = phoneNumberSection;
            view = phoneNumberSection;
        } else if (i == 5) {
            CheckBoxCell checkBoxCell = new CheckBoxCell(context, theme);
            checkBoxCell.setupDefault();
            checkBoxCell.setTextAndValue(this.host.getStringRes(R.string.SyncContacts), this.syncContactsChecked);
            view = checkBoxCell;
            // The end margin is 56dp only when the layout is right-to-left and the device is a
            // tablet; it is 0 in every other case.
            view.setLayoutParams(LayoutUtils.createFrame(-2, -1, 51, DensityUtils.dpToPxInt(16), DensityUtils.dpToPxInt(16), LocaleController.isRTL && AndroidUtilities.isTablet() ? DensityUtils.dpToPxInt(56) : 0, 0));
            view.setOnClickListener(new DispatchClickListener(this, view, this.host, 6));
        } else if (i == 4) {
            UaePassButton uaePassButton = new UaePassButton(context, theme);
            uaePassButton.setLayoutParams(LayoutUtils.createFrame(-1, -2, 51, DensityUtils.dpToPxInt(24), DensityUtils.dpToPxInt(20), DensityUtils.dpToPxInt(24), 0));
            uaePassButton.setOnClickListener(new ContextClickListener(this.host, 17, context));
            view = uaePassButton;
        } else if (i == 6) {
            FrameLayout frameLayout = new FrameLayout(context);
            AppButton button = new AppButton(context, theme);
            button.setVariant(ButtonVariant.Text);
            button.setLabel(this.host.getStringRes(R.string.UaepassDontHaveLanlerexAccount));
            button.setFocusable(true);
            button.setClickable(true);
            button.setOnClickListener(new LoginClickListener(4, this.host));
            // The button is centered horizontally inside a full-width frame, and the frame's 24dp
            // side margins are set on its params after createFrame returns them.
            frameLayout.addView(button, LayoutUtils.createFrame(-2, -2, 1));
            FrameLayout.LayoutParams layoutParams = LayoutUtils.createFrame(-1, -2, 51, 0, DensityUtils.dpToPxInt(16), 0, 0);
            layoutParams.leftMargin = DensityUtils.dpToPxInt(24);
            layoutParams.rightMargin = DensityUtils.dpToPxInt(24);
            frameLayout.setLayoutParams(layoutParams);
            view = frameLayout;
        } else if (i == 7) {
            // A 20dp-tall frame with its own drawing turned on. The centered "Or" label is painted
            // in the background color with 8dp side padding, so it covers whatever the frame draws
            // behind it.
            ModeFrameLayout modeFrameLayout = new ModeFrameLayout(context, 10);
            modeFrameLayout.setWillNotDraw(false);
            modeFrameLayout.setLayoutParams(LayoutUtils.createFrame(-1, DensityUtils.dpToPxInt(20), 51, 0, DensityUtils.dpToPxInt(20), 0, 0));
            ChipView chipView4 = new ChipView(context);
            chipView4.setText(this.host.getStringRes(R.string.Or));
            chipView4.setTextColor(ThemeColors.resolveColor(chipView4, "app_onBackground"));
            chipView4.setTextSize(1, 14.0f);
            chipView4.setBackgroundColor(ThemeColors.resolveColor(chipView4, "app_background"));
            chipView4.setPadding(DensityUtils.dpToPxInt(8), 0, DensityUtils.dpToPxInt(8), 0);
            chipView4.setLayoutParams(LayoutUtils.createFrame(-2, -2, 17));
            modeFrameLayout.addView(chipView4);
            view = modeFrameLayout;
        } else if (i == 8) {
            FrameLayout frameLayout2 = new FrameLayout(context);
            AppButton button2 = new AppButton(context, theme);
            button2.setVariant(ButtonVariant.Tonal);
            button2.setFocusable(true);
            button2.setClickable(true);
            button2.setOnClickListener(new LoginClickListener(3, this.host));
            // The host sets this button's label.
            this.host.applyTitle(button2);
            frameLayout2.addView(button2, LayoutUtils.createFrame(-1, -2, 1));
            FrameLayout.LayoutParams layoutParams2 = LayoutUtils.createFrame(-1, -2, 51, 0, DensityUtils.dpToPxInt(16), 0, 0);
            layoutParams2.leftMargin = DensityUtils.dpToPxInt(24);
            layoutParams2.rightMargin = DensityUtils.dpToPxInt(24);
            frameLayout2.setLayoutParams(layoutParams2);
            view = frameLayout2;
        } else if (i == 9) {
            // The UaepassClarification1 string is formatted together with errorSpan, wrapped in a
            // CharacterStyleHolder.
            SpannableStringBuilder clarification = MessageFormatter.formatSpans(this.host.getStringRes(R.string.UaepassClarification1), new CharacterStyleHolder(this.errorSpan, 0));
            // Unlike the other rows, this view is built with the host fragment's context instead
            // of the parent's context.
            Context fragmentContext = this.host.getContext();
            ChipView chipView6 = new ChipView(fragmentContext, theme);
            chipView6.setLayoutParams(LayoutUtils.createFrame(-1, -2, 51, DensityUtils.dpToPxInt(32), DensityUtils.dpToPxInt(8), DensityUtils.dpToPxInt(32), 0));
            chipView6.setTextStyle(TextStyle.Subtitle3);
            TextViewUtils.setLineHeight(chipView6, DensityUtils.dpToPxInt(20));
            // Gravity 1 centers the text horizontally.
            chipView6.setGravity(1);
            chipView6.setText(clarification);
            view = chipView6;
        } else {
            // Unknown row kinds get an EmptyView, so an unexpected ordinal still produces a view.
            view = new EmptyView(context, 8);
        }
        return new BitmapViewHolder(view);
    }

    /**
     * Returns null when the phone row has not been created yet, otherwise com.mimezo.hn.n.a.
     * Otherwise the code field keeps focus.
     */
    public final com.mimezo.hn.n focusInput() {
        // Example: when the code field is empty and the section state is Empty, focus moves to
        // numberField. If any characters are in the code field, the code field keeps focus.
        PhoneNumberSection phoneNumberSection = this.phoneField;
        if (phoneNumberSection == null) {
            return null;
        }
        PhoneInputField2 target = phoneNumberSection.codeField;
        PhoneInputField2 numberField = phoneNumberSection.numberField;
        // Focus the number field while the code field is still empty
        if (target.getText().toString().length() <= 0 && phoneNumberSection.state == FieldState.Empty) {
            target = numberField;
        }
        target.requestFocus();
        // Puts the cursor after the last character before the keyboard opens, for example at 3
        // when the field holds "971".
        target.setSelection(target.length());
        ViewUtils.showKeyboard(target);
        return com.mimezo.hn.n.a;
    }

    /**
     * Counts the rows fixed in the constructor, so the count never changes while the adapter
     * exists.
     */
    @Override
    public final int f() {
        return this.rows.size();
    }

    @Override
    public final int h(int i) {
        return ((RowType) this.rows.get(i)).ordinal();
    }
}
