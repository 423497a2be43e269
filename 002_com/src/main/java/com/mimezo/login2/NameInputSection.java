/*
 * Vertical LinearLayout that builds one of two login form sections, chosen by type. Type 1 stacks
 * a CodeInputView above an error ChipView that is invisible, transparent and 16 dp below it. Any
 * other type builds a first-name EditTextField with a Required label under it and a hidden error
 * image inside the field. errorIcon and inner hold different classes per type, so callers must
 * cast them according to type. Theme colors are resolved through ThemeColors with this view as the
 * ResourceHost.
 */
package com.mimezo.login2;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.mimezo.calls.ui.SwitchCallback;
import com.mimezo.clicks.Theme;
import com.mimezo.content.ChipView;
import com.mimezo.content.EditTextField;
import com.mimezo.content.TextStyle;
import com.mimezo.groupcall.CallActionReference;
import com.mimezo.messenger.R;
import com.mimezo.schema.ThemeColors;
import com.mimezo.support.DensityUtils;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.support.Strings2;
import com.mimezo.tasks.EditorActionDispatcher;
import com.mimezo.ui.ResourceHost;
import com.mimezo.view2.ViewVisibilityTask;
import com.mimezo.widget.ImageViewCompat;

// Vertical input section (type 1: code input with error text, otherwise: first name field)
public final class NameInputSection extends LinearLayout implements ResourceHost {
    public final Theme account;
    /**
     * errorIcon holds the CodeInputView for type 1 and the ImageViewCompat error image otherwise.
     * inner holds a ViewVisibilityTask for type 1 and the EditTextField otherwise.
     */
    public final View errorIcon;
    public final Object inner;
    /**
     * Set only for type 1, where it is the error ChipView; for other types it stays null.
     */
    public Object errorText;
    public final int type;

    @Override
    public final Theme getAccount() {
        switch (this.type) {
            case 0:
                return this.account;
            default:
                return this.account;
        }
    }

    /**
     * Both branches resolve the color the same way, so type does not affect the result.
     */
    @Override
    public final int getColor(String key) {
        switch (this.type) {
            case 0:
                return ThemeColors.getThemeColor(this, key);
            default:
                return ThemeColors.getThemeColor(this, key);
        }
    }

    public NameInputSection(int i, Context context, Theme account) {
        super(context);
        this.type = i;
        this.account = account;
        switch (this.type) {
            case 1:
                this.inner = new ViewVisibilityTask(this, 1);
                CodeInputView codeInputView = new CodeInputView(context, account);
                this.errorIcon = codeInputView;
                ChipView chipView2 = new ChipView(context, account);
                chipView2.setStyle(TextStyle.Error);
                chipView2.setGravity(1);
                // The error text keeps its space in the layout while hidden, and its alpha starts
                // at 0.
                chipView2.setVisibility(4);
                chipView2.setAlpha(0.0f);
                this.errorText = chipView2;
                setOrientation(1);
                addView(codeInputView, LayoutUtils.createLinear(-1, -2, 48, 0, 0, 0, 0));
                addView(chipView2, LayoutUtils.createLinear(-1, -2, 48, 0, DensityUtils.dpToPxInt(16), 0, 0));
                return;
            default:
                setOrientation(1);
                setLayoutParams(LayoutUtils.createLinear(-1, -2, 0, 0, 0, 0));
                EditTextField editTextField = new EditTextField(context, account);
                EditText editText = editTextField.editText;
                editText.setId(R.id.registerFirstNameView);
                editTextField.setHintText(Strings2.getString(R.string.FirstNameHint));
                editTextField.setInputType(8193);
                editText.setImeOptions(268435461);
                // Editor actions and focus changes are handed to helpers that keep a reference to
                // this section.
                editText.setOnEditorActionListener(new EditorActionDispatcher(4, this));
                editTextField.setOnFocusChangedListener(new SwitchCallback(14, this));
                this.inner = editTextField;
                addView(editTextField, LayoutUtils.createLinear(-1, -2, 0, 0, 0, 0));
                // Both colors are read once here. Only the Required label's color changes later,
                // through the color listener below.
                int themeColor = ThemeColors.getThemeColor(this, "app_outline");
                int themeColor2 = ThemeColors.getThemeColor(this, "app_error");
                ChipView chipView = new ChipView(context);
                chipView.setId(R.id.requiredText);
                chipView.setTextSize(14.0f);
                chipView.setTextColor(themeColor);
                chipView.setText(Strings2.getString(R.string.Required));
                chipView.setPadding(DensityUtils.dpToPxInt(14), 0, DensityUtils.dpToPxInt(14), 0);
                // The reference names ChipView.setTextColor on chipView and is installed as the
                // field's color-change listener, so the label is recolored with each color the
                // field reports.
                editTextField.setOnColorChangedListener(new CallActionReference(1, chipView, ChipView.class, "setTextColor", "setTextColor(I)V", 0, 0, 7));
                addView(chipView, LayoutUtils.createFrame(-2, -2, 8388659));
                ImageViewCompat imageViewCompat = new ImageViewCompat(context);
                imageViewCompat.setImageResource(R.drawable.ic_alarm_circle_24);
                imageViewCompat.setColorFilter(themeColor2);
                imageViewCompat.setVisibility(8);
                this.errorIcon = imageViewCompat;
                // The error image is added inside the EditTextField rather than this column, so it
                // overlays the field instead of taking its own row.
                editTextField.addView(imageViewCompat, LayoutUtils.createFrame(DensityUtils.dpToPxInt(20), DensityUtils.dpToPxInt(20), 8388629, DensityUtils.dpToPxInt(14), 0, DensityUtils.dpToPxInt(14), 0));
                return;
        }
    }
}
