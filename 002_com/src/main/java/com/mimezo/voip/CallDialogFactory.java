/*
 * Builds the bottom-anchored content of a group-call start dialog inside a GroupCallIconView. The
 * result holds a tonal Continue button stacked above a text Close button, plus an optional ringing
 * checkbox with a hint placed above both. The two Runnables are attached to the buttons' click
 * listeners. Callers get back a fully populated view, and nothing here is kept between calls.
 */
package com.mimezo.voip;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimezo.tasks.DispatchClickListener;
import com.mimezo.calls.ui.SwitchCallback;
import com.mimezo.groupcall.RunnableClickListener2;
import com.mimezo.groupcall.CallActionReference;
import com.mimezo.groupcall.GroupCallIconView;
import android.app.Activity;
import com.mimezo.messenger.R;
import com.mimezo.schema.ThemeColors;
import com.mimezo.ui.widgets.ButtonVariant;
import com.mimezo.homecountry.TextViewUtils;
import com.mimezo.clicks.Theme;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.support.Strings2;
import com.mimezo.support.DensityUtils;
import com.mimezo.chip.ChipView;
import com.mimezo.content.CheckView;

public abstract class CallDialogFactory {
    /**
     * Each call builds a fresh view tree. runnable goes to Continue and runnable2 to Close.
     * callActionReference is only used when showRingingOption is true.
     */
    public static GroupCallIconView createCallConfirmDialog(Activity context2, boolean showRingingOption, Runnable runnable, Runnable runnable2, CallActionReference callActionReference, Theme theme) {
        GroupCallIconView groupCallIconView = new GroupCallIconView(context2, theme);
        ChipView chipView = new ChipView(context2, theme);
        chipView.setVariant(ButtonVariant.Tonal);
        chipView.setLabel(Strings2.getString(R.string.Continue));
        // Continue is wrapped in a DispatchClickListener that also receives the chip and the
        // activity, while Close below gets a plain RunnableClickListener2.
        chipView.setOnClickListener(new DispatchClickListener(chipView, context2, runnable, 5));
        chipView.setId(R.id.groupStartContinueButton);
        ChipView chipView2 = new ChipView(context2, theme);
        chipView2.setVariant(ButtonVariant.Text);
        chipView2.setLabel(Strings2.getString(R.string.Close));
        chipView2.setOnClickListener(new RunnableClickListener2(runnable2, 2));
        chipView2.setId(R.id.groupCloseCallButton);
        // The optional block is added before the buttons, so the buttons are later children of the
        // frame.
        if (showRingingOption) {
            LinearLayout linearLayout = new LinearLayout(context2);
            // Orientation 1 is vertical, so the checkbox row sits above its hint text.
            linearLayout.setOrientation(1);
            CheckView checkView = new CheckView(context2, theme);
            String string = Strings2.getString(R.string.RingingCallCheckboxTitle);
            TextView textView = checkView.titleView;
            textView.setText(string);
            checkView.requestLayout();
            checkView.setEnabled(true);
            textView.setTextSize(16.0f);
            // Toggling the checkbox reports through a SwitchCallback bound to callActionReference,
            // which is how the caller learns the choice.
            checkView.checkedCallback = new SwitchCallback(3, callActionReference);
            linearLayout.addView(checkView, LayoutUtils.createLinear(-1, -2, DensityUtils.dpToPxInt(12), 0, DensityUtils.dpToPxInt(14), 0));
            com.mimezo.content.ChipView chipView3 = new com.mimezo.content.ChipView(context2, theme);
            chipView3.setTextSize(1, 16.0f);
            TextViewUtils.setLineHeight(chipView3, DensityUtils.dpToPxInt(24));
            chipView3.setTextColor(ThemeColors.getColor(chipView3, "app_secondary"));
            chipView3.setText(Strings2.getString(R.string.RingingCallCheckboxHint));
            linearLayout.addView(chipView3, LayoutUtils.createLinear(-1, -2, DensityUtils.dpToPxInt(14), 0, DensityUtils.dpToPxInt(14), 0));
            // With bottom gravity (80), the trailing value ICON_SIZE * 2 + ICON_MARGIN +
            // AVATAR_SIZE lifts the block above both button rows and an extra AVATAR_SIZE.
            FrameLayout.LayoutParams optionParams = LayoutUtils.createFrame(-1, -2, 80, 0, 0, 0, GroupCallIconView.ICON_SIZE * 2 + GroupCallIconView.ICON_MARGIN + GroupCallIconView.AVATAR_SIZE);
            optionParams.rightMargin = optionParams.leftMargin = DensityUtils.dpToPxInt(2);
            groupCallIconView.addView(linearLayout, optionParams);
        }
        int buttonHeight = GroupCallIconView.ICON_SIZE;
        // The trailing value ICON_SIZE + ICON_MARGIN puts Continue one button height plus
        // ICON_MARGIN above the bottom edge, where Close sits.
        FrameLayout.LayoutParams continueParams = LayoutUtils.createFrame(-1, buttonHeight, 80, 0, 0, 0, buttonHeight + GroupCallIconView.ICON_MARGIN);
        continueParams.rightMargin = continueParams.leftMargin = DensityUtils.dpToPxInt(16);
        groupCallIconView.addView(chipView, continueParams);
        // Close has no offset and stays flush with the bottom; both buttons get 16dp side margins.
        FrameLayout.LayoutParams closeParams = LayoutUtils.createFrame(-1, buttonHeight, 80);
        closeParams.rightMargin = closeParams.leftMargin = DensityUtils.dpToPxInt(16);
        groupCallIconView.addView(chipView2, closeParams);
        return groupCallIconView;
    }
}
