/*
 * Builds the phone number input as an EditText2 container 58 dp tall with one horizontal row. The
 * row holds a fixed "+" label, then a 55 dp PhoneInputField2 built with 0, a thin divider, and a
 * full-width PhoneInputField2 built with 1. Because of that order, numberField sits right after
 * the "+" and codeField after the divider. state starts as FieldState.Empty, and the constructor
 * does not use the countries map or the three callbacks.
 */
package com.mimezo.login2;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.mimezo.callbacks2.Action;
import com.mimezo.callbacks2.Extractor;
import com.mimezo.clicks.Theme;
import com.mimezo.clicks.ThemePalette;
import com.mimezo.content.ChipView;
import com.mimezo.content.EditText2;
import com.mimezo.messenger.R;
import com.mimezo.schema.ThemeColors;
import com.mimezo.support.ColorMath;
import com.mimezo.support.DensityUtils;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.support.Strings2;
import com.mimezo.messenger.LocaleController;

import java.util.HashMap;

// Phone number input with a "+" label, country code field, separator and number field
public final class PhoneNumberSection extends EditText2 {
    public final Theme account;
    public final HashMap countries;
    public final PhoneInputField2 codeField;
    public Action onComplete;
    public boolean enabled;
    public Extractor onCodeChange;
    public Extractor onNumberChange;

    public final PhoneInputField2 numberField;
    public FieldState state;

    @Override
    public final boolean isSecure() {
        return false;
    }

    @Override
    public final Theme getTheme() {
        return this.account;
    }

    public PhoneNumberSection(Context context, Theme account, HashMap countries) {
        super(context);
        this.account = account;
        this.countries = countries;
        this.state = FieldState.Empty;
        setLayoutParams(LayoutUtils.createLinear(-1, DensityUtils.dpToPxInt(58), DensityUtils.dpToPxInt(24), DensityUtils.dpToPxInt(8), DensityUtils.dpToPxInt(24), 0));
        setHint(Strings2.getString(R.string.PhoneNumber));
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(0);
        addView(linearLayout, LayoutUtils.createLinear(-1, -2, 16, DensityUtils.dpToPxInt(16), DensityUtils.dpToPxInt(8), DensityUtils.dpToPxInt(16), DensityUtils.dpToPxInt(8)));
        ChipView chipView = new ChipView(context, account);
        chipView.setText("+");
        chipView.setTextSize(1, 16.0f);
        chipView.setFocusable(false);
        chipView.setTextColor(ThemeColors.getThemeColor(chipView, "app_onBackground"));
        linearLayout.addView(chipView, LayoutUtils.createLinear(-2, -2, 0, 0, 0, 0));
        PhoneInputField2 botInfo = new PhoneInputField2(this, context, 1);
        this.codeField = botInfo;
        PhoneInputField2 botInfo2 = new PhoneInputField2(this, context, 0);
        this.numberField = botInfo2;
        // Handler indexes differ by kind. For editor actions, 0 is numberField and 1 is codeField;
        // for focus changes, 0 is codeField and 1 is numberField. Keep this pairing when editing
        // either.
        botInfo2.setOnEditorActionListener(new EditorActionHandler(this, 0));
        botInfo.setOnFocusChangeListener(new FocusChangeHandler(this, 0));
        botInfo2.setOnFocusChangeListener(new FocusChangeHandler(this, 1));
        // The negative 9dp margin swaps sides when LocaleController.isRTL is set.
        linearLayout.addView(botInfo2, LayoutUtils.createLinear(DensityUtils.dpToPxInt(55), DensityUtils.dpToPxInt(36), LocaleController.isRTL ? 0 : DensityUtils.dpToPxInt(-9), 0, LocaleController.isRTL ? DensityUtils.dpToPxInt(-9) : 0, 0));
        View view = new View(context);
        view.setBackgroundColor(ColorMath.withAlpha(ThemePalette.getColor(account, "app_outline"), 0.2f));
        // The 1 dp divider gets 8 dp top and bottom. In left-to-right layouts it gets 4 dp on the
        // left and 12 dp on the right; when isRTL is set these two are swapped.
        int dpToPxInt = DensityUtils.dpToPxInt(1);
        int dpToPxInt2 = DensityUtils.dpToPxInt(4);
        int dpToPxInt3 = DensityUtils.dpToPxInt(8);
        int dpToPxInt4 = DensityUtils.dpToPxInt(12);
        int dpToPxInt5 = DensityUtils.dpToPxInt(8);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dpToPxInt, -1);
        layoutParams.leftMargin = LocaleController.isRTL ? dpToPxInt4 : dpToPxInt2;
        layoutParams.topMargin = dpToPxInt3;
        if (!LocaleController.isRTL) {
            dpToPxInt2 = dpToPxInt4;
        }
        layoutParams.rightMargin = dpToPxInt2;
        layoutParams.bottomMargin = dpToPxInt5;
        linearLayout.addView(view, layoutParams);
        // codeField fills the remaining width at 36 dp high, matching numberField's height.
        linearLayout.addView(botInfo, new FrameLayout.LayoutParams(-1, DensityUtils.dpToPxInt(36)));
        botInfo.setOnEditorActionListener(new EditorActionHandler(this, 1));
    }
}
