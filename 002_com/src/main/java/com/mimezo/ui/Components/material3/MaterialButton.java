/*
 * Abstract FrameLayout button that centers a single-line TextView and styles it with a
 * MaterialComponents helper chosen by the style index. After styling, the background, and for
 * style 3 the elevation, are moved from the text view to the frame so the frame draws them. A
 * loading state adds a small RadialProgressView, shifted toward the leading icon position, and
 * tints the icon transparent; when no icon is set, a placeholder icon is added so the text keeps
 * its room, and it is removed again when loading ends. An optional flicker sweep is drawn over the
 * content and keeps requesting frames while system animations are enabled.
 */
package com.mimezo.ui.Components.material3;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.messenger.LocaleController;
import com.mimezo.messenger.R;
import com.mimezo.clicks.Theme;
import com.mimezo.ui.Components.LayoutHelper;
import com.mimezo.ui.Components.MaterialComponents;
import com.mimezo.ui.Components.RadialProgressView;
import com.mimezo.ui.Components.voip.CellFlickerDrawable;

public abstract class MaterialButton extends FrameLayout {

    public final Theme.ResourcesProvider resourcesProvider;
    /**
     * heightDp sets the text view's height and the flicker's corner radius.
     */
    public final int style, heightDp;
    private final TextView textView;
    private Drawable iconDrawable;

    private RadialProgressView radialProgressView;
    private CellFlickerDrawable flickerDrawable;
    private boolean isFlickering = false;
    private boolean isLoading;
    /**
     * True only while the icon was inserted by updateRadialProgress rather than by a caller.
     */
    private boolean isPlaceholderIcon;

    public MaterialButton(Context context, Theme.ResourcesProvider resourcesProvider, int style) {
        this(context, resourcesProvider, style, 40);
    }

    public MaterialButton(Context context, Theme.ResourcesProvider resourcesProvider, int style, int heightDp) {
        super(context);

        this.resourcesProvider = resourcesProvider;
        this.style = style;
        this.heightDp = heightDp;

        // The flicker sweep is set up once here and drawn only while isFlickering is true.
        flickerDrawable = new CellFlickerDrawable();
        flickerDrawable.animationSpeedScale = 1.2f;
        flickerDrawable.drawFrame = false;
        flickerDrawable.repeatProgress = 3f;

        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        textView.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER);
        textView.setLines(1);
        textView.setSingleLine(true);

        // The text wraps its width inside 24dp horizontal and 10dp vertical margins, so the frame
        // grows with the label.
        addView(textView, LayoutHelper.createFrame(LayoutParams.WRAP_CONTENT, heightDp, Gravity.CENTER, 24, 10, 24, 10));

        updateColors();
    }

    public void updateColors() {
        // 0 tonal, 1 outlined, 2 filled, 3 elevated, 4 outlined error
        switch (style) {
            case 2:
                MaterialComponents.updateFilledButtonColors(textView, heightDp, resourcesProvider);
                break;
            case 3:
                MaterialComponents.updateElevatedButtonColors(textView, heightDp, resourcesProvider);
                break;
            case 0:
                MaterialComponents.updateTonalButtonColors(textView, heightDp, resourcesProvider);
                break;
            case 1:
                MaterialComponents.updateOutlinedButtonColors(textView, heightDp, resourcesProvider);
                break;
            case 4:
                MaterialComponents.updateOutlinedErrorButtonColors(textView, heightDp, resourcesProvider);
                break;
        }
        if (style == 3) {
            // For the elevated style, the elevation moves to the frame so the shadow follows the
            // frame's background.
            setElevation(textView.getElevation());
            textView.setElevation(0);
        }

        // The frame takes over the background, and it is cleared on the text view so it is not
        // drawn twice.
        setBackground(textView.getBackground());
        textView.setBackground(null);

        updateIconColors();

        // The spinner exists only after the first loading call, and its color follows the text
        // color.
        if (radialProgressView != null) {
            radialProgressView.setProgressColor(textView.getCurrentTextColor());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void setTextColor(ColorStateList textColor) {
        textView.setTextColor(textColor);
        updateIconColors();
    }

    public void setFlickering(boolean flickering) {
        // Skipping equal values avoids needless redraws.
        if (isFlickering == flickering) {
            return;
        }
        isFlickering = flickering;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (isFlickering) {
            flickerDrawable.setParentWidth(getMeasuredWidth());
            AndroidUtilities.rectTmp.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
            // The corner radius is half the button height; for example, heightDp 40 gives dp(20).
            flickerDrawable.draw(canvas, AndroidUtilities.rectTmp, AndroidUtilities.dp(heightDp / 2f));
            if (AndroidUtilities.systemAnimationsEnabled) {
                // Calling invalidate from onDraw repaints every frame, which drives the sweep
                // animation.
                invalidate();
            }
        }
    }

    public void setIconResource(int i) {
        isPlaceholderIcon = false;
        // mutate keeps the tint applied later from affecting other users of the same resource. The
        // icon sits at the start edge, which is the right side in RTL.
        iconDrawable = DrawableCompat.wrap(getResources().getDrawable(i).mutate());
        iconDrawable.setBounds(0, 0, iconDrawable.getIntrinsicWidth(), iconDrawable.getIntrinsicHeight());
        if (LocaleController.isRTL) {
            textView.setCompoundDrawables(null, null, iconDrawable, null);
        } else {
            textView.setCompoundDrawables(iconDrawable, null, null, null);
        }

        // setCompoundDrawablePadding takes pixels, so this is 8px, not 8dp.
        textView.setCompoundDrawablePadding(8);
        updateIconColors();
    }

    /**
     * Same as the one-argument version, but the bounds come from the given pixel width and height.
     */
    public void setIconResource(int i, int width, int height) {
        isPlaceholderIcon = false;
        iconDrawable = DrawableCompat.wrap(getResources().getDrawable(i).mutate());
        iconDrawable.setBounds(0, 0, width, height);
        if (LocaleController.isRTL) {
            textView.setCompoundDrawables(null, null, iconDrawable, null);
        } else {
            textView.setCompoundDrawables(iconDrawable, null, null, null);
        }

        textView.setCompoundDrawablePadding(8);
        updateIconColors();
    }

    private void updateIconColors() {
        if (iconDrawable != null) {
            if (isLoading) {
                // While loading, the icon stays in place to hold its space but is invisible, so
                // the spinner appears in its slot.
                DrawableCompat.setTint(iconDrawable, Color.TRANSPARENT);
            } else {
                DrawableCompat.setTint(iconDrawable, textView.getCurrentTextColor());
            }
        }
    }

    public void switchLoadingState(boolean isLoading) {
        switchLoadingState(isLoading, true);
    }

    public void switchLoadingState(boolean isLoading, boolean animated) {
        // Repeated calls with the same state return early, so the spinner and placeholder are not
        // set up twice.
        if (isLoading == this.isLoading) return;
        this.isLoading = isLoading;

        if (isLoading) {
            updateRadialProgress();
            radialProgressView.setVisibility(View.VISIBLE);
        } else {
            // Only a placeholder icon is removed; an icon set by a caller is kept and given its
            // text color again.
            if (isPlaceholderIcon) {
                isPlaceholderIcon = false;
                iconDrawable = null;
                textView.setCompoundDrawables(null, null, null, null);
                textView.setCompoundDrawablePadding(0);
            }
            updateIconColors();
            // radialProgressView is non-null here because isLoading starts false, so this branch
            // runs only after the loading branch has created it.
            radialProgressView.setVisibility(View.GONE);
        }

    }

    private void updateRadialProgress() {
        if (radialProgressView == null) {
            // The spinner is created lazily: a 20dp centered frame holding a 16dp ring.
            radialProgressView = new RadialProgressView(getContext(), resourcesProvider);
            radialProgressView.setSize(AndroidUtilities.dp(16));
            radialProgressView.setStrokeWidth(2);
            addView(radialProgressView, LayoutHelper.createFrame(20, 20f, Gravity.CENTER, 0, 0, 0, 0));
        }
        radialProgressView.setProgressColor(textView.getCurrentTextColor());

        if (iconDrawable == null) {
            // The flag is set after the call because setIconResource clears it.
            setIconResource(R.drawable.ab_progress);
            isPlaceholderIcon = true;
        } else {
            updateIconColors();
        }

        // The spinner is centered, so a left margin moves it. For a 100px label with 8px padding,
        // LTR gives -(50+8) = -58, shifting it left of the text; RTL gives +58.
        String text = textView.getText().toString();
        float textWidth = textView.getPaint().measureText(text);
        float padding = textView.getCompoundDrawablePadding();
        float margin = 0;
        if (LocaleController.isRTL) {
            margin = textWidth / 2f + padding;
        } else {
            margin = -textWidth / 2f - padding;
        }

        LayoutParams layoutParams = (LayoutParams) radialProgressView.getLayoutParams();
        layoutParams.leftMargin = (int) margin;
        radialProgressView.setLayoutParams(layoutParams);
    }

}
