/*
 * A settings list row that shows a one-line title, an optional detail value below it, an optional
 * icon or square checkbox, and an optional bottom divider. The setText* methods choose which
 * children are shown and then call setValue, setIcon and setDivider. The hasValue and needDivider
 * fields they set decide the fixed row height in onMeasure, unless multiline mode is on.
 * setDrawLoading switches in a pulsing rounded bar where the value sits; onDraw advances it one
 * step per frame by invalidating itself, and onLayout can delay its start based on the row's
 * position. Colors are theme keys resolved through the optional resources provider.
 */
package com.mimezo.ui.Cells;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.messenger.LocaleController;
import com.mimezo.clicks.Theme;
import com.mimezo.ui.Components.CheckBoxSquare;
import com.mimezo.ui.Components.LayoutHelper;

import java.util.ArrayList;

public class SettingsTextDetailCell extends FrameLayout implements com.mimezo.placeholder2.DialogCellContract {
    public final TextView textView;
    public final TextView valueTextView;
    public final ImageView imageView;
    public final CheckBoxSquare checkBoxSquare;
    public boolean hasValue;
    public boolean needDivider;

    /**
     * Fade between value text and loading bar, 0 to 1; it scales the bar's alpha, and the value
     * text gets 1 minus it.
     */
    public float drawLoadingProgress;
    public int loadingSize;
    /**
     * Pulse phase, bounced between 0 and 1 by onDraw; incrementLoadingProgress holds the current
     * direction.
     */
    public float loadingProgress;
    /**
     * Countdown in onDraw steps, reduced by 15 per frame; the fade only starts once it reaches
     * zero or below.
     */
    public int changeProgressStartDelay;
    public boolean drawLoading;
    /**
     * Set by an animated setDrawLoading; while it is true, each onLayout recomputes
     * changeProgressStartDelay.
     */
    public boolean measureDelay;
    public boolean incrementLoadingProgress;
    public boolean multilineText;
    public boolean multilineValue;

    public final Theme.ResourcesProvider resourcesProvider;
    /**
     * Created on the first loading frame; its color is read from the theme only at that moment.
     */
    public Paint loadingPaint;

    public SettingsTextDetailCell(Context context) {
        this(context, null, 0);
    }

    public SettingsTextDetailCell(Context context, Theme.ResourcesProvider resourcesProvider) {
        this(context, resourcesProvider, 0);
    }

    /**
     * A side of 0 puts the checkbox at the start edge (left in LTR, right in RTL); any other value
     * puts it at the end edge.
     */
    public SettingsTextDetailCell(Context context, Theme.ResourcesProvider resourcesProvider, int side) {
        super(context);

        this.resourcesProvider = resourcesProvider;

        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        textView.setLines(1);
        textView.setMaxLines(1);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setMinHeight(AndroidUtilities.dp(24));
        textView.setGravity((LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT) | Gravity.CENTER_VERTICAL);
        // The 12 dp top margin plus the title's 24 dp minimum height ends at 36 dp, which is where
        // the value view's top margin places it.
        addView(textView, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, (LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT) | Gravity.TOP, 16, 12, 16, 12));

        valueTextView = new TextView(context);
        valueTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        valueTextView.setLines(1);
        valueTextView.setMaxLines(1);
        valueTextView.setSingleLine(true);
        valueTextView.setEllipsize(TextUtils.TruncateAt.END);
        valueTextView.setMinHeight(AndroidUtilities.dp(20));
        valueTextView.setGravity(LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT);
        valueTextView.setVisibility(GONE);
        addView(valueTextView, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, (LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT), 16, 36, 16, 12));

        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        imageView.setVisibility(GONE);
        // The 52 dp icon column matches the 52 dp divider inset used in onDraw when an icon is
        // shown.
        addView(imageView, LayoutHelper.createFrame(52, LayoutHelper.MATCH_PARENT, (LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT) | Gravity.CENTER_VERTICAL, 0, 0, 0, 0));

        checkBoxSquare = new CheckBoxSquare(context, true, resourcesProvider);
        checkBoxSquare.setCheckBoxStyle(CheckBoxSquare.CheckBoxStyle.OUTLINED);
        checkBoxSquare.setVisibility(GONE);
        addView(checkBoxSquare, LayoutHelper.createFrame(48, 48, (side == 0 ? LocaleController.isRTL : !LocaleController.isRTL) ? Gravity.RIGHT | Gravity.CENTER_VERTICAL : Gravity.LEFT | Gravity.CENTER_VERTICAL));

        updateColors();
    }

    /**
     * Resets the title to its default key, so it overrides any earlier setTextColorKey or
     * setTextColor. The tag records which key the title color came from.
     */
    public void updateColors() {
        textView.setTextColor(getThemedColor("app_onBackground"));
        textView.setTag("app_onBackground");
        valueTextView.setTextColor(getThemedColor("app_outline"));
        imageView.setColorFilter(new PorterDuffColorFilter(getThemedColor("app_onSurfaceVariant"), PorterDuff.Mode.MULTIPLY));
        checkBoxSquare.setColors("app_onSurface", "app_primary", "app_primary");
        setBackgroundColor(getThemedColor("app_background"));
    }

    public View getCheckBoxView() {
        return checkBoxSquare;
    }

    public boolean isChecked() {
        return checkBoxSquare.isChecked();
    }

    /**
     * Turning this on makes onMeasure stop forcing a fixed height, so the row grows with the
     * wrapped text.
     */
    public void setMultilineText(boolean value) {
        multilineText = value;
        if (value) {
            textView.setLines(0);
            textView.setMaxLines(0);
            textView.setSingleLine(false);
        } else {
            textView.setLines(1);
            textView.setMaxLines(1);
            textView.setSingleLine(true);
        }
    }

    public void setMultilineDetail(boolean value) {
        multilineValue = value;
        if (value) {
            valueTextView.setLines(0);
            valueTextView.setMaxLines(0);
            valueTextView.setSingleLine(false);
        } else {
            valueTextView.setLines(1);
            valueTextView.setMaxLines(1);
            valueTextView.setSingleLine(true);
        }
    }

    /**
     * The raw color is not stored, so a later updateColors call replaces it.
     */
    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    public void setTextColorKey(String color) {
        textView.setTag(color);
        textView.setTextColor(getThemedColor(color));
    }

    public void setTextValueColor(int color) {
        valueTextView.setTextColor(color);
    }

    public void setIconColor(int color) {
        imageView.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY));
    }

    /**
     * The value becomes GONE so it takes no space, and hasValue is false, so the row measures at
     * 48 dp. The icon and checkbox are only made INVISIBLE.
     */
    public void setText(String text, boolean divider) {
        textView.setText(text);
        hasValue = false;
        valueTextView.setVisibility(GONE);
        imageView.setVisibility(INVISIBLE);
        checkBoxSquare.setVisibility(INVISIBLE);
        setDivider(divider);
    }

    /**
     * A null value hides the detail view. An empty non-null value leaves it visible but empty;
     * hasValue stays false, so the row keeps the 48 dp height.
     */
    public void setTextAndValue(CharSequence text, CharSequence value, boolean divider) {
        textView.setText(text);
        imageView.setVisibility(INVISIBLE);
        checkBoxSquare.setVisibility(INVISIBLE);
        setValue(value);
        setDivider(divider);
    }

    public void setTextAndIcon(CharSequence text, int resId, boolean divider) {
        textView.setText(text);
        hasValue = false;
        valueTextView.setVisibility(GONE);
        checkBoxSquare.setVisibility(INVISIBLE);
        setIcon(resId);
        setDivider(divider);
    }

    public void setTextAndValueAndIcon(CharSequence text, CharSequence value, int resId, boolean divider) {
        textView.setText(text);
        checkBoxSquare.setVisibility(INVISIBLE);
        setValue(value);
        setIcon(resId);
        setDivider(divider);
    }

    /**
     * Drawing is switched on only while a divider is wanted.
     */
    public void setDivider(boolean divider) {
        needDivider = divider;
        setWillNotDraw(!needDivider);
    }

    /** The title and value, keeping the divider as it is. */
    public void setTextPair(CharSequence text, CharSequence value) {
        setTextAndValue(text, value, needDivider);
    }

    /** A row of a list draws its divider below it. */
    @Override
    public void updateDivider() {
        setDivider(true);
    }

    private void setValue(CharSequence value) {
        // hasValue counts only non-empty text and feeds the 48 versus 68 dp height choice;
        // visibility depends only on null.
        hasValue = !TextUtils.isEmpty(value);
        if (value != null) {
            valueTextView.setText(value);
            valueTextView.setVisibility(VISIBLE);
        } else {
            valueTextView.setVisibility(GONE);
        }
    }

    /**
     * The 36 dp start padding moves both texts past the icon. A resId of 0 hides the icon but
     * keeps whatever padding an earlier call set.
     */
    private void setIcon(int resId) {
        if (resId != 0) {
            imageView.setVisibility(VISIBLE);
            imageView.setImageResource(resId);
            textView.setPadding(LocaleController.isRTL ? 0 : AndroidUtilities.dp(36), 0, LocaleController.isRTL ? AndroidUtilities.dp(36) : 0, 0);
            valueTextView.setPadding(LocaleController.isRTL ? 0 : AndroidUtilities.dp(36), 0, LocaleController.isRTL ? AndroidUtilities.dp(36) : 0, 0);
        } else {
            imageView.setVisibility(INVISIBLE);
        }
    }

    /**
     * Mode 0 shows the checkbox with 36 dp start padding, like setIcon. Mode 1 uses end padding
     * instead, or pads both sides while the icon is visible. Any other value hides the checkbox
     * without resetting padding.
     */
    public void setCheckbox(int checked) {
        if (checked == 0) {
            textView.setPadding(LocaleController.isRTL ? 0 : AndroidUtilities.dp(36), 0, LocaleController.isRTL ? AndroidUtilities.dp(36) : 0, 0);
            valueTextView.setPadding(LocaleController.isRTL ? 0 : AndroidUtilities.dp(36), 0, LocaleController.isRTL ? AndroidUtilities.dp(36) : 0, 0);
            checkBoxSquare.setVisibility(VISIBLE);
        } else if (checked == 1) {
            if (imageView.getVisibility() == View.VISIBLE) {
                textView.setPadding(AndroidUtilities.dp(36), 0, AndroidUtilities.dp(36), 0);
                valueTextView.setPadding(AndroidUtilities.dp(36), 0, AndroidUtilities.dp(36), 0);
            } else {
                textView.setPadding(LocaleController.isRTL ? AndroidUtilities.dp(36) : 0, 0, LocaleController.isRTL ? 0 : AndroidUtilities.dp(36), 0);
                valueTextView.setPadding(LocaleController.isRTL ? AndroidUtilities.dp(36) : 0, 0, LocaleController.isRTL ? 0 : AndroidUtilities.dp(36), 0);
            }
            checkBoxSquare.setVisibility(VISIBLE);
        } else {
            checkBoxSquare.setVisibility(INVISIBLE);
        }
    }

    public void setChecked(boolean checked, boolean animated) {
        checkBoxSquare.setChecked(checked, animated);
    }

    /**
     * Disabled children fade to 0.5 alpha. With a list, the animators are only added, and the
     * caller must start them. The value is faded only while visible, and the icon is never faded.
     */
    public void setEnabled(boolean value, ArrayList<Animator> animators) {
        super.setEnabled(value);

        if (animators != null) {
            animators.add(ObjectAnimator.ofFloat(textView, View.ALPHA, value ? 1.0f : 0.5f));
            animators.add(ObjectAnimator.ofFloat(checkBoxSquare, View.ALPHA, value ? 1.0f : 0.5f));
            if (valueTextView.getVisibility() == View.VISIBLE) {
                animators.add(ObjectAnimator.ofFloat(valueTextView, View.ALPHA, value ? 1.0f : 0.5f));
            }
        } else {
            textView.setAlpha(value ? 1.0f : 0.5f);
            checkBoxSquare.setAlpha(value ? 1.0f : 0.5f);
            if (valueTextView.getVisibility() == View.VISIBLE) {
                valueTextView.setAlpha(value ? 1.0f : 0.5f);
            }
        }
    }

    public void setDrawLoading(boolean loading, int size, boolean animated) {
        drawLoading = loading;
        loadingSize = size;
        // A non-animated change jumps straight to the end state. An animated one leaves
        // drawLoadingProgress for onDraw to step and asks onLayout for a stagger delay.
        if (!animated) {
            drawLoadingProgress = loading ? 1.0f : 0.0f;
            valueTextView.setAlpha(1.0f - drawLoadingProgress);
        } else {
            measureDelay = true;
        }
        invalidate();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setEnabled(enabled, null);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 48 dp for a title alone, 68 dp once a value or loading bar needs the second line. For
        // example, a value with a divider gives dp(69).
        int textHeight = !hasValue && !drawLoading ? 48 : 68;
        super.onMeasure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY), !multilineText && !multilineValue ? MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(textHeight + (needDivider ? 1 : 0)), MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (measureDelay && getParent() != null) {
            // The delay is proportional to the row's depth in its parent, so lower rows start
            // later. For example, top 300 in a 1000 px parent gives 45, which the 15-per-frame
            // countdown spends in 3 frames.
            changeProgressStartDelay = (int) (getTop() / (float) ((View) getParent()).getMeasuredHeight() * 150);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Also true while the bar fades out after drawLoading is cleared, so the fade can finish.
        boolean loadingShown = drawLoading || drawLoadingProgress != 0;
        if (loadingShown) {
            if (loadingPaint == null) {
                loadingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                loadingPaint.setColor(getThemedColor("app_surface2"));
            }

            // pulsing placeholder drawn in place of the value while loading
            if (incrementLoadingProgress) {
                // A step of 0.016 takes 63 frames to cross from 0 past 1, and the clamp then
                // reverses the direction.
                loadingProgress += 16 / 1000f;
                if (loadingProgress > 1.0f) {
                    loadingProgress = 1.0f;
                    incrementLoadingProgress = false;
                }
            } else {
                loadingProgress -= 16 / 1000f;
                if (loadingProgress < 0) {
                    loadingProgress = 0.0f;
                    incrementLoadingProgress = true;
                }
            }

            if (changeProgressStartDelay > 0) {
                changeProgressStartDelay -= 15;
            } else {
                if (drawLoading && drawLoadingProgress != 1.0f) {
                    // A step of 16/150 reaches full fade in 10 frames (9 steps give 0.96, and the
                    // 10th clamps to 1).
                    drawLoadingProgress += 16 / 150f;
                    if (drawLoadingProgress > 1.0f) {
                        drawLoadingProgress = 1.0f;
                    }
                } else if (!drawLoading && drawLoadingProgress != 0.0f) {
                    drawLoadingProgress -= 16 / 150f;
                    if (drawLoadingProgress < 0.0f) {
                        drawLoadingProgress = 0.0f;
                    }
                }
            }
            // Opacity pulses between 60% and 100%, times the fade. For example, loadingProgress
            // 0.5 and full fade give 0.8 × 255 = 204.
            float alphaProgress = 0.6f + 0.4f * loadingProgress;
            loadingPaint.setAlpha((int) (255 * alphaProgress * drawLoadingProgress));
            int h = AndroidUtilities.dp(40);
            RectF pathRect = AndroidUtilities.rectTmp;
            // The bar is 12 dp tall at 40 dp from the top, inside the value line, and is
            // loadingSize dp wide starting 16 dp from the edge.
            pathRect.set(AndroidUtilities.dp(16), h, AndroidUtilities.dp(16) + AndroidUtilities.dp(loadingSize), h + AndroidUtilities.dp(12));
            if (LocaleController.isRTL) {
                // Mirrors both edges across the row width for right-to-left layouts.
                pathRect.left = getMeasuredWidth() - pathRect.left;
                pathRect.right = getMeasuredWidth() - pathRect.right;
            }
            canvas.drawRoundRect(pathRect, AndroidUtilities.dp(6), AndroidUtilities.dp(6), loadingPaint);
            // Requests the next frame. This stops only once drawLoading is false and
            // drawLoadingProgress has returned to 0.
            invalidate();
        }
        if (loadingShown) {
            valueTextView.setAlpha(1.0f - drawLoadingProgress);
        }

        if (needDivider) {
            // With an icon or checkbox showing, the line starts 52 dp in, past the icon column;
            // otherwise it starts 16 dp in. In RTL the inset is on the right.
            boolean icon = imageView.getVisibility() == VISIBLE || checkBoxSquare.getVisibility() == VISIBLE;
            canvas.drawLine(LocaleController.isRTL ? 0 : AndroidUtilities.dp(icon ? 52 : 16), getMeasuredHeight() - 1, getMeasuredWidth() - (LocaleController.isRTL ? AndroidUtilities.dp(icon ? 52 : 16) : 0), getMeasuredHeight() - 1, Theme.dividerSettingsLightPaint);
        }
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        // When both texts are non-empty, they are announced together as "title: value".
        super.onInitializeAccessibilityNodeInfo(info);
        CharSequence text = textView.getText();
        CharSequence value = valueTextView.getText();
        if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(value)) {
            info.setText(text + ": " + value);
        }
    }

    public int getThemedColor(String key) {
        return com.mimezo.clicks.Theme.getColor(key, resourcesProvider);
    }
}
