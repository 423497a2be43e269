/*
 * Lays out the QR sign-in screen: a title column, a square QR code and a column of three
 * instruction steps. The constructor builds both text columns and adds the three children.
 * onMeasure sizes the children, and onLayout places them using those measured sizes. Both methods
 * read AppUtils.isLandscape: in landscape the three blocks sit side by side, in portrait they are
 * stacked. The flag therefore has to keep the same value between a measure pass and the layout
 * that follows it. The screen supplies the strings, theme colors and the QR view's theme.
 */
package com.mimezo.login;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.mimezo.messenger.R;
import com.mimezo.components.QrCodeView;
import com.mimezo.schema.ThemeColors;
import com.mimezo.support.AppUtils;
import com.mimezo.support.ColorMath;
import com.mimezo.support.DensityUtils;
import com.mimezo.support.MessageFormatter;
import com.mimezo.clicks.BaseFragment;
import com.mimezo.widgets.ChipView;

public final class QrSignInView extends ViewGroup {
    public final QrCodeView qrView;
    public final LinearLayout titleColumn;
    public final LinearLayout stepsColumn;

    /**
     * Only the QR view is given the screen's theme. The text views use the ChipView constructor
     * that takes just the context and get their colors from theme lookups.
     */
    public QrSignInView(QrLoginFragment screen, Context context) {
        super(context);
        this.qrView = new QrCodeView(context, screen.theme);
        LinearLayout titleLayout = new LinearLayout(context);
        // Orientation 1 is vertical. Gravity 8388611 is start, which follows the layout direction.
        titleLayout.setOrientation(1);
        titleLayout.setGravity(8388611);
        ChipView title = new ChipView(context);
        title.setTextSize(1, 24.0f);
        title.setTextColor(ThemeColors.resolveColor(title, "app_onBackground"));
        title.setText(screen.getStringRes(R.string.QrSignInTitle));
        title.setGravity(8388611);
        titleLayout.addView(title);
        ChipView subtitle = new ChipView(context);
        subtitle.setTextSize(1, 16.0f);
        subtitle.setTextColor(ThemeColors.resolveColor(subtitle, "app_outline"));
        subtitle.setText(BaseFragment.formatArgs(R.string.QrSignInSubtitle, BaseFragment.getShortAppName()));
        subtitle.setGravity(8388611);
        subtitle.setPadding(0, 0, 0, DensityUtils.dpToPxInt(8));
        titleLayout.addView(subtitle);
        this.titleColumn = titleLayout;
        LinearLayout stepsLayout = new LinearLayout(context);
        stepsLayout.setOrientation(1);
        stepsLayout.setGravity(8388611);
        ChipView step1 = new ChipView(context);
        step1.setTextSize(1, 14.0f);
        step1.setTextColor(ThemeColors.resolveColor(step1, "app_onBackground"));
        // The first step includes the short app name. Each step's text passes through
        // MessageFormatter.formatSpans with a null second argument.
        step1.setText(MessageFormatter.formatSpans(BaseFragment.formatArgs(R.string.QrSignInInstr1, BaseFragment.getShortAppName()), null));
        step1.setGravity(8388611);
        step1.setPadding(0, DensityUtils.dpToPxInt(8), 0, DensityUtils.dpToPxInt(8));
        stepsLayout.addView(step1);
        // Dividers 1dp high separate the steps; they use the app_outline color at 20% alpha.
        View divider1 = new View(context);
        // A width of -1 is MATCH_PARENT, so each divider spans the whole column.
        divider1.setLayoutParams(new LinearLayout.LayoutParams(-1, DensityUtils.dpToPxInt(1)));
        divider1.setBackgroundColor(ColorMath.withAlpha(screen.getThemeColor("app_outline"), 0.2f));
        stepsLayout.addView(divider1);
        ChipView step2 = new ChipView(context);
        step2.setTextSize(1, 14.0f);
        step2.setTextColor(ThemeColors.resolveColor(step2, "app_onBackground"));
        step2.setText(MessageFormatter.formatSpans(screen.getStringRes(R.string.QrSignInInstr2), null));
        step2.setGravity(8388611);
        step2.setPadding(0, DensityUtils.dpToPxInt(8), 0, DensityUtils.dpToPxInt(8));
        stepsLayout.addView(step2);
        View divider2 = new View(context);
        divider2.setLayoutParams(new LinearLayout.LayoutParams(-1, DensityUtils.dpToPxInt(1)));
        divider2.setBackgroundColor(ColorMath.withAlpha(screen.getThemeColor("app_outline"), 0.2f));
        stepsLayout.addView(divider2);
        ChipView step3 = new ChipView(context);
        step3.setTextSize(1, 14.0f);
        step3.setTextColor(ThemeColors.resolveColor(step3, "app_onBackground"));
        step3.setText(MessageFormatter.formatSpans(screen.getStringRes(R.string.QrSignInInstr3), null));
        step3.setGravity(8388611);
        step3.setPadding(0, DensityUtils.dpToPxInt(8), 0, DensityUtils.dpToPxInt(8));
        stepsLayout.addView(step3);
        this.stepsColumn = stepsLayout;
        // Children are added in the order title, QR code, steps. onLayout reaches them through the
        // fields, not by child index.
        addView(this.titleColumn);
        addView(this.qrView);
        addView(this.stepsColumn);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        if (AppUtils.isLandscape) {
            // Landscape: title, QR code and steps side by side, each centered vertically
            int top = (height - this.titleColumn.getMeasuredHeight()) / 2;
            this.titleColumn.layout(DensityUtils.dpToPxInt(24), top, DensityUtils.dpToPxInt(24) + this.titleColumn.getMeasuredWidth(), this.titleColumn.getMeasuredHeight() + top);
            // Example, counting one dp as one pixel and a 200px title column: the QR code starts
            // at 24 + 24 + 200 + 16 = 264.
            int qrLeft = ((DensityUtils.dpToPxInt(24) * 2) + this.titleColumn.getMeasuredWidth()) + DensityUtils.dpToPxInt(16);
            int qrTop = (height - this.qrView.getMeasuredHeight()) / 2;
            this.qrView.layout(qrLeft, qrTop, this.qrView.getMeasuredWidth() + qrLeft, this.qrView.getMeasuredHeight() + qrTop);
            // With a 300px QR code the steps start at 264 + 300 + 16 = 580, and the layout call
            // below adds another 24dp, giving 604.
            int stepsLeft = (this.qrView.getMeasuredWidth() + qrLeft) + DensityUtils.dpToPxInt(16);
            int stepsTop = (height - this.stepsColumn.getMeasuredHeight()) / 2;
            this.stepsColumn.layout(DensityUtils.dpToPxInt(24) + stepsLeft, stepsTop, DensityUtils.dpToPxInt(24) + stepsLeft + this.stepsColumn.getMeasuredWidth(), this.stepsColumn.getMeasuredHeight() + stepsTop);
            return;
        }
        // Portrait: the three blocks stacked and centered vertically as a group
        int y = (height - ((((this.titleColumn.getMeasuredHeight() + DensityUtils.dpToPxInt(16)) + this.qrView.getMeasuredHeight()) + DensityUtils.dpToPxInt(16)) + this.stepsColumn.getMeasuredHeight())) / 2;
        // Example, counting one dp as one pixel: height 1000 and blocks of 100, 600 and 200 with
        // 16px gaps give y = (1000 - 932) / 2 = 34.
        this.titleColumn.layout(DensityUtils.dpToPxInt(24), y, DensityUtils.dpToPxInt(24) + this.titleColumn.getMeasuredWidth(), this.titleColumn.getMeasuredHeight() + y);
        int qrTop2 = y + this.titleColumn.getMeasuredHeight() + DensityUtils.dpToPxInt(16);
        // The QR code is centered horizontally, while the title and steps sit at fixed left
        // insets.
        int qrLeft2 = (width - this.qrView.getMeasuredWidth()) / 2;
        this.qrView.layout(qrLeft2, qrTop2, this.qrView.getMeasuredWidth() + qrLeft2, this.qrView.getMeasuredHeight() + qrTop2);
        int stepsTop2 = qrTop2 + this.qrView.getMeasuredHeight() + DensityUtils.dpToPxInt(16);
        // The steps use a 40dp inset, which matches the width onMeasure gave them.
        this.stepsColumn.layout(DensityUtils.dpToPxInt(40), stepsTop2, DensityUtils.dpToPxInt(40) + this.stepsColumn.getMeasuredWidth(), this.stepsColumn.getMeasuredHeight() + stepsTop2);
    }

    @Override
    public final void onMeasure(int widthSpec, int heightSpec) {
        int width = View.MeasureSpec.getSize(widthSpec);
        int height = View.MeasureSpec.getSize(heightSpec);
        if (AppUtils.isLandscape) {
            // 1073741824 is MeasureSpec.EXACTLY, so the QR code is forced square at 60% of the
            // height. Example, counting one dp as one pixel: height 500 and width 1400 give a
            // 300px square, columnWidth (1400 - 300 - 32) / 2 = 534, and text columns 486px wide.
            int qrSpec = View.MeasureSpec.makeMeasureSpec((int) (height * 0.6), 1073741824);
            this.qrView.measure(qrSpec, qrSpec);
            int columnWidth = ((width - this.qrView.getMeasuredWidth()) - (DensityUtils.dpToPxInt(16) * 2)) / 2;
            this.titleColumn.measure(View.MeasureSpec.makeMeasureSpec(columnWidth - (DensityUtils.dpToPxInt(24) * 2), 1073741824), View.MeasureSpec.makeMeasureSpec(height - (DensityUtils.dpToPxInt(24) * 2), 0));
            this.stepsColumn.measure(View.MeasureSpec.makeMeasureSpec(columnWidth - (DensityUtils.dpToPxInt(24) * 2), 1073741824), View.MeasureSpec.makeMeasureSpec(height - (DensityUtils.dpToPxInt(24) * 2), 0));
            // The reported width is the three blocks plus two 16dp gaps, resolved against
            // widthSpec. The height is taken from heightSpec as it is.
            setMeasuredDimension(View.resolveSize((((this.titleColumn.getMeasuredWidth() + DensityUtils.dpToPxInt(16)) + this.qrView.getMeasuredWidth()) + DensityUtils.dpToPxInt(16)) + this.stepsColumn.getMeasuredWidth(), widthSpec), height);
            return;
        }
        // In portrait the title fills the width less 24dp on each side. A height spec of 0 is
        // UNSPECIFIED, so the column's height is unconstrained.
        this.titleColumn.measure(View.MeasureSpec.makeMeasureSpec(width - (DensityUtils.dpToPxInt(24) * 2), 1073741824), 0);
        // Example: width 1000 gives a 600px QR square and, counting one dp as one pixel, a steps
        // column 920px wide.
        int qrSpec2 = View.MeasureSpec.makeMeasureSpec((int) (width * 0.6), 1073741824);
        this.qrView.measure(qrSpec2, qrSpec2);
        this.stepsColumn.measure(View.MeasureSpec.makeMeasureSpec(width - (DensityUtils.dpToPxInt(40) * 2), 1073741824), 0);
        // The height is the three blocks plus two 16dp gaps, resolved against heightSpec. This is
        // the same total that onLayout centers.
        setMeasuredDimension(width, View.resolveSize((((this.titleColumn.getMeasuredHeight() + DensityUtils.dpToPxInt(16)) + this.qrView.getMeasuredHeight()) + DensityUtils.dpToPxInt(16)) + this.stepsColumn.getMeasuredHeight(), heightSpec));
    }
}
