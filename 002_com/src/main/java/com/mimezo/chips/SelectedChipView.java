/*
 * Draws one selected chip: an optional icon, one line of text and an optional close icon, on a
 * StyledClickableView styled tonal or outlined. The constructor resolves the incoming icon: a
 * resource id becomes an 18dp drawable, and an avatar icon gets a round ImageReceiver loading the
 * peer image. It then stores a new StaticState with the resolved icon. onMeasure and dispatchDraw
 * both take their widths from that state and the shared static paint, and mirror positions for
 * right-to-left locales. onTouchEvent acts only on ACTION_UP and runs one of the two Actions in
 * closeListener, depending on whether the close icon was hit.
 */
package com.mimezo.chips;

import android.graphics.Paint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.mimezo.callbacks2.Action;
import com.mimezo.chip.AvatarIcon;
import com.mimezo.chip.DrawableIcon;
import com.mimezo.chip.IconResId;
import com.mimezo.chip.IconSource;
import com.mimezo.clicks.Theme;
import com.mimezo.clicks.ThemeColors;
import android.util.Pair;
import com.mimezo.ui.framework.views.StyledClickableView;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.messenger.ImageReceiver;
import com.mimezo.messenger.R;
import kotlin.text.StringsKt;
import com.mimezo.support.DensityUtils;
import com.mimezo.support.DrawableRenderer;
import com.mimezo.ui.framework.utils.TypefaceUtilsKt;
import com.mimezo.ui.Components.AvatarDrawable;
import com.mimezo.messenger.LocaleController;
import com.mimezo.messenger.ImageLocation;
import com.mimezo.net.TlType;
import com.mimezo.ui.framework.utils.AppMaterialComponents;

public final class SelectedChipView extends StyledClickableView {
    public static final TextPaint textPaint;
    /**
     * Pair of Actions: first runs for a tap on the chip body, second for a tap on the close icon.
     * ChipsScrollView.addChip sets it. While it is null, taps run nothing extra.
     */
    public Pair closeListener;
    public final Theme theme;
    /**
     * 8dp, read only through getPadding.
     */
    public final float padding;
    public final StaticState state;
    /**
     * Null when the close drawable cannot be loaded. iconOffset then treats it as an 18dp icon.
     */
    public final DrawableIcon closeIcon;

    static {
        // One anti-aliased paint shared by all chips. Every constructor resets its text
        // size, so all chips share the 14dp size.
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(TypefaceUtilsKt.typefaceMedium());
        textPaint = paint;
    }

    public SelectedChipView(Context context, Theme theme, StaticState staticState) {
        super(context, null);

        this.theme = theme;
        this.padding = DensityUtils.dpToPxInt(8);

        IconSource iconSource = staticState.icon;
        boolean isResId = iconSource instanceof IconResId;
        if (isResId) {
            Context viewContext = getContext();
            Intrinsics.checkNotNullExpressionValue(viewContext, "getContext(...)");
            // If the drawable is missing, the icon becomes null and the chip is measured with the
            // narrower no-icon width.
            Drawable drawable = viewContext.getDrawable(((IconResId) iconSource).resId);
            if (drawable != null) {
                // mutate() stops bounds and tint changes from reaching other users of the same
                // drawable.
                Drawable mutated = drawable.mutate();
                if (mutated != null) {
                    mutated.setBounds(0, 0, DensityUtils.dpToPxInt(18), DensityUtils.dpToPxInt(18));
                    iconSource = new DrawableIcon(mutated);
                } else {
                    iconSource = null;
                }
            } else {
                iconSource = null;
            }
        } else if (iconSource instanceof AvatarIcon) {
            AvatarIcon avatarIcon = (AvatarIcon) iconSource;
            ImageReceiver imageReceiver = new ImageReceiver(null);
            imageReceiver.setParentView(this);
            int size = avatarIcon.avatarSize;
            // Half the avatar size gives a circle. For example, a size of 48 gives a radius of 24.
            int radius = size / 2;
            imageReceiver.setRoundRadius(radius);
            float f = size;
            imageReceiver.setImageCoords(0.0f, 0.0f, f, f);
            TlType tlSerializable = avatarIcon.avatar;
            ImageLocation location = ImageLocation.getForUserOrChat(tlSerializable, 1);
            AvatarDrawable avatarImageView = new AvatarDrawable((Theme.ResourcesProvider) null);
            avatarImageView.small = true;
            avatarImageView.setTextSize(radius);
            avatarImageView.setColor(0);
            avatarImageView.setInfo(tlSerializable);
            imageReceiver.setImage(location, "50_50", avatarImageView, null, avatarIcon.avatar, 1);
            avatarIcon.imageReceiver = imageReceiver;
        }

        String str = staticState.text;
        boolean closeButton = staticState.closeButton;
        boolean tonal = staticState.tonalBackground;
        Intrinsics.checkNotNullParameter(str, "text");
        // The stored state keeps the resolved icon, not the one passed in, so layout and hit tests
        // use the drawable or avatar actually drawn.
        this.state = new StaticState(str, iconSource, closeButton, tonal);

        Drawable closeDrawable = context.getDrawable(R.drawable.ic_close_default_24);
        DrawableIcon closeIcon = null;
        if (closeDrawable != null) {
            Drawable mutated = closeDrawable.mutate();
            if (mutated != null) {
                mutated.setBounds(0, 0, DensityUtils.dpToPxInt(18), DensityUtils.dpToPxInt(18));
                closeIcon = new DrawableIcon(mutated);
            }
        }
        this.closeIcon = closeIcon;

        textPaint.setTextSize(DensityUtils.dpToPxInt(14));
        if (tonal) {
            setNewStyle(AppMaterialComponents.Style.Tonal);
        } else {
            // Outlined chips swap only the text color for app_onSurfaceVariant and keep every
            // other color from the style.
            setNewStyle(AppMaterialComponents.Style.Outlined);
            AppMaterialComponents.Colors colors = getColors();
            if (colors != null) {
                setCustomColors(new AppMaterialComponents.Colors(ThemeColors.getColor(theme, "app_onSurfaceVariant"), colors.getTextColorDisabled(), colors.getBackgroundColor(), colors.getBackgroundColorDisabled(), colors.getPressedColor(), colors.getElevation()));
            }
        }
    }

    public final float getPadding() {
        return this.padding;
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        int textColor;
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.dispatchDraw(canvas);
        AppMaterialComponents.Colors colors = getColors();
        if (colors == null) {
            return;
        }
        // textColor applies only while enabled. Otherwise textColorDisabled is used.
        Integer num = colors.getTextColor();
        if (!isEnabled()) {
            num = null;
        }
        if (num != null) {
            textColor = num.intValue();
        } else {
            textColor = colors.getTextColorDisabled();
        }
        StaticState chipState = this.state;
        if (chipState != null) {
            IconSource iconSource = chipState.icon;
            if (iconSource != null) {
                // Avatars start 4dp in and other icons 8dp in.
                float iconX = iconSource instanceof AvatarIcon ? DensityUtils.dpToPxInt(4) : DensityUtils.dpToPxInt(4) * 2;
                if (LocaleController.isRTL) {
                    // In RTL the icon moves to the right, past the close area and the text.
                    iconX += chipState.closeButtonWidth() + textPaint.measureText(chipState.text);
                }
                // Centers the icon in the 32dp height. At 1px per dp that is 7px for an 18dp icon
                // and 4px for a 24dp avatar.
                float iconOffset = StaticState.iconOffset(iconSource);
                int save = canvas.save();
                canvas.translate(iconX, iconOffset);
                try {
                    DrawableRenderer.drawWithTint(chipState.icon, canvas, textColor, 1.0f);
                } finally {
                    canvas.restoreToCount(save);
                }
            }
        }
        TextPaint paint = textPaint;
        paint.setColor(textColor);
        if (chipState != null) {
            String str = chipState.text;
            if (!StringsKt.isBlank(str)) {
                String ellipsized = TextUtils.ellipsize(str, paint, textPaint.measureText(str), TextUtils.TruncateAt.END).toString();
                // Text follows the icon area in LTR and the close area in RTL, so the icon and
                // close sides swap.
                float textX = LocaleController.isRTL ? chipState.closeButtonWidth() : chipState.iconWidth();
                float chipHeight = DensityUtils.dpToPxInt(32);
                float descent = paint.descent();
                // ascent is negative, so subtracting (ascent + descent) / 2 from half the height
                // centers the glyphs vertically.
                canvas.drawText(ellipsized, textX, chipHeight / 2.0f - (paint.ascent() + descent) / 2.0f, paint);
            }
        }
        if (chipState == null || !chipState.closeButton) {
            return;
        }
        // contentWidth is the close icon's x position: after icon and text in LTR, and 8dp from
        // the left in RTL.
        float contentWidth = chipState.contentWidth();
        DrawableIcon drawableIcon = this.closeIcon;
        float closeIconOffset = StaticState.iconOffset(drawableIcon);
        int closeSave = canvas.save();
        canvas.translate(contentWidth, closeIconOffset);
        try {
            DrawableRenderer.drawWithTint(drawableIcon, canvas, textColor, 1.0f);
        } finally {
            canvas.restoreToCount(closeSave);
        }
    }

    public final Theme getTheme() {
        return this.theme;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        StaticState chipState = this.state;
        // Width is iconWidth + text width + closeButtonWidth, plus padding, and height is 32dp
        // plus padding. For example, at 1px per dp, a 60px text with no icon and a close button
        // gives 16 + 60 + 34 = 110.
        int textWidth = (int) textPaint.measureText(chipState.text);
        int closeStart = chipState.iconWidth() + textWidth;
        int contentWidth = chipState.closeButtonWidth() + closeStart;
        int chipHeight = DensityUtils.dpToPxInt(32);
        setMeasuredDimension(contentWidth + getPaddingLeft() + getPaddingRight(), chipHeight + getPaddingTop() + getPaddingBottom());
        // Passes the content size without padding, which StyledClickableView uses for its own
        // bounds.
        updateViewBounds(contentWidth, chipHeight);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // Only ACTION_UP fires callbacks. Every path still calls the superclass.
        if (motionEvent == null || motionEvent.getAction() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(motionEvent);
        }
        StaticState currentState = this.state;
        if (currentState == null) {
            currentState = null;
        }
        if (currentState == null) {
            return super.onTouchEvent(motionEvent);
        }
        if (currentState.closeButton) {
            float x = motionEvent.getX();
            float y = motionEvent.getY();
            StaticState chipState = this.state;
            if (chipState == null) {
                chipState = null;
            }
            if (chipState != null) {
                // Close icon hit area, widened by 6dp on every side
                float slop = DensityUtils.dpToPxInt(6);
                float closeLeft = chipState.contentWidth() - slop;
                DrawableIcon drawableIcon = this.closeIcon;
                float closeTop = StaticState.iconOffset(drawableIcon) - slop;
                float closeRight = DensityUtils.dpToPxInt(18) + closeLeft;
                float extent = 2 * slop;
                float closeBottom = DensityUtils.dpToPxInt(18) + closeTop + extent;

                boolean insideClose;
                // At 1px per dp with contentWidth 100 and offset 7, a hit needs x from 94 to 124
                // and y from 1 to 31, which is the 18px icon plus 6px on each side.
                if (closeLeft <= x && x <= closeRight + extent && closeTop <= y && y <= closeBottom) {
                    insideClose = true;
                } else {
                    insideClose = false;
                }

                if (insideClose) {
                    Pair listener = this.closeListener;
                    if (listener != null) {
                        ((Action) listener.second).run();
                    }
                    // A close hit returns here, so the body tap action does not also run.
                    return super.onTouchEvent(motionEvent);
                }
            }
        }
        // Reached for chips without a close button and for touches outside the close hit box.
        Pair clickListener = this.closeListener;
        if (clickListener != null) {
            ((Action) clickListener.first).run();
        }
        return super.onTouchEvent(motionEvent);
    }
}
