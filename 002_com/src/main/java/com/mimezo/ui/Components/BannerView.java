/*
 * Builds a rounded banner card with an optional round icon, an optional one-line title, a wrapping
 * subtitle, and a bottom row holding a confirm button and an optional dismiss button, mirrored for
 * right-to-left locales. The constructor creates every child once. The setters change text,
 * visibility and the confirm handler. onMeasure and onLayout then place each child by hand, using
 * the shared margin and size fields. Whether the image and title are visible drives both the
 * height chosen in onMeasure and the positions in onLayout, so the two methods must change
 * together. Colors come from getThemedColor and are reapplied through updateColors.
 */
package com.mimezo.ui.Components;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.messenger.LocaleController;
import com.mimezo.ui.ActionBar.Material3;
import com.mimezo.clicks.Theme;

public class BannerView extends FrameLayout {

    /**
     * Takes no arguments; the listener from getBannerButtonListener runs it when a touch ends
     * inside the button.
     */
    public interface BannerButtonCallback {
        void call();
    }

    public final ImageView imageView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView confirmButton;
    public final TextView dismissButton;
    public final Theme.ResourcesProvider resourcesProvider;

    /**
     * Pixel sizes converted from dp. They are public and mutable, but the button padding and
     * actionButtonHeight are read only in the constructor, so later changes to them do not reach
     * those values.
     */
    public int viewMargin = AndroidUtilities.dp(16);
    public int imageSize = AndroidUtilities.dp(40);
    public int buttonHeight = AndroidUtilities.dp(20);
    /**
     * Full height of a button row including its vertical padding, for example 20 + 10 + 10 = 40 dp
     * worth of pixels.
     */
    public int actionButtonHeight;

    public int buttonVerticalPadding = AndroidUtilities.dp(10);
    public int buttonHorizontalPadding = AndroidUtilities.dp(24);

    public BannerView(Context context, Theme.ResourcesProvider resourcesProvider) {
        super(context);
        // Field initializers have already run here, so the three summed values are set.
        actionButtonHeight = buttonHeight + buttonVerticalPadding + buttonVerticalPadding;
        this.resourcesProvider = resourcesProvider;

        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        // Stays hidden until setImageWithBackground shows it; onMeasure and onLayout branch on
        // this visibility.
        imageView.setVisibility(GONE);
        addView(imageView);

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        titleView.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
        titleView.setLines(1);
        titleView.setMaxLines(1);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setGravity(LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT);
        // Hidden until setTitle receives a non-null string.
        titleView.setVisibility(GONE);
        addView(titleView);

        subtitleView = new TextView(context);
        subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        subtitleView.setLines(0);
        subtitleView.setMaxLines(0);
        subtitleView.setSingleLine(false);
        subtitleView.setGravity(LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT);
        addView(subtitleView);

        dismissButton = new TextView(context);
        dismissButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        dismissButton.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
        dismissButton.setLines(1);
        dismissButton.setMaxLines(1);
        dismissButton.setSingleLine(true);
        // This padding is part of the exact button height forced in onMeasure, so text plus
        // padding always fill actionButtonHeight.
        dismissButton.setPadding(buttonHorizontalPadding,buttonVerticalPadding,buttonHorizontalPadding,buttonVerticalPadding);
        dismissButton.setVisibility(GONE);
        addView(dismissButton);

        confirmButton = new TextView(context);
        confirmButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        confirmButton.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
        confirmButton.setLines(1);
        confirmButton.setMaxLines(1);
        confirmButton.setSingleLine(true);
        confirmButton.setPadding(buttonHorizontalPadding,buttonVerticalPadding,buttonHorizontalPadding,buttonVerticalPadding);
        // A clickable view keeps receiving the gesture after ACTION_DOWN, so the touch listener
        // also sees ACTION_UP and ACTION_CANCEL.
        confirmButton.setClickable(true);
        addView(confirmButton);

        // Runs last because it needs resourcesProvider and every child view to exist.
        updateColors();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Applying getSize to a plain pixel value just returns that value, so the image gets an
        // exact square of margin plus image size.
        imageView.measure(View.MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(viewMargin + imageSize), MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(viewMargin + imageSize), MeasureSpec.EXACTLY));

        // The text column loses the icon and three margins when the icon shows, for example 360 -
        // (40 + 3 * 16) = 272, or 360 - 2 * 16 = 328 without it. The unspecified height lets the
        // text take its natural height.
        titleView.measure(imageView.getVisibility() == VISIBLE ?
                        View.MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(width - (imageSize + viewMargin * 3)), MeasureSpec.AT_MOST)
                        : View.MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(width - viewMargin * 2), MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        subtitleView.measure(imageView.getVisibility() == VISIBLE ?
                        View.MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(width - (imageSize + viewMargin * 3)), MeasureSpec.AT_MOST)
                        : View.MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(width - viewMargin * 2), MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        // Buttons take their natural text width, but their height is forced to the same value as
        // actionButtonHeight.
        dismissButton.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(buttonHeight + buttonVerticalPadding * 2), MeasureSpec.EXACTLY));
        confirmButton.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(buttonHeight + buttonVerticalPadding * 2), MeasureSpec.EXACTLY));

        int measuredTextHeight = titleView.getMeasuredHeight() + subtitleView.getMeasuredHeight();
        // Without a title, the content is as tall as the taller of the subtitle and the icon, for
        // example max(20, 40) = 40.
        int measuredContentHeight = imageView.getVisibility() == VISIBLE ? Math.max(subtitleView.getMeasuredHeight(), imageSize) : subtitleView.getMeasuredHeight();
        int height;
        // The height ignores heightMeasureSpec. With a title it adds margin, title, subtitle, a 4
        // dp gap, margin, the buttons and margin, for example 16 + 22 + 40 + 4 + 16 + 40 + 16 =
        // 154. The icon height is not counted in this branch.
        if (titleView.getVisibility() == VISIBLE){
            height = MeasureSpec.getSize(viewMargin + measuredTextHeight + AndroidUtilities.dp(4) + viewMargin + actionButtonHeight + viewMargin);
        } else {
             height = MeasureSpec.getSize(viewMargin + measuredContentHeight + viewMargin + actionButtonHeight + viewMargin);
        }

        setMeasuredDimension(width, height);

    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;

        // Stays zero; it only offsets the icon's vertical position.
        int imageViewTop = 0;
        int buttonsTop;
        int titleTop;

        // In RTL the icon hugs the right edge, inset by one margin; otherwise it hugs the left
        // edge.
        if (imageView.getVisibility() == VISIBLE) {
            if (LocaleController.isRTL) {
                imageView.layout(width - viewMargin - imageSize,
                        viewMargin + imageViewTop, width - viewMargin,
                        imageViewTop + imageSize + viewMargin);
            } else {
                imageView.layout(imageViewTop + viewMargin,
                        imageViewTop + viewMargin,
                        imageViewTop + viewMargin + imageSize,
                        imageViewTop + viewMargin + imageSize);
            }
        }

        int titleViewHeight = titleView.getMeasuredHeight();
        int textViewHeight = subtitleView.getMeasuredHeight();

        // titleTop is the top of the subtitle, placed below the title when it is shown
        if (titleView.getVisibility()==VISIBLE){
            // Despite its name, titleTop holds the subtitle's top, 4 dp below the title, which
            // matches the gap added in onMeasure.
            titleTop = viewMargin + titleViewHeight + AndroidUtilities.dp(4);
        } else {
            titleTop = viewMargin;
            if (imageView.getVisibility() == VISIBLE){
                // Centers a short subtitle against the icon but never above the top margin. With a
                // 40 icon and a 20 subtitle this gives (40 - 20) / 2 + 16 = 26. With a 60 subtitle
                // it gives max(16, 6) = 16.
                titleTop = Math.max(viewMargin, ((imageSize - textViewHeight) / 2) + viewMargin);
            }
        }

        if (LocaleController.isRTL){
            // In RTL the text column runs from the left margin up to one margin before the icon.
            titleView.layout(viewMargin, viewMargin, width - (imageView.getVisibility() == VISIBLE ? imageSize + viewMargin * 2 : viewMargin), viewMargin + titleViewHeight);
        } else {
            titleView.layout(imageView.getVisibility() == VISIBLE ? imageSize + viewMargin * 2 : viewMargin, viewMargin, width - viewMargin, viewMargin + titleViewHeight);
        }


        if (LocaleController.isRTL){
            subtitleView.layout(viewMargin, titleTop, width - (imageView.getVisibility() == VISIBLE ? imageSize + viewMargin * 2 : viewMargin), titleTop + textViewHeight);
        } else {
            subtitleView.layout(imageView.getVisibility() == VISIBLE ? imageSize + viewMargin * 2 : viewMargin, titleTop, width - viewMargin, titleTop + textViewHeight);
        }

        int confirmButtonWidth = confirmButton.getMeasuredWidth();
        int dismissButtonWidth = dismissButton.getMeasuredWidth();

        // This matches the height branch in onMeasure: the buttons go one margin below the taller
        // of the icon and the subtitle.
        if (imageView.getVisibility() == VISIBLE && titleView.getVisibility() == GONE) {
            buttonsTop = viewMargin + Math.max(imageSize, textViewHeight) + viewMargin;
        } else {
            // Otherwise the buttons sit one margin below the subtitle, which keeps the layout
            // within the height measured for both title cases.
            buttonsTop = titleTop + textViewHeight + viewMargin;
        }

        // Confirm sits at the trailing edge and dismiss one margin inside it. For example, with
        // width 360, confirm 100, dismiss 80 and margin 16, confirm spans 244..344 and dismiss
        // spans 148..228 in LTR.
        int confirmButtonLeft = LocaleController.isRTL ? viewMargin : width - viewMargin - confirmButtonWidth;
        int confirmButtonRight = LocaleController.isRTL ? viewMargin + confirmButtonWidth : width - viewMargin;

        int dismissButtonLeft = LocaleController.isRTL ? viewMargin + confirmButtonWidth + viewMargin :
                width - viewMargin - confirmButtonWidth - dismissButtonWidth - viewMargin;
        int dismissButtonRight = LocaleController.isRTL ? viewMargin + confirmButtonWidth + dismissButtonWidth + viewMargin :
                width - viewMargin - confirmButtonWidth - viewMargin;

        confirmButton.layout(confirmButtonLeft, buttonsTop, confirmButtonRight, buttonsTop + actionButtonHeight);

        // Dismiss keeps its default GONE state from the constructor, so it is only placed when
        // something has made it visible.
        if (dismissButton.getVisibility() == VISIBLE){
            dismissButton.layout(dismissButtonLeft, buttonsTop, dismissButtonRight, buttonsTop + actionButtonHeight);
        }
    }

    /**
     * Only null hides the title; an empty string leaves the title visible, and onMeasure still
     * counts its measured height.
     */
    public void setTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(title != null ? VISIBLE : GONE);
    }

    /**
     * Changes only the text; the subtitle's visibility is never toggled here.
     */
    public void setSubtitle(String subtitle) {
        subtitleView.setText(subtitle);
    }

    /**
     * Shows the icon from a drawable resource id. The round background behind it comes from
     * updateColors, not from this resource.
     */
    public void setImageWithBackground(int res) {
        imageView.setImageResource(res);
        imageView.setVisibility(VISIBLE);
    }

    /**
     * Returns false so the view's own touch handling, such as click and selector state, still
     * runs. The callback fires on ACTION_UP only when the finger lifts inside the view.
     */
    public final View.OnTouchListener getBannerButtonListener(BannerButtonCallback buttonCallback) {
        return (view, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    view.setPressed(true);
                    break;
                case MotionEvent.ACTION_UP:
                    view.setPressed(false);
                    // Coordinates are relative to the view, so a finger dragged off and lifted
                    // outside only clears the pressed state and skips the callback.
                    if (event.getX() >= 0 && event.getX() < view.getWidth() && event.getY() >= 0 && event.getY() < view.getHeight()) {
                        buttonCallback.call();
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    view.setPressed(false);
                    break;
            }
            return false;
        };
    }

    /**
     * Each call replaces the previous touch listener. The callback runs from that listener, not
     * from an OnClickListener.
     */
    public void setConfirmButton(String text, BannerButtonCallback callback) {
        confirmButton.setText(text);
        confirmButton.setOnTouchListener(getBannerButtonListener(callback));
    }


    public void updateColors() {
        titleView.setTextColor(getThemedColor("app_onBackground"));
        subtitleView.setTextColor(getThemedColor("app_onBackground"));
        Drawable drawable = Theme.getSelectorDrawable(Material3.getPressedColor("app_background", resourcesProvider), getThemedColor("app_background"));
        int srcBackgroundColor = getThemedColor("app_primaryContainer");
        int srcBackgroundPressedColor = Material3.getPressedColor("app_primaryContainer", resourcesProvider);

        // This selector background is replaced two lines later by the round selector, and the same
        // happens for dismiss, so only the round one remains.
        confirmButton.setBackground(drawable);
        confirmButton.setTextColor(getThemedColor("app_primary"));
        confirmButton.setBackground(Theme.getRoundSelectorDrawable(srcBackgroundColor, srcBackgroundPressedColor, 20, true));

        dismissButton.setBackground(drawable);
        dismissButton.setTextColor(getThemedColor("app_primary"));
        dismissButton.setBackground(Theme.getRoundSelectorDrawable(srcBackgroundColor, srcBackgroundPressedColor, 20, true));

        // A radius of half of imageSize turns the square the icon is laid out in into a circle.
        drawable = Theme.createRoundRectDrawable((imageSize) / 2, getThemedColor("app_primaryContainer"));
        imageView.setBackground(drawable);
        // Tints the icon with the primary color, drawn over the primary-container circle.
        imageView.setColorFilter(getThemedColor("app_primary"));
        // The card background is a 16 dp rounded rectangle filled with the app_surface2 color.
        setBackground(Theme.createRoundRectDrawable(AndroidUtilities.dp(16), getThemedColor("app_surface2")));
    }

    /**
     * Uses the provider's color when there is a provider and it returns non-null for the key;
     * otherwise it falls back to the global theme color.
     */
    public final int getThemedColor(String key) {
        Integer color = resourcesProvider != null ? resourcesProvider.getColor(key) : null;
        return color != null ? color : Theme.getColor(key);
    }

}
