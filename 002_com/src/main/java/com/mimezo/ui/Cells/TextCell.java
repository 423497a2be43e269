/*
 * Builds a fixed-height menu row with a 52dp icon column and a title beside it, both mirrored by
 * LocaleController.isRTL. The icon view can show either a plain image or a Lottie animation. The
 * two setTextAndIcon overloads clear or set the animation so that only one kind is active at a
 * time. Both overloads end in setDivider, because the optional bottom divider adds a pixel to the
 * height that onMeasure computes.
 */
package com.mimezo.ui.Cells;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mimezo.clicks.Theme;
import com.mimezo.messenger.LocaleController;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.ui.Components.LayoutHelper;
import com.mimezo.ui.Components.RLottieDrawable;
import com.mimezo.ui.Components.RLottieImageView;

/**
 * A 48dp row with an icon (a resource, or a Lottie drawable the caller can play) and a title.
 */
public class TextCell extends FrameLayout {

    private final TextView textView;
    private final RLottieImageView imageView;
    /**
     * Adds one pixel to the height in onMeasure and makes onDraw draw the bottom line.
     */
    private boolean needDivider;

    public TextCell(Context context) {
        super(context);
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity((LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT) | Gravity.CENTER_VERTICAL);
        // The 68dp start margin is the icon column: an 8dp margin, the 52dp icon and another 8dp.
        addView(textView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, (LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT) | Gravity.CENTER_VERTICAL, LocaleController.isRTL ? 16 : 68, 0, LocaleController.isRTL ? 68 : 16, 0));

        imageView = new RLottieImageView(context);
        imageView.setScaleType(RLottieImageView.ScaleType.CENTER);
        addView(imageView, LayoutHelper.createFrame(52, LayoutHelper.MATCH_PARENT, (LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT) | Gravity.CENTER_VERTICAL, 8, 0, 8, 0));
        setWillNotDraw(false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Always exactly 48dp, plus 1 pixel when the divider is shown.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(48) + (needDivider ? 1 : 0), MeasureSpec.EXACTLY));
    }

    /**
     * Returned so callers can control a Lottie icon, for example start it playing.
     */
    public RLottieImageView getImageView() {
        return imageView;
    }

    public void setTextAndIcon(String text, int resId, boolean divider) {
        textView.setText(text);
        // Drops any Lottie animation left from an earlier bind, so it does not keep drawing over
        // the new static icon.
        imageView.clearAnimationDrawable();
        imageView.setImageResource(resId);
        setDivider(divider);
    }

    public void setTextAndIcon(String text, Drawable drawable, boolean divider) {
        textView.setText(text);
        if (drawable instanceof RLottieDrawable) {
            // A Lottie drawable goes through setAnimation; any other drawable clears the animation
            // and is set as a plain image.
            imageView.setAnimation((RLottieDrawable) drawable);
        } else {
            imageView.clearAnimationDrawable();
            imageView.setImageDrawable(drawable);
        }
        setDivider(divider);
    }

    /** Icon and title colours by theme key. */
    public void setColors(String iconColorKey, String textColorKey) {
        textView.setTextColor(Theme.getColor(textColorKey));
        // SRC_IN keeps the icon's shape and replaces its colours with the theme colour.
        imageView.setColorFilter(new PorterDuffColorFilter(Theme.getColor(iconColorKey), PorterDuff.Mode.SRC_IN));
    }

    private void setDivider(boolean divider) {
        needDivider = divider;
        // The divider pixel changes the height, so both a new layout and a redraw are needed.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (needDivider) {
            int left = AndroidUtilities.dp(LocaleController.isRTL ? 0 : 68);
            // Starts 68dp in on the start side, under the title and not under the icon.
            int right = getMeasuredWidth() - AndroidUtilities.dp(LocaleController.isRTL ? 68 : 0);
            canvas.drawLine(left, getMeasuredHeight() - 1, right, getMeasuredHeight() - 1, Theme.dividerPaint);
        }
    }
}
