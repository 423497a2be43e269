/*
 * Shows notice text in a rounded, padded bubble inside a frame filled with the theme background,
 * with a caller-chosen top margin. setNoticeText keeps the raw text for accessibility and displays
 * a copy in which doubled line breaks are shrunk, tightening paragraph gaps. Measuring makes the
 * frame exactly as wide as offered.
 */
package com.mimezo.ui2;

import android.text.Spanned;
import android.util.TypedValue;
import android.view.Gravity;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mimezo.clicks.Theme;
import com.mimezo.clicks.ThemeColors;
import com.mimezo.ui.Components.LayoutHelper;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.messenger.LocaleController;

public final class NoticeTextView extends FrameLayout {
    public final TextView textView;
    public CharSequence text;

    public NoticeTextView(Context context) {
        // No top margin and a null Theme, which is passed straight to every ThemeColors.getColor
        // call.
        this(0, context, null);
    }

    /**
     * topMargin becomes the top margin of the text bubble inside this frame.
     */
    public NoticeTextView(int topMargin, Context context, Theme theme) {
        super(context);
        TextView textView = new TextView(context);
        this.textView = textView;
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
        textView.setMinHeight(com.mimezo.tasks2.AndroidUtilities.dp(20.0f));
        // Lines are spaced at 1.2 times the font's line height with no extra gap.
        textView.setLineSpacing(0.0f, 1.2f);
        textView.setGravity((LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT) | Gravity.CENTER_VERTICAL);
        // Text uses the on-background colour at 40% opacity.
        textView.setTextColor(AndroidUtilities.withOpacity(ThemeColors.getColor(theme, "app_onBackground"), 0.4f));
        textView.setBackground(ThemeColors.createRoundRectDrawable(com.mimezo.tasks2.AndroidUtilities.dp(8.0f), ThemeColors.getColor(theme, "app_surface1")));
        textView.setPadding(com.mimezo.tasks2.AndroidUtilities.dp(12.0f), com.mimezo.tasks2.AndroidUtilities.dp(8.0f), com.mimezo.tasks2.AndroidUtilities.dp(12.0f), com.mimezo.tasks2.AndroidUtilities.dp(8.0f));
        // There are 16 on the sides and bottom.
        addView(textView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, (LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT) | Gravity.TOP, 16.0f, topMargin, 16.0f, 16.0f));
        setBackgroundColor(ThemeColors.getColor(theme, "app_background"));
    }

    public final void setNoticeText(CharSequence charSequence) {
        // TextUtils.equals compares contents, so setting the same text again, or null twice, skips
        // rebuilding the spans.
        if (TextUtils.equals(charSequence, this.text)) {
            return;
        }
        this.text = charSequence;
        // Created only when a doubled break is found; otherwise the caller's text is shown as
        // given.
        SpannableString spannable = null;
        if (charSequence != null) {
            int length = charSequence.length();
            // Stops at length − 2 so i + 1 stays in range; empty or one-char text never loops. For
            // "a\n\n\nb", i = 1 and i = 2 match, shrinking the breaks at indices 2 and 3, so a run
            // of n breaks keeps one at full size.
            for (int i = 0; i < length - 1; i++) {
                if (charSequence.charAt(i) == '\n' && charSequence.charAt(i + 1) == '\n') {
                    if (spannable == null) {
                        spannable = new SpannableString(charSequence);
                    }
                    // Shrink the second line break of a blank line
                    spannable.setSpan(new AbsoluteSizeSpan(10, true), i + 1, i + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        CharSequence shownText = spannable != null ? spannable : charSequence;
        this.textView.setText(shownText);
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo accessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(accessibilityNodeInfo);
        // Reported as a plain TextView whose text is the stored text, not the spanned copy on
        // screen.
        accessibilityNodeInfo.setClassName(TextView.class.getName());
        accessibilityNodeInfo.setText(this.text);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is the parent's size, and height grows to the content, ignoring any parent limit.
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    }
}
