/*
 * Builds a PromptLayout holding a confirm prompt with a title, a description and two 40dp-high
 * buttons along the bottom. Close sits at the bottom-start and the action button at the
 * bottom-end. The action button's label, the title and the description come from the
 * PromptContent. The texts are stacked upward from the bottom by fixed dp offsets, so changing one
 * height means recomputing the offsets above it.
 */
package com.mimezo.voip;

import android.widget.FrameLayout;

import com.mimezo.clicks.Theme;
import com.mimezo.chip.ChipView;
import com.mimezo.content.TextStyle;
import com.mimezo.groupcall.RunnableClickListener2;
import com.mimezo.groupcall.PromptContent;
import android.app.Activity;
import com.mimezo.messenger.R;
import com.mimezo.schema.ThemeColors;
import com.mimezo.ui.widgets.ButtonVariant;
import com.mimezo.homecountry.TextViewUtils;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.support.Strings2;
import com.mimezo.support.DensityUtils;
import com.mimezo.ui2.PromptLayout;

public abstract class ConfirmDialogFactory {
    public static PromptLayout createConfirmDialog(Activity context, PromptContent content, Runnable runnable, Runnable runnable2, Theme theme) {
        PromptLayout layout = new PromptLayout(context, theme, 3);
        final ChipView chipView = new ChipView(context, theme);
        chipView.setVariant(ButtonVariant.Tonal);
        chipView.setLabel(content.getButtonText());
        // The action button runs runnable and Close runs runnable2, each through a
        // RunnableClickListener2 with its own code.
        chipView.setOnClickListener(new RunnableClickListener2(runnable, 0));
        final ChipView chipView2 = new ChipView(context, theme);
        chipView2.setVariant(ButtonVariant.Text);
        chipView2.setLabel(Strings2.getString(R.string.Close));
        chipView2.setOnClickListener(new RunnableClickListener2(runnable2, 1));
        com.mimezo.content.ChipView chipView3 = new com.mimezo.content.ChipView(context, theme);
        chipView3.setTextStyle(TextStyle.Subtitle3);
        TextViewUtils.setLineHeight(chipView3, DensityUtils.dpToPxInt(20));
        // Gravity 1 centers the text horizontally, matching the title below.
        chipView3.setGravity(1);
        chipView3.setText(content.getDescription());
        com.mimezo.content.ChipView chipView4 = new com.mimezo.content.ChipView(context, theme);
        chipView4.setTextColor(ThemeColors.getColor(chipView4, "app_onBackground"));
        // Unit 1 is dip, so the title is 22dp text on a 28dp line.
        chipView4.setTextSize(1, 22.0f);
        TextViewUtils.setLineHeight(chipView4, DensityUtils.dpToPxInt(28));
        chipView4.setGravity(1);
        chipView4.setText(content.getTitle());
        // 8388691 is start|bottom and wraps the Close label's width.
        FrameLayout.LayoutParams closeParams = LayoutUtils.createFrame(-2, DensityUtils.dpToPxInt(40), 8388691, 0, 0, 0, 0);
        closeParams.rightMargin = closeParams.leftMargin = DensityUtils.dpToPxInt(16);
        layout.addView(chipView2, closeParams);
        // 8388693 is end|bottom, which puts the action button at the opposite corner on the same
        // row.
        FrameLayout.LayoutParams actionParams = LayoutUtils.createFrame(-2, DensityUtils.dpToPxInt(40), 8388693, 0, 0, 0, 0);
        actionParams.rightMargin = actionParams.leftMargin = DensityUtils.dpToPxInt(16);
        layout.addView(chipView, actionParams);
        // 83 is left|bottom. A 64dp bottom offset keeps the 20dp description above the 40dp button
        // row.
        FrameLayout.LayoutParams descriptionParams = LayoutUtils.createFrame(-1, DensityUtils.dpToPxInt(20), 83, 0, 0, 0, DensityUtils.dpToPxInt(64));
        descriptionParams.rightMargin = descriptionParams.leftMargin = DensityUtils.dpToPxInt(16);
        layout.addView(chipView3, descriptionParams);
        // The offset is 64dp + 28dp = 92dp, so the title's bottom sits 8dp above the description's
        // top at 84dp. The two values are converted to pixels separately.
        FrameLayout.LayoutParams titleParams = LayoutUtils.createFrame(-1, DensityUtils.dpToPxInt(28), 83, 0, 0, 0, DensityUtils.dpToPxInt(64) + DensityUtils.dpToPxInt(28));
        titleParams.rightMargin = titleParams.leftMargin = DensityUtils.dpToPxInt(16);
        layout.addView(chipView4, titleParams);
        return layout;
    }
}
