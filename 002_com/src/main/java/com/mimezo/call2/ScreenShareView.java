/*
 * Layout that works in one of two modes, fixed by the constructor used. In mode 0 it is a centered
 * vertical panel with a screen-sharing title and a text-style chip button for stopping the share,
 * themed by the Theme kept in contentView. In mode 1 it adds no children of its own. Instead, on
 * each measure pass it resizes a given view to match the width of an ActionItem's inner content.
 */
package com.mimezo.call2;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.mimezo.chip.ChipView;
import com.mimezo.clicks.ActionItem;
import com.mimezo.clicks.Theme;
import com.mimezo.content.AppTextView;
import com.mimezo.homecountry.TextViewUtils;
import com.mimezo.messenger.R;
import com.mimezo.runtime.NullChecks;
import com.mimezo.schema.ThemeColors;
import com.mimezo.support.DensityUtils;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.support.Strings2;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.ui.widgets.ButtonVariant;
import com.mimezo.resources.ResourceHost;

public final class ScreenShareView extends LinearLayout implements ResourceHost {
    // 0: screen sharing panel, contentView holds the theme; 1: contentView is sized after an ActionItem.
    public final int mode;
    public final Object contentView;
    /**
     * Holds the stop chip in mode 0 and the ActionItem in mode 1; onMeasure casts it back
     * according to mode.
     */
    public final View actionButton;

    public ScreenShareView(Context context, Theme themeProvider) {
        super(context);
        this.mode = 0;
        NullChecks.checkParameter(context, "context");
        this.contentView = themeProvider;

        AppTextView titleView = new AppTextView(context, themeProvider);
        titleView.setTextSize(1, 15.0f);
        titleView.setTextColor(ThemeColors.getColor(titleView, "app_onSurface"));
        TextViewUtils.setLineHeight(titleView, DensityUtils.dpToPxInt(20));
        titleView.setText(Strings2.getString(R.string.VoipVideoScreenSharing));
        // Gravity 17 centers the title text; below, -1 and -2 are match-parent and wrap-content
        // sizes.
        titleView.setGravity(17);

        ChipView stopButton = new ChipView(context, themeProvider);
        stopButton.setLabel(Strings2.getString(R.string.VoipStopScreenSharing));
        stopButton.setVariant(ButtonVariant.Text);
        this.actionButton = stopButton;

        setOrientation(VERTICAL);
        setGravity(17);

        addView(titleView, LayoutUtils.createLinear(-1, -2, 1,
                DensityUtils.dpToPxInt(16), 0, DensityUtils.dpToPxInt(16), 0));
        // Gravity 1 centers the chip horizontally, and it sits 10dp under the title, which has
        // 16dp side margins.
        addView(this.actionButton, LayoutUtils.createLinear(-2, -2, 1,
                0, DensityUtils.dpToPxInt(10), 0, 0));
    }

    public ScreenShareView(ActionItem actionItem, Context context, View view) {
        super(context);
        this.mode = 1;
        this.actionButton = actionItem;
        this.contentView = view;
    }

    @Override
    public final Theme getTheme() {
        return (Theme) this.contentView;
    }

    @Override
    public int getColor(String key) {
        return ThemeColors.getColor(this, key);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width;
        switch (mode) {
            case 1: {
                View targetView = (View) this.contentView;
                ActionItem actionItem = (ActionItem) this.actionButton;
                // innerView is measured first, with this view's specs, so its own and its
                // children's measured widths are current before they are read.
                actionItem.innerView.measure(widthMeasureSpec, heightMeasureSpec);
                if (actionItem.innerView.itemsLayout != null) {
                    width = actionItem.innerView.itemsLayout.getChildAt(0).getMeasuredWidth();
                } else {
                    // Without an items layout the width is the inner view's width less 16dp; for
                    // example, 300px minus dp(16) = 48px at density 3 gives 252px.
                    width = actionItem.innerView.getMeasuredWidth() - AndroidUtilities.dp(16.0f);
                }

                // The layout params are changed before super.onMeasure so the measure pass that
                // follows sees the new width.
                targetView.getLayoutParams().width = width;
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                return;
            }
            default: {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                return;
            }
        }
    }
}
