/*
 * Implements a floating action chip: a FrameLayout that paints its own label text, hosts an
 * optional icon view and a lazily created progress ring, and sizes itself from its current
 * animation state. The fields are shared state: animState picks the branch measureWidth uses,
 * progress drives both the width interpolation and the theme color blend, and labelMode picks the
 * layout geometry. The animate methods cancel and replace the single animator field, then hand
 * each frame to listener objects. When the "view_animations" preference is false, the badge,
 * label-visibility and rotation paths jump straight to their end state. Colors come from
 * resolveThemeColor, which blends the base theme with fromTheme or toTheme by progress.
 */
package com.mimezo.tasks;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.StateSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.mimezo.clicks.Theme;
import com.mimezo.ui.Components.LayoutHelper;
import com.mimezo.messenger.LocaleController;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.tasks2.MessagesController;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.utils.MathUtils;
import com.mimezo.ui2.WidgetUtils;

/**
 * Button view with an optional icon and label, a progress ring and animated state changes
 */
public final class ChipView extends FrameLayout {

    // Animation states
    private static final int STATE_NORMAL = 0;
    private static final int STATE_FADE_IN = 1;
    private static final int STATE_FADE_OUT = 2;
    private static final int STATE_BADGE_FADE_OUT = 3;
    private static final int STATE_BADGE_FADE_IN = 4;
    private static final int STATE_LABEL_FADE_OUT = 5;
    private static final int STATE_LABEL_FADE_IN = 6;
    /**
     * In measureWidth this state moves between the old and new label widths when
     * animatedLabelWidth is nonzero. applyScale acts only in this state, and isAnimating counts it
     * alongside the two states below.
     */
    private static final int STATE_HEIGHT_ANIMATION = 7;
    /**
     * Both states are measured as LABEL_WITH_ICON with animatedLabelWidth, whatever labelMode
     * holds at the time.
     */
    private static final int STATE_LABEL_APPEAR = 8;
    private static final int STATE_LABEL_DISAPPEAR = 9;
    private static final int STATE_ROTATE_CLOSE = 10;
    private static final int STATE_ROTATE_FADE = 11;

    // Layout modes: which of icon and label are shown
    private static final int LABEL_NONE = 0;
    private static final int LABEL_TEXT_ONLY = 1;
    /**
     * computeLabelMode returns LABEL_WITH_ICON only when there is an icon and a non-empty label.
     * An icon alone gives LABEL_NONE, the same as having neither.
     */
    private static final int LABEL_WITH_ICON = 2;

    /**
     * These are dp values and are converted with AndroidUtilities.dp where used. applySize uses
     * them for mode 0 and for any unknown mode.
     */
    private static final float DEFAULT_HEIGHT_DP = 56f;
    private static final float DEFAULT_PADDING_DP = 16f;
    private static final float DEFAULT_ICON_SIZE_DP = 24f;

    /**
     * Base theme for all colors. resolveThemeColor blends it with fromTheme or toTheme when either
     * differs from it.
     */
    public Theme theme;

    /**
     * Falls back to ThemeColors.getColor(name, false) when theme is null or findColor gives null
     * for the key.
     */
    public static int resolveColor(Theme theme, String name) {
        Integer value = theme != null ? theme.findColor(name) : null;
        return value != null ? value : com.mimezo.clicks.ThemeColors.getColor(name, false);
    }
    /**
     * height, horizontalPadding and iconSize hold dp units, not pixels. labelWidth holds pixels
     * measured by textPaint.
     */
    public float height;
    public float horizontalPadding;
    public float iconSize;
    public float labelWidth;

    public int textColor;
    public int contentColor;
    /**
     * Chooses the geometry used by computeSegmentWidth and onDraw. The animate methods and
     * copyStateFrom may set it directly, bypassing computeLabelMode.
     */
    public int labelMode = LABEL_NONE;
    public int iconResId;
    public int stateFlag;

    /**
     * Fraction from 0 to 1 that sets the width in measureWidth and the blend fraction in
     * resolveThemeColor.
     */
    public float progress;
    /**
     * Stays -1 until an animateToIcon call. A value of exactly 1 makes resolveThemeColor use 1 -
     * progress, so a blend driven by a 1→0 animator still advances from 0 to 1.
     */
    public float expandFraction = -1f;
    public int animState = STATE_NORMAL;
    /**
     * Only one animator exists. Each animate method cancels the previous one before building the
     * next.
     */
    public ValueAnimator animator;

    /**
     * The instant path of animateLabelVisibility sets this true on collapse and false on expand.
     * While it is true, a hide request first forces STATE_LABEL_FADE_OUT, unless animState is
     * STATE_LABEL_FADE_IN.
     */
    public boolean checked = false;
    /**
     * Set by animateToIcon when the requested resource differs from iconResId. animateIconSwap
     * does nothing unless it is set.
     */
    public boolean iconChanged;
    /**
     * Guards the midpoint swap in animateIconSwap, so setImageDrawable runs once rather than on
     * every frame past 0.5.
     */
    public boolean iconSwapped;

    /**
     * copyStateFrom sets toTheme to the source chip's theme. While either theme is non-null,
     * setProgress refreshes the appearance on every step so the colors re-blend.
     */
    public Theme toTheme;
    public Theme fromTheme;

    public Refreshable iconView;
    public Drawable icon;
    public Drawable nextIcon;
    /**
     * The text onDraw paints. animateLabelIn sets it to null below 0.8 progress, which hides the
     * text without changing defaultLabel.
     */
    public String label;
    /**
     * The label given through setLabel. animateLabelOut shows it during the first half before
     * switching to the target.
     */
    public String defaultLabel;
    /**
     * Target label stored by animateToLabel and animateToIcon for use when their animation runs.
     */
    public String pendingLabel;
    /**
     * Pixel width of the label being animated toward or away from. The appear, disappear and
     * height states of measureWidth read it.
     */
    public float animatedLabelWidth;

    public final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public ProgressRing progressView;
    /**
     * 0, 1 or 2 as set by applySize. Mode 1 selects the app_surface2 container color; other modes
     * select app_secondaryContainer.
     */
    public int sizeMode;

    /**
     * Constructs a ChipView with the specified context and theme
     */
    public ChipView(Context context, Theme theme) {
        super(context);
        this.theme = theme;
        updateColors();

        textPaint.setTextSize(AndroidUtilities.dp(14));
        textPaint.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
        textPaint.setColor(textColor);

        // Must run before the background is built below, which takes its corner radius from
        // horizontalPadding: 16dp in mode 0.
        applySize(0);

        // Elevation per state: 0 when disabled, 3→6dp when pressed, and 6→3dp otherwise. The empty
        // state set comes last because a StateListAnimator uses the first state that matches.
        StateListAnimator stateListAnimator = new StateListAnimator();
        stateListAnimator.addState(new int[]{-android.R.attr.state_enabled}, ObjectAnimator.ofFloat(this, "translationZ", new float[]{AndroidUtilities.dp(0f), AndroidUtilities.dp(0f)}).setDuration(200));
        stateListAnimator.addState(new int[]{android.R.attr.state_pressed}, ObjectAnimator.ofFloat(this, "translationZ", new float[]{AndroidUtilities.dp(3f), AndroidUtilities.dp(6f)}).setDuration(200));
        stateListAnimator.addState(new int[]{}, ObjectAnimator.ofFloat(this, "translationZ", new float[]{AndroidUtilities.dp(6f), AndroidUtilities.dp(3f)}).setDuration(200));

        setStateListAnimator(stateListAnimator);
        setOutlineProvider(new ChipOutlineProvider(this, 0));

        // sizeMode is always 0 at this point, so the container key resolves to
        // app_secondaryContainer.
        int containerColor = resolveThemeColor(sizeMode == 1 ? "app_surface2" : "app_secondaryContainer");
        String containerKey = sizeMode == 1 ? "app_surface2" : "app_secondaryContainer";
        int pressedColor = com.mimezo.support.ColorSchemeUtils.blendColorWithOnPrimaryContainer(this.theme, containerKey);
        setBackground(createBackground(AndroidUtilities.dp(this.horizontalPadding), containerColor, pressedColor));
    }

    // Moves the view up by the part of the offset that exceeds the bottom inset
    public final void updateTranslation(float offset, float translation) {
        // Example with bottomInset 48 and translation 0: offset 60 gives a translationY of -12,
        // and offset 40 gives 0.
        int inset = AndroidUtilities.bottomInset;
        if (offset > inset) {
            setTranslationY(-offset + inset + translation);
            return;
        }
        setTranslationY(translation);
    }

    public final void updateColors() {
        // Enabled uses app_onSecondaryContainer. Disabled is built in two compositeColor steps,
        // 0.12 then 0.38, from app_background and app_onSurface; the 0.12 step matches the
        // disabled fill in createBackground. Both fields always receive the same value.
        contentColor = isEnabled()
            ? resolveThemeColor("app_onSecondaryContainer")
            : AndroidUtilities.compositeColor(0.38f, AndroidUtilities.compositeColor(0.12f, resolveThemeColor("app_background"), resolveThemeColor("app_onSurface")), resolveThemeColor("app_onSurface"));
        textColor = isEnabled()
            ? resolveThemeColor("app_onSecondaryContainer")
            : AndroidUtilities.compositeColor(0.38f, AndroidUtilities.compositeColor(0.12f, resolveThemeColor("app_background"), resolveThemeColor("app_onSurface")), resolveThemeColor("app_onSurface"));
    }

    @Override
    public final void setEnabled(boolean enabled) {
        // super runs first so that isEnabled(), read by updateColors, already returns the new
        // value.
        super.setEnabled(enabled);
        refreshAppearance();
    }

    public final void refreshAppearance() {
        updateColors();
        textPaint.setColor(textColor);

        // In text-only mode the icon view is not re-tinted, even when it exists.
        if (labelMode != LABEL_TEXT_ONLY && icon != null && iconView != null) {
            iconView.setColorFilter(contentColor);
        }
        if (progressView != null) {
            progressView.setProgressColor(contentColor);
        }

        // The background is rebuilt on each call, so a theme transition creates new drawables on
        // every progress step.
        int normalColor = resolveThemeColor(sizeMode == 1 ? "app_surface2" : "app_secondaryContainer");
        String containerKey = sizeMode == 1 ? "app_surface2" : "app_secondaryContainer";
        int pressedColor = com.mimezo.support.ColorSchemeUtils.blendColorWithOnPrimaryContainer(theme, containerKey);
        setBackground(createBackground(AndroidUtilities.dp(horizontalPadding), normalColor, pressedColor));
    }

    public final StateListDrawable createBackground(int radius, int containerColor, int pressedColor) {
        // Eight equal values give every corner the same x and y radius.
        ShapeDrawable normalDrawable = new ShapeDrawable(new RoundRectShape(new float[]{radius, radius, radius, radius, radius, radius, radius, radius}, null, null));
        normalDrawable.getPaint().setColor(containerColor);

        ShapeDrawable pressedDrawable = new ShapeDrawable(new RoundRectShape(new float[]{radius, radius, radius, radius, radius, radius, radius, radius}, null, null));
        pressedDrawable.getPaint().setColor(pressedColor);

        ShapeDrawable disabledDrawable = new ShapeDrawable(new RoundRectShape(new float[]{radius, radius, radius, radius, radius, radius, radius, radius}, null, null));
        disabledDrawable.getPaint().setColor(AndroidUtilities.compositeColor(0.12f, resolveThemeColor("app_background"), resolveThemeColor("app_onSurface")));

        StateListDrawable stateListDrawable = new StateListDrawable();
        // Order matters: a StateListDrawable takes the first matching entry. Disabled therefore
        // wins over pressed, focused shares the pressed fill, and WILD_CARD is the fallback.
        stateListDrawable.addState(new int[]{-android.R.attr.state_enabled}, disabledDrawable);
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
        stateListDrawable.addState(new int[]{android.R.attr.state_focused}, pressedDrawable);
        stateListDrawable.addState(StateSet.WILD_CARD, normalDrawable);

        return stateListDrawable;
    }

    public final void updateIconAlpha(float progress, float outThreshold) {
        // The icon is hidden below outThreshold and then faded back in over the rest of the range.
        // With threshold 0.5 and progress 0.75, alpha is 0.25 * 255 / 0.5 = 127.
        if (icon == null || iconView == null) return;

        if (progress < outThreshold) {
            iconView.setVisibility(View.GONE);
        } else {
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageAlpha((int) ((progress - outThreshold) * 255 / (1 - outThreshold)));
        }
    }

    /**
     * Requires iconView to exist already. The old animated drawable is reset before the new one is
     * installed.
     */
    public final void replaceAnimatedIcon(int iconRes) {
        ChangeEvent animatedIcon = createIcon(iconRes);
        iconResId = iconRes;
        icon = animatedIcon;
        iconView.resetAnimatedDrawable();
        iconView.setAnimatedDrawable(animatedIcon);
    }

    /**
     * Needs progressView, created by ensureProgressView. The ring is visible only in the lower
     * half of progress, the opposite of updateIconAlpha at 0.5: progress 0.25 gives alpha (1 -
     * 0.5) * 255 = 127, and above 0.5 the ring is GONE.
     */
    public final void updateBadgeAlpha(float progress) {
        if (progress > 0.5f) {
            progressView.setVisibility(View.GONE);
        } else {
            progressView.setVisibility(View.VISIBLE);
            progressView.setAlpha((int) ((1 - (progress / 0.5f)) * 255));
        }
    }

    public final void applyScale(float progress) {
        // Below 0.5 the view fades and shrinks (0.25 gives alpha 0.5 and scale 0.75). At 0.5 it
        // jumps to full alpha at scale 0.5, then grows to 1. Scaling uses the pivot set in
        // onLayout.
        if (animState != STATE_HEIGHT_ANIMATION) return;
        if (progress < 0.5f) {
            setAlpha(1 - (progress / 0.5f));
            setScaleX(1 - progress);
            setScaleY(1 - progress);
        } else {
            setAlpha(1);
            setScaleX(progress);
            setScaleY(progress);
        }
    }

    public final void animateIconSwap(Drawable newIcon, float progress) {
        // The old icon fades out over the first half. The new drawable is installed once at the
        // midpoint and fades in, so progress 0.75 gives alpha 255 * 0.25 / 0.5 = 127.
        if (icon == null || iconView == null || !iconChanged) return;
        if (progress < 0.5f) {
            iconView.setImageAlpha((int) ((1 - (progress / 0.5f)) * 255));
        } else {
            if (!iconSwapped) {
                iconSwapped = true;
                iconView.setImageDrawable(newIcon);
            }
            iconView.setImageAlpha((int) (255 * (progress - 0.5f) / 0.5f));
        }
    }

    public final void animateLabelIn(String targetLabel, float progress) {
        // An empty target leaves label and alpha untouched. Below 0.8 the text is hidden; from 0.8
        // to 1 it fades in, so 0.9 gives alpha 127.
        if (TextUtils.isEmpty(targetLabel)) return;
        if (progress < 0.8f) {
            label = null;
            return;
        }
        int alpha = (int) (255 * MathUtils.clamp((progress - 0.8f) / (1f - 0.8f), 0, 1));
        textPaint.setAlpha(alpha);
        label = targetLabel;
    }

    public final void animateLabelOut(String targetLabel, float progress) {
        // The first half fades out defaultLabel (0.25 gives alpha 127). The second half fades in
        // the target from 0, so 0.75 also gives 127.
        if (TextUtils.isEmpty(targetLabel)) return;
        if (progress < 0.5f) {
            textPaint.setAlpha((int) (255 * (1 - (progress / 0.5f))));
            label = defaultLabel;
        } else {
            int alpha = (int) (255 * MathUtils.clamp((progress - 0.5f) / 0.5f, 0, 1));
            textPaint.setAlpha(alpha);
            label = targetLabel;
        }
    }

    /**
     * Margin in dp that centers the icon: (56 - 24) / 2 = 16 in mode 0, 8 in mode 1 and 30 in mode
     * 2.
     */
    public final float iconOffset() {
        return (height - iconSize) / 2f;
    }

    public final ChangeEvent createIcon(final int iconRes) {
        // Width and height are both the icon size in pixels, and the key comes from the resource
        // id.
        return new ChangeEvent(iconRes, AndroidUtilities.dp(iconSize), Serializer.keyFor(iconRes, ""), AndroidUtilities.dp(iconSize));
    }

    public final int measureWidth() {
        // For the badge and label fade states, width runs from the collapsed square dp(height) to
        // the full segment width by progress. Example, where dp(x) equals x: LABEL_WITH_ICON with
        // a 100px label gives a full width of 72 + 100 = 172; at progress 0.5 the width is 56 +
        // 116 * 0.5 = 114.
        if (animState == STATE_BADGE_FADE_OUT || animState == STATE_BADGE_FADE_IN || animState == STATE_LABEL_FADE_OUT || animState == STATE_LABEL_FADE_IN) {
            float base = AndroidUtilities.dp(height);
            return (int) (base + (computeSegmentWidth(labelMode, labelWidth) - AndroidUtilities.dp(height)) * progress);
        } else if (animState == STATE_LABEL_APPEAR || animState == STATE_LABEL_DISAPPEAR) {
            float base = AndroidUtilities.dp(height);
            return (int) (base + (computeSegmentWidth(LABEL_WITH_ICON, animatedLabelWidth) - AndroidUtilities.dp(height)) * progress);
        } else if (animState == STATE_HEIGHT_ANIMATION && animatedLabelWidth != 0) {
            // Starts from WidgetUtils.startWidth and adds the new-minus-old label width scaled by
            // progress. When animatedLabelWidth is 0 this branch is skipped and the static width
            // is used.
            int originWidth = computeSegmentWidth(labelMode, labelWidth);
            float basePadding = WidgetUtils.startWidth(height, originWidth, AndroidUtilities.dp(height));
            return (int) (basePadding + (computeSegmentWidth(labelMode, animatedLabelWidth) - computeSegmentWidth(labelMode, labelWidth)) * progress);
        }
        return computeSegmentWidth(labelMode, labelWidth);
    }

    public final int computeSegmentWidth(int mode, float textWidth) {
        // Text only is dp(2 * iconOffset) plus the text: 32dp + text in mode 0. With an icon it is
        // dp(iconOffset + height): 72dp + text. Zero text width collapses to the square
        // dp(height), and an unknown mode gives 0.
        switch (mode) {
            case LABEL_TEXT_ONLY:
                return textWidth > 0 ? AndroidUtilities.dp(iconOffset() * 2f) + (int) textWidth : AndroidUtilities.dp(this.height);
            case LABEL_WITH_ICON:
                return textWidth > 0 ? AndroidUtilities.dp(iconOffset() + this.height) + (int) textWidth : AndroidUtilities.dp(this.height);
            case LABEL_NONE:
                return AndroidUtilities.dp(this.height);
            default:
                return 0;
        }
    }

    public final int computeLabelMode() {
        if (icon != null && !TextUtils.isEmpty(label)) {
            return LABEL_WITH_ICON;
        }
        if (icon != null) {
            return LABEL_NONE;
        }
        return !TextUtils.isEmpty(label) ? LABEL_TEXT_ONLY : LABEL_NONE;
    }

    // ===== Width/height adjustment =====

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Parent constraints are ignored and both sizes are forced EXACTLY, so animations resize
        // the view only through requestLayout.
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(measureWidth(), View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(height), View.MeasureSpec.EXACTLY);
        super.onMeasure(measuredWidth, measuredHeight);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        // The pivot sits at the end edge and the bottom, so scaling shrinks toward that corner.
        // When LocaleController.isRTL is set, the end edge is the left.
        if (LocaleController.isRTL) {
            setPivotX(0);
        } else {
            setPivotX(getMeasuredWidth());
        }
        setPivotY(getMeasuredHeight());
        super.onLayout(changed, l, t, r, b);
    }

    // ===== Label appearance logic =====

    @Override
    public final void onDraw(Canvas canvas) {
        // LABEL_NONE and a null label draw nothing. In LTR the icon layout starts the text at
        // dp(height - 2), which is 54dp in mode 0, to clear the icon; in RTL and in text-only mode
        // it starts at dp(iconOffset).
        if (labelMode == LABEL_TEXT_ONLY || labelMode == LABEL_WITH_ICON) {
            if (label != null) {
                float x = labelMode == LABEL_TEXT_ONLY 
                    ? AndroidUtilities.dp(iconOffset())
                    : (labelMode == LABEL_WITH_ICON 
                        ? (LocaleController.isRTL ? AndroidUtilities.dp(iconOffset()) : AndroidUtilities.dp(height - 2))
                        : 0);
                // The baseline is the vertical center plus half the text size, nudged up by
                // 1.75dp.
                float y = AndroidUtilities.dp(height) / 2f + textPaint.getTextSize() / 2f - AndroidUtilities.dp(1.75f);
                canvas.drawText(label, x, y, textPaint);
            }
        }
    }

    // ===== Label change logic =====

    /**
     * Sets an animated icon from a resource and creates or updates the icon view
     */
    public final void setIconRes(int iconRes) {
        // Non-positive ids and the id already shown are ignored. labelMode is recomputed because
        // an icon is now present.
        if (iconRes <= 0 || iconResId == iconRes) return;
        ChangeEvent icon = createIcon(iconRes);
        iconResId = iconRes;
        this.icon = icon;
        labelMode = computeLabelMode();
        if (iconView != null) {
            iconView.setAnimatedDrawable(icon);
        } else {
            // The icon view is created on the first call only. Gravity 5 is Gravity.RIGHT for RTL
            // and 3 is Gravity.LEFT; the contentColor tint uses MULTIPLY.
            iconView = new Refreshable(getContext());
            iconView.setAnimatedDrawable(icon);
            iconView.setScaleType(ImageView.ScaleType.CENTER);
            iconView.setColorFilter(new PorterDuffColorFilter(contentColor, PorterDuff.Mode.MULTIPLY));
            addView(iconView, LayoutHelper.createFrame(iconSize, iconSize, LocaleController.isRTL ? 5 : 3, iconOffset(), iconOffset(), iconOffset()));
        }
    }

    public final void setIconDrawableRes(int iconRes) {
        if (iconRes <= 0 || iconResId == iconRes) return;
        // mutate() gives this view its own drawable state, so tinting or alpha changes do not
        // spread to other users of the same resource.
        Drawable drawable = getContext().getDrawable(iconRes).mutate();
        if (drawable == null) return;

        iconResId = iconRes;
        this.icon = drawable;
        if (iconView != null) {
            iconView.setImageDrawable(drawable);
        } else {
            // Unlike setIconRes, labelMode is recomputed only when the icon view is first created.
            labelMode = computeLabelMode();
            iconView = new Refreshable(getContext());
            iconView.setImageDrawable(drawable);
            iconView.setScaleType(ImageView.ScaleType.CENTER);
            iconView.setColorFilter(new PorterDuffColorFilter(contentColor, PorterDuff.Mode.MULTIPLY));
            addView(iconView, LayoutHelper.createFrame(iconSize, iconSize, LocaleController.isRTL ? 5 : 3, iconOffset(), iconOffset(), iconOffset()));
        }
    }

    public final void setLabel(String text) {
        // Runs first so that label and labelWidth already hold the new text when labelMode is
        // recomputed.
        updateLabelWidth(text);
        // labelMode is recomputed only when the text is null, no defaultLabel exists yet, or the
        // text is unchanged. Replacing "A" with "B" keeps the current labelMode.
        if (text == null || defaultLabel == null || text.equals(defaultLabel)) {
            defaultLabel = text;
            labelMode = computeLabelMode();
        } else {
            defaultLabel = text;
        }
    }

    /**
     * Updates label width and requests layout refresh if needed
     */
    public final void updateLabelWidth(String text) {
        float previousWidth = labelWidth;
        // Empty or null text counts as width 0. Layout is requested only when the width changes;
        // label is assigned either way.
        if (!TextUtils.isEmpty(text)) {
            labelWidth = textPaint.measureText(text);
        } else {
            labelWidth = 0;
        }
        label = text;
        if (previousWidth != labelWidth) {
            requestLayout();
        }
    }

    // ===== Progress ring logic =====

    public final void ensureProgressView() {
        // Idempotent. The ring starts hidden, is drawn at icon size, and sits in a square frame of
        // chip height at the start edge.
        if (progressView == null) {
            progressView = new ProgressRing(getContext(), null);
            progressView.setVisibility(View.GONE);
            progressView.setSize(AndroidUtilities.dp(iconSize));
            progressView.setStrokeWidth(2f);
            progressView.startAngle = 270;
            addView(progressView, new FrameLayout.LayoutParams(LayoutHelper.pixelSize(height), LayoutHelper.pixelSize(height), LocaleController.isRTL ? 5 : 3));
        }
    }

    public final void animateBadge(boolean appear) {
        // Instant path. Appearing sets progress 0, which hides the icon and the label and shows
        // the ring at full alpha. Disappearing is accepted only from STATE_BADGE_FADE_OUT and sets
        // progress 1, which restores the icon and label and hides the ring. Any other hide request
        // returns.
        if (!MessagesController.getPreferences().getBoolean("view_animations", true)) {
            ensureProgressView();
            if (appear) {
                animState = STATE_BADGE_FADE_OUT;
                setProgress(0);
            } else if (animState == STATE_BADGE_FADE_OUT) {
                animState = STATE_NORMAL;
                setProgress(1);
            } else {
                return;
            }

            switch (labelMode) {
                case LABEL_NONE:
                    updateIconAlpha(progress, 0.5f);
                    updateBadgeAlpha(progress);
                    break;
                case LABEL_TEXT_ONLY:
                    animateLabelIn(label, progress);
                    updateBadgeAlpha(progress);
                    break;
                case LABEL_WITH_ICON:
                    updateIconAlpha(progress, 0.5f);
                    updateBadgeAlpha(progress);
                    animateLabelIn(label, progress);
                    break;
            }

            requestLayout();
            return;
        }

        ValueAnimator newAnimator = null;
        // Appearing runs 1→0 in STATE_BADGE_FADE_OUT; hiding runs 0→1 in STATE_BADGE_FADE_IN after
        // a 100ms delay. A hide request in any other state creates no animator.
        if (appear || (animState == STATE_BADGE_FADE_OUT)) {
            if (animator != null) {
                animator.cancel();
            }
            ensureProgressView();
            if (appear) {
                animator = ValueAnimator.ofFloat(1f, 0f);
                animState = STATE_BADGE_FADE_OUT;
            } else {
                animator = ValueAnimator.ofFloat(0f, 1f);
                animState = STATE_BADGE_FADE_IN;
            }
            animator.addUpdateListener(new ConstructorDescriptorC(this, 1));
            animator.addListener(new ChipAnimatorListener(this, appear, 1));
            animator.setInterpolator(AnimationInterpolator.DEFAULT);
            animator.setStartDelay(100L);
            animator.setDuration(300L);
            newAnimator = animator;
        }

        if (newAnimator != null) {
            newAnimator.start();
        }
    }

    // ===== Visibility animation logic =====

    public final void animateLabelVisibility(boolean visible) {
        // Skipped while the visibility animation runs or when the view is not VISIBLE.
        if (animState == STATE_FADE_IN || animState == STATE_FADE_OUT) return;
        if (getVisibility() != View.VISIBLE) return;

        // Forcing STATE_LABEL_FADE_OUT here keeps a checked chip from hitting the STATE_NORMAL
        // early return on the next line.
        if (!visible && checked && animState != STATE_LABEL_FADE_IN) {
            animState = STATE_LABEL_FADE_OUT;
        }

        // Hiding is ignored when already fading in, normal, or showing icon and label. Showing is
        // ignored when already fading out or when labelMode is LABEL_NONE.
        if (!visible && (animState == STATE_LABEL_FADE_IN || animState == STATE_NORMAL || labelMode == LABEL_WITH_ICON)) {
            return;
        }

        if (visible && (animState == STATE_LABEL_FADE_OUT || labelMode == LABEL_NONE)) {
            return;
        }

        if (!MessagesController.getPreferences().getBoolean("view_animations", true)) {
            // visible=true collapses to LABEL_NONE at progress 0, and the animateLabelIn call then
            // nulls the label. false expands to LABEL_WITH_ICON at progress 1, showing
            // defaultLabel at full alpha.
            if (visible) {
                animState = STATE_LABEL_FADE_OUT;
                labelMode = LABEL_NONE;
                setProgress(0);
                checked = true;
            } else {
                animState = STATE_NORMAL;
                labelMode = LABEL_WITH_ICON;
                setProgress(1);
                checked = false;
            }
            animateLabelIn(defaultLabel, progress);
            requestLayout();
            return;
        }

        ValueAnimator activeAnimator;
        if (visible ? (animState != STATE_LABEL_FADE_OUT && !isAnimating() && labelMode != LABEL_NONE) 
                    : (animState != STATE_LABEL_FADE_IN && !isAnimating() && animState != STATE_NORMAL && labelMode != LABEL_WITH_ICON)) {

            // A running animator hands over its current value, so a reversal at 0.4 runs 0.4→0
            // instead of jumping. Otherwise collapsing starts at 1 and expanding at 0.
            float startValue = 0;
            if (animator != null) {
                if (animator.isRunning()) {
                    startValue = (float) animator.getAnimatedValue();
                } else if (visible) {
                    startValue = 1;
                }
                animator.cancel();
            } else if (visible) {
                startValue = 1;
            }

            if (visible) {
                animator = ValueAnimator.ofFloat(startValue, 0f);
                animState = STATE_LABEL_FADE_OUT;
            } else {
                animator = ValueAnimator.ofFloat(startValue, 1f);
                animState = STATE_LABEL_FADE_IN;
            }
            animator.addListener(new ChipAnimatorListener(this, visible, 2));
            animator.addUpdateListener(new ConstructorDescriptorC(this, 3));
            animator.setInterpolator(AnimationInterpolator.DEFAULT);
            animator.setStartDelay(0L);
            animator.setDuration(300L);
            activeAnimator = animator;
        } else {
            activeAnimator = null;
        }

        if (activeAnimator != null) {
            activeAnimator.start();
        }
    }

    public final void animateVisibility(boolean visible) {
        // Always restarts, whatever the current state, and hides the progress ring first.
        if (animator != null) {
            animator.cancel();
        }

        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }

        if (visible) {
            animState = STATE_FADE_IN;
            animator = ValueAnimator.ofFloat(0f, 1f);
        } else {
            animState = STATE_FADE_OUT;
            animator = ValueAnimator.ofFloat(1f, 0f);
        }

        animator.addUpdateListener(new ConstructorDescriptorC(this , 2));
        animator.addListener(new ChipAnimatorListener(this, visible, 0));
        animator.setInterpolator(AnimationInterpolator.DEFAULT);
        animator.setStartDelay(0L);
        animator.setDuration(300L);
        animator.start();
    }

    // ===== Rotation animation logic =====

    public final void animateRotation(boolean rotate) {
        if (animState == STATE_FADE_IN || animState == STATE_FADE_OUT) return;
        if (getVisibility() != View.VISIBLE) return;

        // Unrotating is ignored when already fading back or normal; rotating is ignored when
        // already in STATE_ROTATE_CLOSE.
        if (!rotate && (animState == STATE_ROTATE_FADE || animState == STATE_NORMAL)) {
            return;
        }
        if (rotate && animState == STATE_ROTATE_CLOSE) {
            return;
        }

        if (!MessagesController.getPreferences().getBoolean("view_animations", true)) {
            // Instant path sets the icon to 45 degrees or back to 0 with no animator.
            if (rotate) {
                animState = STATE_ROTATE_CLOSE;
                if (icon != null && iconView != null) {
                    iconView.setRotation(45);
                }
            } else {
                animState = STATE_NORMAL;
                if (icon != null && iconView != null) {
                    iconView.setRotation(0);
                }
            }
        } else {
            ValueAnimator activeAnimator;
            // Rotation also waits out isAnimating() states, so it does not start during a label or
            // size animation.
            if (rotate ? (animState == STATE_ROTATE_CLOSE || isAnimating()) : (animState == STATE_ROTATE_FADE || animState == STATE_NORMAL)) {
                activeAnimator = null;
            } else {
                // Picks up a running animator's value for a smooth reversal. Otherwise rotation
                // starts at 0 and unrotation at 1.
                float startValue = 0;
                if (animator != null) {
                    if (animator.isRunning()) {
                        startValue = (float) animator.getAnimatedValue();
                    } else if (rotate) {
                        startValue = 0;
                    } else {
                        startValue = 1;
                    }
                    animator.cancel();
                } else if (rotate) {
                    startValue = 0;
                } else {
                    startValue = 1;
                }

                if (rotate) {
                    animator = ValueAnimator.ofFloat(startValue, 1f);
                    animState = STATE_ROTATE_CLOSE;
                } else {
                    animator = ValueAnimator.ofFloat(startValue, 0f);
                    animState = STATE_ROTATE_FADE;
                }
                animator.addListener(new ChipAnimatorListener(this, rotate, 3));
                animator.addUpdateListener(new ConstructorDescriptorC(this, 5));
                animator.setInterpolator(AnimationInterpolator.DEFAULT);
                animator.setStartDelay(0L);
                animator.setDuration(300L);
                activeAnimator = animator;
            }

            if (activeAnimator != null) {
                activeAnimator.start();
            }
        }
    }

    // ===== Core state update =====

    public final ValueAnimator animateToLabel(String targetLabel) {
        // Returns the animator without starting it, so the caller must start it.
        if (animator != null) {
            animator.cancel();
        }
        pendingLabel = targetLabel;

        // When a label appears, labelMode switches to LABEL_WITH_ICON at once, so drawing and
        // measuring use the icon layout from the first frame. In the appear and disappear cases
        // progress is not reset here.
        if (labelMode == LABEL_NONE && targetLabel != null) {
            animState = STATE_LABEL_APPEAR;
            animatedLabelWidth = textPaint.measureText(targetLabel);

            animator = ValueAnimator.ofFloat(0f, 1f);
            labelMode = LABEL_WITH_ICON;
        } else if (labelMode == LABEL_WITH_ICON && targetLabel == null) {
            animState = STATE_LABEL_DISAPPEAR;
            animatedLabelWidth = TextUtils.isEmpty(label) ? 0 : textPaint.measureText(label);

            animator = ValueAnimator.ofFloat(1f, 0f);
        } else {
            animState = STATE_HEIGHT_ANIMATION;
            if (targetLabel != null) {
                animatedLabelWidth = textPaint.measureText(targetLabel);
            }

            animator = ValueAnimator.ofFloat(0f, 1f);
            setProgress(0);
        }

        animator.addUpdateListener(new ConstructorDescriptorC(this, 4));
        animator.addListener(new AnimatorEndListener(0x13, this));
        animator.setInterpolator(AnimationInterpolator.DEFAULT);
        animator.setStartDelay(0L);
        animator.setDuration(300L);

        return animator;
    }

    /**
     * Animate transition from another ChipView to this one
     */
    public final ValueAnimator transitionFrom(ChipView from) {
        // The icon kind, id and label are captured before copyStateFrom overwrites them. The chip
        // then starts looking like `from` and animates back to its own icon and label, with no
        // label if it was collapsed.
        boolean shouldAnimateIcon = icon instanceof ChangeEvent;
        int fromIconRes = iconResId;
        String labelText = animState == STATE_LABEL_FADE_OUT ? null : defaultLabel;

        copyStateFrom(from);

        return animateToIcon(fromIconRes, labelText, shouldAnimateIcon);
    }

    public final ValueAnimator createTransitionAnimator(ChipView other, boolean forward) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        int[] otherLoc = new int[2];
        int[] thisLoc = new int[2];
        // One-element arrays let the layout listeners record completion for the update listener.
        boolean[] otherDone = {false};
        boolean[] thisDone = {false};

        // Forward reads the other view's location now, hides this view, and waits for this view's
        // layout to record its location. Backward does the reverse. The animator is returned
        // unstarted.
        if (forward) {
            other.getLocationOnScreen(otherLoc);
            otherDone[0] = true;
            setVisibility(View.INVISIBLE);
            getViewTreeObserver().addOnGlobalLayoutListener(new MessageDeletedType(this, thisLoc, thisDone, 0));
        } else {
            getLocationOnScreen(thisLoc);
            thisDone[0] = true;
            other.getViewTreeObserver().addOnGlobalLayoutListener(new MessageDeletedType(other, otherLoc, otherDone, 1));
        }

        animator.addUpdateListener(new SlideAnimationListener(otherDone, thisDone, forward, this, otherLoc, thisLoc, other));

        animator.setDuration(300L);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        return animator;
    }

    public final void setProgress(float value) {
        progress = value;
        // Appearance is rebuilt only while a theme transition is set, so ordinary progress steps
        // stay cheap.
        if (fromTheme != null || toTheme != null) {
            refreshAppearance();
        }
    }

    public final void applySize(int mode) {
        // Only the size fields change here. The background radius and icon layout pick up the new
        // values when they are next built.
        sizeMode = mode;
        switch (mode) {
            case 1:
                height = 40f;
                horizontalPadding = 12f;
                iconSize = 24f;
                break;
            case 2:
                height = 96f;
                horizontalPadding = 28f;
                iconSize = 36f;
                break;
            default:
                height = DEFAULT_HEIGHT_DP;
                horizontalPadding = DEFAULT_PADDING_DP;
                iconSize = DEFAULT_ICON_SIZE_DP;
                break;
        }
    }

    public final ValueAnimator animateToIcon(int iconRes, String labelText, boolean smoothChange) {
        if (animator != null) {
            animator.cancel();
        }

        // A changed id gets either an animated ChangeEvent (smoothChange) or a mutated static
        // drawable; an unchanged id reuses the current icon.
        iconChanged = iconResId != iconRes;

        Drawable drawable;
        if (iconChanged) {
            drawable = !smoothChange ? getContext().getDrawable(iconRes).mutate() : createIcon(iconRes);
        } else {
            drawable = icon;
        }

        pendingLabel = labelText;
        nextIcon = drawable;

        if (labelMode == LABEL_NONE && labelText != null) {
            animState = STATE_LABEL_APPEAR;
            animatedLabelWidth = textPaint.measureText(labelText);
            expandFraction = 0;
            setProgress(0);
            animator = ValueAnimator.ofFloat(0f, 1f);
            labelMode = LABEL_WITH_ICON;
        } else if (labelMode == LABEL_WITH_ICON && labelText == null) {
            // The animator runs 1→0 with expandFraction 1, so resolveThemeColor's fraction goes
            // 0→1. At progress 0.25 the fraction is 0.75.
            animState = STATE_LABEL_DISAPPEAR;
            animatedLabelWidth = TextUtils.isEmpty(label) ? 0 : textPaint.measureText(label);
            expandFraction = 1;
            setProgress(1);
            animator = ValueAnimator.ofFloat(1f, 0f);
        } else {
            animState = STATE_HEIGHT_ANIMATION;
            if (labelText != null) {
                animatedLabelWidth = textPaint.measureText(labelText);
            }
            expandFraction = 0;
            animator = ValueAnimator.ofFloat(0f, 1f);
            setProgress(0);
        }

        animator.addUpdateListener(new ConstructorDescriptorC(this, 0));
        animator.addListener(new IconAnimatorListener(this, iconRes, 1));
        animator.setInterpolator(AnimationInterpolator.DEFAULT);
        animator.setStartDelay(0L);
        animator.setDuration(300L);

        return animator;
    }

    public final void copyStateFrom(ChipView from) {
        Drawable fromIcon = from.icon;
        int resId = from.iconResId;
        // The copied icon keeps the source's type: animated icons go through setIconRes and static
        // ones through setIconDrawableRes.
        if (fromIcon != null && resId > 0) {
            if (fromIcon instanceof ChangeEvent) {
                setIconRes(resId);
            } else {
                setIconDrawableRes(resId);
            }
        }
        // A collapsed source passes null, which clears label and labelWidth.
        updateLabelWidth(from.animState == STATE_LABEL_FADE_OUT ? null : from.defaultLabel);
        toTheme = from.theme;
        // Set last so it overrides any labelMode computed while copying the icon.
        labelMode = from.labelMode;
    }

    public final boolean isAnimating() {
        // Only the label and size states count; badge, visibility and rotation states do not.
        return animState == STATE_LABEL_APPEAR || animState == STATE_LABEL_DISAPPEAR || animState == STATE_HEIGHT_ANIMATION;
    }

    public final int resolveThemeColor(String key) {
        // fromTheme is checked first and wins when both are set. A transition theme equal to the
        // base theme is not blended.
        float fraction = expandFraction == 1f ? 1f - progress : progress;
        if (fromTheme != null && fromTheme != theme) {
            return AndroidUtilities.blendColors(fraction, resolveColor(theme, key), resolveColor(fromTheme, key));
        }
        if (toTheme != null && toTheme != theme) {
            return AndroidUtilities.blendColors(fraction, resolveColor(toTheme, key), resolveColor(theme, key));
        }
        return resolveColor(theme, key);
    }

    public final void loadIconAsync(int iconRes) {
        // No-op without an icon view. The animation is rewound to frame 0 and given the load
        // callback before it plays.
        if (iconView == null) return;
        if (iconView.changeEvent != null) {
            iconView.changeEvent.setCurrentFrame(0);
        }
        Refreshable view = iconView;
        IconLoadCallback callback = new IconLoadCallback(this, iconRes, 2);
        ChangeEvent config = view.changeEvent;
        if (config != null) {
            config.loadCallback = callback;
        }
        view.playAnimation();
    }

}
