/*
 * Builds a vertical sheet with a title, a message and two agreement rows, one for the terms of use
 * and one for the privacy policy, above a round continue button placed in the same frame. Each row
 * shows a shared agreement sentence whose trailing item name is styled and carries the shared
 * linkSpan, and taps on the row and on its text go to separate ToggleClickListeners. The continue
 * button is enabled only when both rows are checked, and that check is redone whenever the sheet's
 * aggregated visibility changes. Colors come from ThemeColors resolved against this view.
 */
package com.mimezo.login2;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimezo.callbacks2.Action;
import com.mimezo.clicks.Theme;
import com.mimezo.formatting.ByteArrayFormatter;
import com.mimezo.login.ActionClickListener;
import com.mimezo.messenger.R;
import com.mimezo.schema.ThemeColors;
import com.mimezo.spans.CustomTypefaceSpan;
import com.mimezo.support.DensityUtils;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.support.Strings2;
import com.mimezo.support.TypefaceHelper;
import com.mimezo.tasks.ChipView;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.ui2.TermsRowView;
import com.mimezo.uikit.ResourceHost;

public final class TermsBottomSheet extends LinearLayout implements ResourceHost {
    public final TermsRowView termsRow;
    public final TermsRowView privacyRow;
    public final ChipView continueButton;
    public Action callback;
    public final Theme account;
    /**
     * A single span instance, attached to the name range of both rows.
     */
    public final LinkSpan linkSpan;

    public TermsBottomSheet(Context context, Theme theme) {
        super(context);
        this.account = theme;
        // Must be created before the createTermsRow calls below, which attach it to each row's
        // text.
        this.linkSpan = new LinkSpan(this, context);
        setOrientation(LinearLayout.VERTICAL);
        setId(R.id.bottomSheetView);
        LinearLayout innerLayout = new LinearLayout(context);
        innerLayout.setOrientation(LinearLayout.VERTICAL);
        // The title and message use com.mimezo.content.ChipView, a different class from the
        // imported ChipView used for the continue button.
        com.mimezo.content.ChipView title = new com.mimezo.content.ChipView(context, theme);
        title.setTextColor(ThemeColors.getColor(title, "app_onBackground"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24.0f);
        title.setText(Strings2.getString(R.string.TermsOfUseAndPrivacyPolicy));
        title.setId(R.id.signUpBottomSheetTitle);
        innerLayout.addView(title, LayoutUtils.createLinear(-2, -2, 8388611, DensityUtils.dpToPxInt(24), DensityUtils.dpToPxInt(24), DensityUtils.dpToPxInt(24), 0));
        com.mimezo.content.ChipView text = new com.mimezo.content.ChipView(context, theme);
        text.setTextColor(ThemeColors.getColor(text, "app_secondary"));
        text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f);
        text.setLineSpacing(DensityUtils.dpToPxInt(2), 1.0f);
        text.setText(Strings2.formatString(R.string.TermsOfServiceMessage, Strings2.getFormatArgument()));
        innerLayout.addView(text, LayoutUtils.createLinear(-2, -2, 8388659, DensityUtils.dpToPxInt(24), DensityUtils.dpToPxInt(16), DensityUtils.dpToPxInt(24), 0));
        this.termsRow = createTermsRow(R.string.TermsOfUse);
        innerLayout.addView(this.termsRow, LayoutUtils.createLinear(-1, -2, 8388659, 0, DensityUtils.dpToPxInt(16), 0, 0));
        this.privacyRow = createTermsRow(R.string.PrivacyPolicy);
        innerLayout.addView(this.privacyRow, LayoutUtils.createLinear(-1, -2, 8388659, 0, 0, 0, 0));
        this.termsRow.checkBox.setId(R.id.tosCheckbox);
        this.termsRow.textView.setId(R.id.tosLinkView);
        this.privacyRow.checkBox.setId(R.id.ppCheckbox);
        this.privacyRow.textView.setId(R.id.ppLinkView);
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setBackgroundColor(ThemeColors.getColor(this, "app_background"));
        frameLayout.addView(innerLayout, LayoutUtils.createFrame(-1, -1, 0, 0, 0, 0, DensityUtils.dpToPxInt(121)));
        ChipView chip = new ChipView(context, theme);
        chip.setIconDrawableRes(R.drawable.ic_arrow_right_24);
        chip.setId(R.id.tosFab);
        chip.setOnClickListener(new ActionClickListener(8, this));
        this.continueButton = chip;
        frameLayout.addView(this.continueButton, LayoutUtils.createFrame(DensityUtils.dpToPxInt(56), DensityUtils.dpToPxInt(56), 8388693, 0, 0, DensityUtils.dpToPxInt(16), DensityUtils.dpToPxInt(32)));
        // Width -1 and height -2 are MATCH_PARENT and WRAP_CONTENT.
        addView(frameLayout, new FrameLayout.LayoutParams(-1, -2));
    }

    /**
     * Builds one agreement row for the string resource id i and tags the row with that boxed id;
     * the text is CommonAgreementText formatted with the name of i.
     */
    public final TermsRowView createTermsRow(int i) {
        Context context = this.getContext();
        Theme theme = this.account;
        TermsRowView termsRowView = new TermsRowView(context, theme);
        termsRowView.init();
        termsRowView.setTag(Integer.valueOf(i));
        String string = Strings2.getString(R.string.CommonAgreementText);
        String string2 = Strings2.getString(i);
        String format = String.format(string, string2);
        SpannableString mSB = new SpannableString(format);
        // The styled range is taken as the last name-length characters, so it matches the name
        // only when the template puts it at the end. Example: a 30-character sentence with a
        // 12-character name is styled from 18 to 30, for both the typeface span and the link span.
        int length3 = mSB.length() - string2.length();
        int length4 = mSB.length();
        Typeface typeface = TypefaceHelper.getTypeface();
        CustomTypefaceSpan styleSpan = new CustomTypefaceSpan();
        styleSpan.typeface = typeface;
        mSB.setSpan(styleSpan, length3, length4, 33);
        mSB.setSpan(this.linkSpan, length3, length4, 33);
        termsRowView.setSpanned(mSB, false);
        int b = ThemeColors.getColor(this, "app_onBackground");
        TextView textView = termsRowView.textView;
        textView.setTextColor(b);
        int b2 = ThemeColors.getColor(this, "app_secondary");
        textView.setLinkTextColor(b2);
        // LinkMovementMethod lets clickable spans in the text react to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // expanded is set true just before it is read, so rows built here always take the
        // multi-line branch below.
        termsRowView.expanded = true;
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) textView.getLayoutParams();
        FrameLayout.LayoutParams layoutParams3 = (FrameLayout.LayoutParams) termsRowView.checkBox.getLayoutParams();
        boolean z = termsRowView.expanded;
        int i2 = termsRowView.mode;
        if (z) {
            textView.setLines(0);
            textView.setMaxLines(0);
            textView.setSingleLine(false);
            textView.setEllipsize(null);
            // Row modes 5 and 7 keep their current height and margins; mode 6 gets equal 10 dp top
            // and bottom text margins; any other mode gets 5 dp bottom padding, a 10 dp text top
            // margin and a 12 dp checkbox top margin.
            if (i2 != 5 && i2 != 7) {
            layoutParams.height = -2;
            if (i2 != 6) {
               textView.setPadding(0, 0, 0, AndroidUtilities.dp(5.0f));
               layoutParams.topMargin = AndroidUtilities.dp(10.0f);
               layoutParams3.topMargin = AndroidUtilities.dp(12.0f);
            } else {
               layoutParams.topMargin = layoutParams.bottomMargin = AndroidUtilities.dp(10.0f);
            }
            }
        } else {
            ByteArrayFormatter.applyLineLimits(textView, 1, 1, true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setPadding(0, 0, 0, 0);
            layoutParams.height = -1;
            layoutParams.topMargin = 0;
            if (i2 != 6) {
                layoutParams3.topMargin = AndroidUtilities.dp(15.0f);
            }
        }
        // The parameter objects were changed in place; setting them again makes the views request
        // a new layout with the new margins.
        textView.setLayoutParams(layoutParams);
        termsRowView.checkBox.setLayoutParams(layoutParams3);
        // The row gets a listener built with 0 and its text one built with 1, so taps on either
        // part reach their own handler.
        termsRowView.setOnClickListener(new ToggleClickListener(this, termsRowView, 0));
        textView.setOnClickListener(new ToggleClickListener(this, termsRowView, 1));
        return termsRowView;
    }

    @Override
    public final int getColor(String str) {
        return ThemeColors.getColor(this, str);
    }

    @Override
    public final Theme getAccount() {
        return account;
    }

    /**
     * Re-evaluated each time aggregated visibility changes: terms checked and privacy unchecked,
     * for example, leaves the button disabled.
     */
    @Override
    public final void onVisibilityAggregated(boolean z) {
        super.onVisibilityAggregated(z);
        boolean enabled = (this.termsRow.isChecked() && this.privacyRow.isChecked());
        this.continueButton.setEnabled(enabled);
    }
}
