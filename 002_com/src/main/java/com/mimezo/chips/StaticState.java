/*
 * Holds an immutable description of a chip: its text, an optional icon, a close button flag and a
 * tonal background flag. It also provides the width and offset helpers that SelectedChipView uses
 * both to measure and to place what it draws, so measuring and drawing stay in step. Equality and
 * hash cover all four fields.
 */
package com.mimezo.chips;

import com.mimezo.core4.ToStringHelper;
import android.text.TextPaint;

import com.mimezo.chip.AvatarIcon;
import com.mimezo.chip.IconSource;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.support.DensityUtils;
import com.mimezo.messenger.LocaleController;

public final class StaticState {
    public final String text;
    public final IconSource icon;
    public final boolean closeButton;
    public final boolean tonalBackground;

    public StaticState(String text, IconSource icon, boolean closeButton, boolean tonalBackground) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
        this.icon = icon;
        this.closeButton = closeButton;
        this.tonalBackground = tonalBackground;
    }

    /**
     * Vertical offset that centers an icon in the 32dp chip: 4dp for a 24dp avatar and 7dp for any
     * other or null icon, at 1px per dp.
     */
    public static float iconOffset(IconSource iconSource) {
        float iconSize = iconSource instanceof AvatarIcon ? DensityUtils.dpToPxInt(24) : DensityUtils.dpToPxInt(18);
        return (DensityUtils.dpToPxInt(32) - iconSize) / 2.0f;
    }

    /**
     * Leading area: 36dp for an avatar, 34dp for another icon, and 16dp of plain padding with no
     * icon.
     */
    public final int iconWidth() {
        IconSource iconSource = this.icon;
        if (iconSource != null) {
            return iconSource instanceof AvatarIcon ? DensityUtils.dpToPxInt(36) : DensityUtils.dpToPxInt(34);
        }
        return DensityUtils.dpToPxInt(4) * 4;
    }

    /**
     * X position where the close icon starts. In LTR it follows the text: for example, a 60px text
     * with no icon gives 60 + 16 + 8 = 84. In RTL it is a fixed 8dp because the close icon sits at
     * the left.
     */
    public final float contentWidth() {
        if (LocaleController.isRTL) {
            return DensityUtils.dpToPxInt(4) * 2;
        }
        TextPaint textPaint = SelectedChipView.textPaint;
        return textPaint.measureText(this.text) + iconWidth() + (DensityUtils.dpToPxInt(4) * 2);
    }

    /**
     * Trailing area: 34dp holds the close icon. Without one, 16dp of padding remains.
     */
    public final int closeButtonWidth() {
        return this.closeButton ? DensityUtils.dpToPxInt(34) : DensityUtils.dpToPxInt(4) * 4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StaticState)) {
            return false;
        }
        StaticState staticState = (StaticState) obj;
        if (!Intrinsics.areEqual(this.text, staticState.text) || !Intrinsics.areEqual(this.icon, staticState.icon) || this.closeButton != staticState.closeButton || this.tonalBackground != staticState.tonalBackground) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.text.hashCode() * 31;
        IconSource iconSource = this.icon;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        return ((((hashCode + (iconSource == null ? 0 : iconSource.hashCode())) * 31) + (this.closeButton ? 1231 : 1237)) * 31) + (this.tonalBackground ? 1231 : 1237);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("StaticState(text=");
        sb.append(this.text);
        sb.append(", icon=");
        sb.append(this.icon);
        sb.append(", closeButton=");
        sb.append(this.closeButton);
        sb.append(", tonalBackground=");
        return ToStringHelper.appendAndClose(sb, this.tonalBackground, ')');
    }
}
