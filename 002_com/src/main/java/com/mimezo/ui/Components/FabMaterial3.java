/*
 * A Material-style floating action button, drawn as a FrameLayout. One float, `progress`, and one
 * state code, `currentAnimationType`, drive its width, icon, text, progress spinner and colors.
 * Public setters either jump straight to the end state when the "view_animations" setting is off,
 * or build a 300 ms ValueAnimator whose update listener writes `progress`, calls the update*
 * helpers and then requests layout or a redraw. onMeasure and the outline take their width from
 * getCorrectedFabWidth, which interpolates between the square icon-only size and the full text
 * width according to the state. Transitions between two instances copy state from the other button
 * and blend theme colors between the two resource providers as progress runs. Most animators live
 * in the single `animator` field, so building a new one cancels the previous one.
 */
package com.mimezo.ui.Components;

import static com.mimezo.tasks2.AndroidUtilities.dp;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.util.StateSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.math.MathUtils;

import com.mimezo.animation2.CubicBezierInterpolator;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.messenger.LocaleController;
import com.mimezo.tasks2.MessagesController;
import com.mimezo.ui.ActionBar.Material3;
import com.mimezo.clicks.Theme;
import com.mimezo.ui.framework.utils.AnimationUtilsKt;

import java.util.Arrays;

public class FabMaterial3 extends FrameLayout {

    /**
     * Drawable shown in fabIconView; getFabType treats a non-null value as "has an icon".
     * Transitions replace it only when their animator ends.
     */
    public Drawable fabIcon;
    public String fabText;
    /**
     * Target icon and text of a running transition. getTransitionAnimator sets them and
     * updateState clears them.
     */
    public Drawable fabTransitionIcon;
    public String fabTransitionText;

    /**
     * Set to 1 for a transition whose progress runs from 1 down to 0. getThemedColor then reads 1
     * - progress, so colors still blend from the old provider to the new one. It is 0 for upward
     * transitions and -1 when none is running.
     */
    public float progressStartValue = -1f;

    public Theme.ResourcesProvider resourcesProvider;
    /**
     * One of the ANIM_* codes. Besides naming the running animation, it selects the width formula
     * in getCorrectedFabWidth. ANIM_COLLAPSE stays set after a collapse ends, so the button keeps
     * its square width.
     */
    public int currentAnimationType = 0;
    /**
     * True when a transition's target icon id differs from fabIconId. While it is false,
     * updateTransitionIcon does nothing.
     */
    public boolean needIconTransition;
    /**
     * One of the SIZE_TYPE_* codes. It picks the dimensions in setSizeType and the background
     * color key.
     */
    public int sizeType;
    /**
     * One of the TYPE_* codes. It picks the width formula, where onDraw places text, and which
     * update helpers the animators call. Its default of 0 is TYPE_ICON.
     */
    public int currentType;
    /**
     * Set when a collapse finishes and cleared when an expand finishes. setCollapsing reads it to
     * accept an expand request even after the state code was reset to idle.
     */
    public boolean isCollapsed = false;

    public void setLoggingEnabled(boolean loggingEnabled) {
        this.loggingEnabled = loggingEnabled;
    }

    public boolean loggingEnabled;
    /**
     * Makes the transition drawable go into fabIconView only once per transition, when progress
     * crosses the swap threshold. updateState resets it.
     */
    public boolean fabTransitionIconChanged;
    public int currentIconColor;
    public int currentTextColor;
    /**
     * These three dp sizes are written only by setSizeType and feed width, height, padding and
     * icon size.
     */
    public float currentRadiusDp;
    public float currentIconSizeDp;
    public float currentHeightDp;
    /**
     * Value from 0 to 1 that every animator writes through setProgress(float). Width interpolation
     * and color blending read it.
     */
    public float progress;
    /**
     * Created by the first setIcon or setLottieIcon call and kept afterwards.
     */
    public RLottieImageView fabIconView;
    /**
     * Created on demand by checkProgressViewCreated before any spinner update.
     */
    public RadialProgressView progressView;
    public ValueAnimator animator;
    /**
     * Providers being blended toward (To) or from (From) during a transition. animationFinished
     * sets both back to null, after which colors come only from resourcesProvider.
     */
    public Theme.ResourcesProvider animatingResourcesProviderTo;
    public Theme.ResourcesProvider animatingResourcesProviderFrom;
    public int fabIconId;
    /**
     * Icon id a Lottie transition should finish on. A new transition request jumps to it first.
     */
    public int finalStateTransitionIconId;

    /**
     * Text that onDraw actually draws. It can be null while text is faded out and can differ from
     * fabText during animations.
     */
    public String textToPaint;
    /**
     * Measured pixel width of textToPaint, used by getFabWidth. It is 0 when there is no text.
     */
    public float fabTextWidthPx;
    public final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixel width of the incoming text during a transition, used by the TRANSFORM and PULSE width
     * formulas.
     */
    public float fabTextTransitionWidthPx;

    public FabMaterial3(@NonNull Context context, Theme.ResourcesProvider resourcesProvider) {
        super(context);
        this.resourcesProvider = resourcesProvider;
        // Colors must be set up before textPaint takes currentTextColor on the line below.
        setupColors();
        textPaint.setTextSize(AndroidUtilities.dp(14));
        textPaint.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
        textPaint.setColor(currentTextColor);
        // This must run before the outline and background are built: both read currentRadiusDp,
        // which is still 0 until here and would give square corners.
        setSizeType(SIZE_TYPE_NORMAL);
        StateListAnimator stateListAnimator = new StateListAnimator();
        // The first matching state wins, so disabled must come before pressed. Elevation is 3dp at
        // rest, 6dp while pressed and 0 when disabled.
        stateListAnimator.addState(new int[]{-android.R.attr.state_enabled}, ObjectAnimator.ofFloat(this, View.TRANSLATION_Z, dp(0), dp(0)).setDuration(200));
        stateListAnimator.addState(new int[]{android.R.attr.state_pressed}, ObjectAnimator.ofFloat(this, View.TRANSLATION_Z, dp(3), dp(6)).setDuration(200));
        stateListAnimator.addState(new int[]{}, ObjectAnimator.ofFloat(this, View.TRANSLATION_Z, dp(6), dp(3)).setDuration(200));
        setStateListAnimator(stateListAnimator);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Uses the same corrected width as onMeasure, so the shadow outline follows the
                // width animation frame by frame.
                outline.setRoundRect(0, 0, getCorrectedFabWidth(), getFabHeight(), AndroidUtilities.dp(currentRadiusDp));
            }
        });
        // Same background construction as updateColors. No providers are animating yet, so these
        // are plain theme colors.
        int backgroundColor = getThemedColor(getFabBackgroundColorKey());
        int pressedColor = Material3.getPressedColor(getFabBackgroundColorKey(), resourcesProvider);
        Drawable backgroundDrawable = createBackgroundDrawable(AndroidUtilities.dp(currentRadiusDp), backgroundColor, pressedColor, null);
        setBackground(backgroundDrawable);
    }

    /**
     * Moves the button up by translationY, then adds delta. When bottom navigation padding
     * applies, the first `bottom` pixels of the offset are absorbed. For example, with bottom 48,
     * translationY 100 and delta 0 the result is -52, while translationY 30 gives 0.
     */
    public void setTranslationYCoerceNavbar(float translationY, float delta) {
        if (AndroidUtilities.needsBottomNavigationBarPadding) {
            float bottom = AndroidUtilities.bottomNavigationBarPadding;
            if (translationY > bottom) {
                setTranslationY(-translationY + bottom + delta);
            } else {
                setTranslationY(0 + delta);
            }
        } else {
            setTranslationY(-translationY + delta);
        }

    }

    public int getCurrentAnimationType() {
        return currentAnimationType;
    }

    /**
     * Every state change made through here is logged. setCollapsing writes the field directly in
     * one case without logging.
     */
    private void setCurrentAnimationType(int currentAnimationType) {
        log("Fab %s setAnimationType from %s to %s", hashCode(), animationTypeName(this.currentAnimationType), animationTypeName(currentAnimationType));
        this.currentAnimationType = currentAnimationType;
    }

    /**
     * The related-actions codes (10 and 11) are not listed here, so they log as "unknown".
     */
    public final String animationTypeName(int animationType) {
        switch (animationType) {
            case FabMaterial3.ANIM_IDLE:
                return "IDLE";

            case FabMaterial3.ANIM_APPEARING:
                return "APPEARING";

            case FabMaterial3.ANIM_DISAPPEARING:
                return "DISAPPEARING";

            case FabMaterial3.ANIM_SHOW_PROGRESS:
                return "SHOW_PROGRESS";

            case FabMaterial3.ANIM_HIDE_PROGRESS:
                return "HIDE_PROGRESS";

            case FabMaterial3.ANIM_COLLAPSE:
                return "COLLAPSE";

            case FabMaterial3.ANIM_EXPAND:
                return "EXPAND";

            case FabMaterial3.ANIM_PULSE:
                return "PULSE";

            case FabMaterial3.ANIM_TRANSFORM_INC:
                return "TRANSFORM_INC";

            case FabMaterial3.ANIM_TRANSFORM_DECR:
                return "TRANSFORM_DECR";

        }
        return "unknown";
    }
    public final String fabTypeName(int fabType) {
        switch (fabType){
            case FabMaterial3.TYPE_ICON:
                return "ICON";
            case FabMaterial3.TYPE_TEXT:
                return "TEXT";
            case FabMaterial3.TYPE_ICON_AND_TEXT:
                return "ICON_AND_TEXT";
        }
        return "unknown";
    }

    public int getCurrentType() {
        return currentType;
    }

    public void setCurrentType(int currentType) {
        log("Fab %s setCurrentType from %s to %s", hashCode(), fabTypeName(this.currentType), fabTypeName(currentType));
        this.currentType = currentType;
    }

    /**
     * Ignores ids of 0 or below and the id already shown. On the first icon it creates
     * fabIconView, tinted with currentIconColor, at the start side with equal padding. For the
     * normal size that padding is (56 - 24) / 2 = 16 dp, which centers a 24 dp icon in the 56 dp
     * square.
     */
    public void setIcon(@DrawableRes int fabIconId) {
        if (fabIconId <= 0) return;
        if (this.fabIconId == fabIconId) return;

        Drawable drawable = createIconDrawable(fabIconId);

        if (drawable == null) return;

        this.fabIconId = fabIconId;
        this.fabIcon = drawable;
        if (fabIconView != null) {
            fabIconView.setImageDrawable(fabIcon);
        } else {
            // The type is recomputed only when the icon view is first created, which is when the
            // button first gains an icon.
            setCurrentType(getFabType());
            fabIconView = new RLottieImageView(getContext());
            fabIconView.setImageDrawable(fabIcon);
            fabIconView.setScaleType(ImageView.ScaleType.CENTER);
            fabIconView.setColorFilter(new PorterDuffColorFilter(currentIconColor, PorterDuff.Mode.MULTIPLY));
            addView(fabIconView, LayoutHelper.createFrameRelatively(currentIconSizeDp, currentIconSizeDp, LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT, getFabPaddingDp(), getFabPaddingDp(), getFabPaddingDp(), 0));
        }

    }

    @Nullable
    public final Drawable createIconDrawable(int iconId) {
        // mutate() gives this drawable its own state, so later alpha and tint changes do not
        // spread to other users of the same resource.
        return getContext().getDrawable(iconId).mutate();
    }

    /**
     * Same flow as setIcon, but with an RLottieDrawable set through setAnimation. The type is
     * recomputed on every accepted id, not only on the first one.
     */
    public void setLottieIcon(@DrawableRes int fabIconId) {
        if (fabIconId <= 0) return;
        if (this.fabIconId == fabIconId) return;

        RLottieDrawable drawable = createIconLottieDrawable(fabIconId);

        this.fabIconId = fabIconId;
        this.fabIcon = drawable;
        setCurrentType(getFabType());
        if (fabIconView != null) {
            fabIconView.setAnimation(drawable);
        } else {
            fabIconView = new RLottieImageView(getContext());
            fabIconView.setAnimation(drawable);
            fabIconView.setScaleType(ImageView.ScaleType.CENTER);
            fabIconView.setColorFilter(new PorterDuffColorFilter(currentIconColor, PorterDuff.Mode.MULTIPLY));
            addView(fabIconView, LayoutHelper.createFrameRelatively(currentIconSizeDp, currentIconSizeDp, LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT, getFabPaddingDp(), getFabPaddingDp(), getFabPaddingDp(), 0));
        }
    }

    @NonNull
    public final RLottieDrawable createIconLottieDrawable(int iconId) {
        // Sized to the current icon size in pixels, so an icon created before setSizeType changes
        // keeps its old size.
        return new RLottieDrawable(iconId, "" + iconId, dp(currentIconSizeDp), dp(currentIconSizeDp));
    }

    public int getIconId() {
        return fabIconId;
    }

    public Drawable getIcon() {
        return fabIcon;
    }

    /**
     * Layout is requested only when the measured width changes, because width is the only thing
     * onMeasure takes from the text.
     */
    private void setTextToPaint(String text) {
        float oldWidth = fabTextWidthPx;

        if (!TextUtils.isEmpty(text)) {
            fabTextWidthPx = textPaint.measureText(text);
        } else {
            fabTextWidthPx = 0;
        }

        textToPaint = text;

        if (oldWidth != fabTextWidthPx) {
            requestLayout();
        }
    }

    /**
     * The type is recomputed when the new text is null, when there was no text before, or when the
     * text is unchanged. Replacing one non-null text with a different one updates the drawn text
     * but keeps the current type.
     */
    public void setText(String text) {
        setTextToPaint(text);
        if (text == null || fabText == null || text.equals(fabText)) {
            this.fabText = text;
            setCurrentType(getFabType());
        } else {
            this.fabText = text;
        }
    }

    /**
     * Returns null while collapsing or collapsed, so a transition built from this button treats it
     * as icon-only.
     */
    public String getText() {
        if (currentAnimationType == ANIM_COLLAPSE) {
            return null;
        }
        return fabText;
    }

    /**
     * Rebuilds the other button's icon here from its id, using the same drawable kind, and copies
     * its drawn text rather than fabText. It records the other provider so colors blend away from
     * it. The type is copied last, overriding whatever setIcon computed.
     */
    public void copyStateFrom(@Nullable FabMaterial3 prevIcon) {
        if (prevIcon == null) return;
        log("Fab %s copyStateFrom %s %s->%s", hashCode(), prevIcon.hashCode(), fabTypeName(currentType), fabTypeName(prevIcon.getCurrentType()));
        Drawable icon = prevIcon.getIcon();
        int iconId = prevIcon.getIconId();

        if (icon != null && iconId > 0) {
            if (icon instanceof RLottieDrawable) {
                setLottieIcon(iconId);
            } else {
                setIcon(iconId);
            }
        }
        setTextToPaint(prevIcon.getText());

        this.animatingResourcesProviderFrom = prevIcon.getResourcesProvider();

        setCurrentType(prevIcon.getCurrentType());

    }

    /**
     * With neither an icon nor text, this falls back to TYPE_ICON.
     */
    private int getFabType() {
        if (fabIcon != null && !TextUtils.isEmpty(textToPaint)) {
            return TYPE_ICON_AND_TEXT;
        } else if (fabIcon != null) {
            return TYPE_ICON;
        } else if (!TextUtils.isEmpty(textToPaint)) {
            return TYPE_TEXT;
        }

        return TYPE_ICON;
    }

    /**
     * Only stores dimensions; it does not relayout or rebuild the background. Unknown values fall
     * through to the normal size.
     */
    public void setSizeType(int sizeType) {
        this.sizeType = sizeType;
        switch (sizeType){
            case SIZE_TYPE_LARGE:
                currentHeightDp = 96;
                currentRadiusDp = 28;
                currentIconSizeDp = 36;
                break;
            case SIZE_TYPE_SMALL:
                currentHeightDp = 40;
                currentRadiusDp = 12;
                currentIconSizeDp = 24;
                break;
            case SIZE_TYPE_NORMAL:
            default:
                currentHeightDp = 56;
                currentRadiusDp = 16;
                currentIconSizeDp = 24;
                break;
        }
    }

    public float getCurrentHeightDp() {
        return currentHeightDp;
    }

    public float getCurrentRadiusDp() {
        return currentRadiusDp;
    }

    public float getCurrentIconSizeDp() {
        return currentIconSizeDp;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (LocaleController.isRTL) {
            setPivotX(0);
        } else {
            setPivotX(getMeasuredWidth());
        }
        setPivotY(getMeasuredHeight());
        super.onLayout(changed, left, top, right, bottom);
    }

    private float getFabPaddingDp() {
        return (currentHeightDp - currentIconSizeDp) / 2f;
    }

    /**
     * Returns the full width in pixels for a type. At density 2 with 80 px of text and the normal
     * size, ICON_AND_TEXT is dp(56 + 16) = 144 + 80 = 224, TEXT is dp(32) = 64 + 80 = 144, and
     * ICON is 112. Unknown types return 0.
     */
    public final int getFabWidth(int type, float textOverlayWidthPx) {
        switch (type) {
            case TYPE_TEXT:
                if (textOverlayWidthPx > 0) {
                    return dp(getFabPaddingDp() * 2) + ((int) textOverlayWidthPx);
                }
                return dp(currentHeightDp);
            case TYPE_ICON:
                return dp(currentHeightDp);
            case TYPE_ICON_AND_TEXT:
                if (textOverlayWidthPx > 0) {
                    return dp(currentHeightDp + getFabPaddingDp()) + ((int) textOverlayWidthPx);
                } else {
                    return dp(currentHeightDp);
                }
        }
        return 0;
    }

    private int getFabHeight() {
        return dp(currentHeightDp);
    }

    /**
     * Interpolates from the square size to the full width by progress. At density 2, with a 112 px
     * square, a 224 px full width and progress 0.5, the width is 168. For PULSE the terms reduce
     * to the current width plus (next width - current width) * progress. Idle, appearing and
     * related-actions states use the full width.
     */
    private int getCorrectedFabWidth() {
        switch (currentAnimationType) {
            case ANIM_SHOW_PROGRESS:

            case ANIM_HIDE_PROGRESS:

            case ANIM_EXPAND:

            case ANIM_COLLAPSE:
                return (int) (AndroidUtilities.dp(currentHeightDp) + (getFabWidth(currentType, fabTextWidthPx) - AndroidUtilities.dp(currentHeightDp)) * progress);

            case ANIM_TRANSFORM_INC:
                return (int) (AndroidUtilities.dp(currentHeightDp) + (getFabWidth(TYPE_ICON_AND_TEXT, fabTextTransitionWidthPx) - AndroidUtilities.dp(currentHeightDp)) * progress);

            case ANIM_TRANSFORM_DECR:
                return (int) (AndroidUtilities.dp(currentHeightDp) + (getFabWidth(TYPE_ICON_AND_TEXT, fabTextTransitionWidthPx) - AndroidUtilities.dp(currentHeightDp)) * progress);

            case ANIM_PULSE:
                if (fabTextTransitionWidthPx != 0) {
                    return (int) (dp((float) currentHeightDp) + (getFabWidth(currentType, fabTextWidthPx) - dp(currentHeightDp)) + (getFabWidth(currentType, fabTextTransitionWidthPx) - getFabWidth(currentType, fabTextWidthPx)) * progress);
                } else {
                    return getFabWidth(currentType, fabTextWidthPx);
                }
        }

        return getFabWidth(currentType, fabTextWidthPx);
    }

    /**
     * Gives the x position of the drawn text. In left-to-right layouts an icon-and-text button
     * starts its text 2 dp before the end of the icon square, while right-to-left layouts (icon at
     * the right) start it at the padding. TYPE_ICON returns 0, but onDraw draws no text then.
     */
    private int getCorrectedFabTextPaddingLeft() {
        switch (currentType) {
            case TYPE_TEXT:
                return dp(getFabPaddingDp());
            case TYPE_ICON_AND_TEXT:
                if (LocaleController.isRTL) {
                    return dp(getFabPaddingDp());
                } else {
                    return dp(currentHeightDp -2);
                }

        }
        return 0;
    }

    /**
     * Colors are recomputed on each frame only while a provider blend is active; otherwise this
     * just stores the value.
     */
    private void setProgress(float characterProgress) {
        progress = characterProgress;
        if (animatingResourcesProviderTo != null || animatingResourcesProviderFrom != null) {
            updateColors();
        }
    }

    public final boolean animationsEnabled() {
        return MessagesController.getGlobalMainSettings().getBoolean("view_animations", true);
    }

    /**
     * Alpha and scale follow progress directly. The icon appears after progress 0.2 and text after
     * 0.8. Only an appear returns the state to idle at its end. A disappear leaves DISAPPEARING
     * set, so isDisappearing stays true and later collapse or related-action requests are ignored.
     */
    public Animator getAppearingAnimator(boolean isAppearing) {
        if (animator != null) {
            animator.cancel();
        }
        if (progressView != null) {
            progressView.setVisibility(GONE);
        }

        if (isAppearing) {
            setCurrentAnimationType(ANIM_APPEARING);
            animator = ValueAnimator.ofFloat(0f, 1f);
        } else {
            setCurrentAnimationType(ANIM_DISAPPEARING);
            animator = ValueAnimator.ofFloat(1f, 0f);
        }

        animator.addUpdateListener(animation -> {
            float p = (float) animation.getAnimatedValue();
            setProgress(p);
            setAlpha(p);
            setScaleX(p);
            setScaleY(p);
            switch (currentType) {
                case TYPE_TEXT:
                    updateText(fabText, p, 0.8f);
                    break;
                case TYPE_ICON:
                    updateIcon(p, 0.2f);
                    break;
                case TYPE_ICON_AND_TEXT:
                    updateIcon(p, 0.2f);
                    updateText(fabText, p, 0.8f);
                    break;
            }
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (isAppearing && currentAnimationType == ANIM_APPEARING) {
                    setCurrentAnimationType(ANIM_IDLE);
                }
            }
        });

        animator.setInterpolator(CubicBezierInterpolator.DEFAULT);
        animator.setStartDelay(0);
        animator.setDuration(300);
        return animator;
    }

    public void setAppearing(boolean isAppearing) {
        getAppearingAnimator(isAppearing).start();
    }

    public boolean isAppearing() {
        return currentAnimationType == ANIM_APPEARING;
    }

    public boolean isDisappearing() {
        return currentAnimationType == ANIM_DISAPPEARING;
    }

    /**
     * The spinner frame is a square the height of the button at the start side, overlapping the
     * icon position.
     */
    public final void checkProgressViewCreated() {
        if (progressView == null) {
            progressView = new RadialProgressView(getContext());
            progressView.setVisibility(GONE);
            progressView.setSize(dp(currentIconSizeDp));
            progressView.setStrokeWidth(2f);
            progressView.setCurrentCircleLength(270);
            addView(progressView, LayoutHelper.createFrame(currentHeightDp, currentHeightDp, LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT));
        }
    }

    /**
     * Progress here is inverted: 1 is the normal content and 0 is the spinner, so showing runs
     * from 1 to 0 and the width shrinks to the square. Above 0.5 the icon shows, at or below 0.5
     * the spinner shows, and text needs at least 0.8. Hiding is built only while the spinner is
     * showing; otherwise the method returns null.
     */
    public Animator getProgressAnimator(boolean doShow) {
        if (doShow || currentAnimationType == ANIM_SHOW_PROGRESS) {
            if (animator != null) {
                animator.cancel();
            }

            checkProgressViewCreated();

            if (doShow) {
                animator = ValueAnimator.ofFloat(1f, 0f);
                setCurrentAnimationType(ANIM_SHOW_PROGRESS);
            } else {
                animator  = ValueAnimator.ofFloat(0f, 1f);
                setCurrentAnimationType(ANIM_HIDE_PROGRESS);
            }
            animator.addUpdateListener(animation -> {
                float p = (float) animation.getAnimatedValue();
                setProgress(p);

                switch (currentType) {
                    case TYPE_ICON:
                        updateIcon(p, 0.5f);
                        updateProgress(p, 0.5f);
                        break;
                    case TYPE_TEXT:
                        // Showing fades out the text currently drawn. Hiding restores fabText,
                        // because textToPaint was set to null when the spinner came in.
                        updateText(currentAnimationType == ANIM_HIDE_PROGRESS ? fabText : textToPaint, p, 0.8f);
                        updateProgress(p, 0.5f);
                        break;
                    case TYPE_ICON_AND_TEXT:
                        updateIcon(p, 0.5f);
                        updateProgress(p, 0.5f);
                        if (currentAnimationType == ANIM_HIDE_PROGRESS) {
                            updateText(fabText, p, 0.8f);
                        } else {
                            updateText(textToPaint, p, 0.8f);
                        }
                        break;
                }

                requestLayout();
            });

            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!doShow && currentAnimationType == ANIM_HIDE_PROGRESS) {
                        setCurrentAnimationType(ANIM_IDLE);
                    }
                }
            });
            animator.setInterpolator(CubicBezierInterpolator.DEFAULT);
            animator.setStartDelay(100);
            animator.setDuration(300);
            return animator;

        }
        return null;
    }

    /**
     * Without animations it jumps to the end: showing sets progress 0, and hiding (only while the
     * spinner shows) sets progress 1 and goes straight to idle rather than HIDE_PROGRESS.
     */
    public void setProgress(boolean doShow) {
        if (!animationsEnabled()) {
            checkProgressViewCreated();
            if (doShow) {
                setCurrentAnimationType(ANIM_SHOW_PROGRESS);
                setProgress(0);
            } else {
                if (currentAnimationType != ANIM_SHOW_PROGRESS) return;
                setCurrentAnimationType(ANIM_IDLE);
                setProgress(1);
            }
            switch (currentType) {
                case TYPE_ICON:
                    updateIcon(progress, 0.5f);
                    updateProgress(progress, 0.5f);
                    break;
                case TYPE_TEXT:
                    updateText(doShow ? textToPaint : fabText, progress, 0.8f);
                    updateProgress(progress, 0.5f);
                    break;
                case TYPE_ICON_AND_TEXT:
                    updateIcon(progress, 0.5f);
                    updateProgress(progress, 0.5f);
                    updateText(doShow ? textToPaint : fabText, progress, 0.8f);
                    break;
            }
            requestLayout();
        } else {
            Animator animator = getProgressAnimator(doShow);
            if (animator != null) {
                animator.start();
            }
        }
    }

    public boolean isProgress() {
        return currentAnimationType == ANIM_SHOW_PROGRESS;
    }

    /**
     * Collapse is refused when already collapsing, during a transition, or on an icon-only button.
     * Expand is refused when already expanding, idle, during a transition, or when the button
     * already shows icon and text. A running animator's current value becomes the start: a
     * collapse at 0.4 that is reversed expands from 0.4 to 1.
     */
    public Animator getCollapseAnimator(boolean doCollapse) {
        if (doCollapse) {
            if (currentAnimationType == ANIM_COLLAPSE || isTransitionInProgress() || currentType == TYPE_ICON) {
                return null;
            }
        } else {
            if (currentAnimationType == ANIM_EXPAND || isTransitionInProgress() || currentAnimationType == ANIM_IDLE || currentType == TYPE_ICON_AND_TEXT) {
                return null;
            }
        }

        float currentValue = 0;
        if (animator != null) {
            if (animator.isRunning()) {
                currentValue = (float) animator.getAnimatedValue();
            } else {
                currentValue = doCollapse ? 1f : 0;
            }
            animator.cancel();
        } else {
            currentValue = doCollapse ? 1f : 0;
        }

        if (doCollapse) {
            animator = ValueAnimator.ofFloat(currentValue, 0f);
            setCurrentAnimationType(ANIM_COLLAPSE);
        } else {
            animator  = ValueAnimator.ofFloat(currentValue, 1f);
            setCurrentAnimationType(ANIM_EXPAND);
        }

        animator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                // Switching to icon-and-text when the expand starts lets the width formula include
                // the text width from the first frame.
                if (currentAnimationType == ANIM_EXPAND) {
                    setCurrentType(TYPE_ICON_AND_TEXT);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // A finished collapse leaves ANIM_COLLAPSE with progress 0 in place, which keeps
                // the square width and makes getText return null.
                if (currentAnimationType == ANIM_COLLAPSE) {
                    setCurrentType(TYPE_ICON);
                    isCollapsed = true;
                }
                if (!doCollapse && currentAnimationType == ANIM_EXPAND) {
                    setCurrentAnimationType(ANIM_IDLE);
                    isCollapsed = false;
                }
            }
        });

        animator.addUpdateListener(animation -> {
            float p = (float) animation.getAnimatedValue();
            setProgress(p);
            updateText(fabText, p, 0.8f);
            requestLayout();
        });
        animator.setInterpolator(CubicBezierInterpolator.DEFAULT);
        animator.setStartDelay(0);
        animator.setDuration(300);
        return animator;
    }

    public final boolean isVisible() {
        return getVisibility() == VISIBLE;
    }

    /**
     * Ignored while appearing, disappearing or not visible.
     */
    public void setCollapsing(boolean doCollapse) {
        if (isAppearing() || isDisappearing() || !isVisible()) return;

        // If the button is still collapsed but its state code has moved on, for example reset to
        // idle, the code is forced back to COLLAPSE so the guards below and in getCollapseAnimator
        // accept the expand.
        if (!doCollapse && isCollapsed && currentAnimationType != ANIM_EXPAND) {
            currentAnimationType = ANIM_COLLAPSE;
        }

        if (!doCollapse && (currentAnimationType == ANIM_EXPAND || currentAnimationType == ANIM_IDLE || currentType == TYPE_ICON_AND_TEXT)) {
            return;
        }
        if (doCollapse && (currentAnimationType == ANIM_COLLAPSE || currentType == TYPE_ICON)) {
            return;
        }

        // Without animations, collapse sets progress 0 and expand sets progress 1 and idle,
        // matching the end states the animator would leave.
        if (!animationsEnabled()) {
            if (doCollapse) {
                setCurrentAnimationType(ANIM_COLLAPSE);
                setCurrentType(TYPE_ICON);
                setProgress(0);
                isCollapsed = true;
            } else {
                setCurrentAnimationType(ANIM_IDLE);
                setCurrentType(TYPE_ICON_AND_TEXT);
                setProgress(1f);
                isCollapsed = false;
            }
            updateText(fabText, progress, 0.8f);
            requestLayout();
            return;
        }
        Animator animator = getCollapseAnimator(doCollapse);
        if (animator != null) {
            animator.start();
        }
    }

    /**
     * Rotates the icon between 0 and 45 degrees. Showing is refused during a transition or when
     * already showing; hiding is refused when already hiding or idle. When nothing is running,
     * show starts from 0 and hide from 1. Only a finished hide returns to idle.
     */
    public Animator getShowRelatedActionsAnimator(boolean show) {
        if (show) {
            if (currentAnimationType == ANIM_RELATED_ACTIONS_SHOW || isTransitionInProgress()) {
                return null;
            }
        } else {
            if (currentAnimationType == ANIM_RELATED_ACTIONS_HIDE || currentAnimationType == ANIM_IDLE) {
                return null;
            }
        }

        float currentValue = 0;
        if (animator != null) {
            if (animator.isRunning()) {
                currentValue = (float) animator.getAnimatedValue();
            } else {
                currentValue = show ? 0f : 1f;
            }
            animator.cancel();
        } else {
            currentValue = show ? 0f : 1f;
        }

        if (show) {
            animator = ValueAnimator.ofFloat(currentValue, 1f);
            setCurrentAnimationType(ANIM_RELATED_ACTIONS_SHOW);
        } else {
            animator = ValueAnimator.ofFloat(currentValue, 0);
            setCurrentAnimationType(ANIM_RELATED_ACTIONS_HIDE);
        }

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (!show && currentAnimationType == ANIM_RELATED_ACTIONS_HIDE) {
                    setCurrentAnimationType(ANIM_IDLE);
                }
            }
        });

        animator.addUpdateListener(animation -> {
            float p = (float) animation.getAnimatedValue();
            updateRotationIcon(p);
        });
        animator.setInterpolator(CubicBezierInterpolator.DEFAULT);
        animator.setStartDelay(0);
        animator.setDuration(300);
        return animator;
    }

    public boolean isShowingRelatedActions() {
        return currentAnimationType == ANIM_RELATED_ACTIONS_SHOW;
    }

    /**
     * The same guards as the animator, plus a jump to 45 or 0 degrees when animations are off.
     */
    public void setShowingRelatedActions(boolean doShow) {
        if (isAppearing() || isDisappearing() || !isVisible()) return;

        if (!doShow && (currentAnimationType == ANIM_RELATED_ACTIONS_HIDE || currentAnimationType == ANIM_IDLE)) {
            return;
        }
        if (doShow && (currentAnimationType == ANIM_RELATED_ACTIONS_SHOW)) {
            return;
        }

        if (!animationsEnabled()) {
            if (doShow) {
                setCurrentAnimationType(ANIM_RELATED_ACTIONS_SHOW);
                updateRotationIcon(1);
            } else {
                setCurrentAnimationType(ANIM_IDLE);
                updateRotationIcon(0);
            }
            return;
        }
        Animator animator = getShowRelatedActionsAnimator(doShow);
        if (animator != null) {
            animator.start();
        }

    }

    /**
     * Captures this button's own icon kind, id and text before copyStateFrom overwrites them with
     * the previous button's. The animator then carries the copied look back to this button's own
     * look, so the capture must come first.
     */
    public Animator getTransitionFrom(FabMaterial3 prevIcon) {
        if (prevIcon == null) return null;
        boolean isPrevIconLottie = getIcon() instanceof RLottieDrawable;
        int prevIconId = getIconId();
        String prevIconText = getText();
        copyStateFrom(prevIcon);

        return getTransitionAnimator(isPrevIconLottie, prevIconId, prevIconText);
    }

    /**
     * Keeps this button's state and animates toward the next button's icon and text while blending
     * colors toward its provider.
     */
    public Animator getTransitionTo(FabMaterial3 nextIcon) {
        if (nextIcon == null) return null;

        animatingResourcesProviderTo = nextIcon.getResourcesProvider();

        return getTransitionAnimator(nextIcon.getIcon() instanceof RLottieDrawable, nextIcon.getIconId(), nextIcon.getText());
    }

    /**
     * Three cases. An icon-only button gaining text runs 0 to 1 and grows to the icon-and-text
     * width of the new text (INC). An icon-and-text button losing its text runs 1 to 0 from its
     * current text width (DECR). Anything else pulses scale and alpha while crossfading text
     * (PULSE). The end listener commits the target icon and text, re-measures, resets to idle and
     * drops the provider blend.
     */
    public Animator getTransitionAnimator(boolean isNextIconLottie, int nextIconId, String nextText) {
        if (animator != null) {
            animator.cancel();
        }

        // Icons are compared by resource id only; the same id keeps the current drawable and skips
        // the icon crossfade.
        needIconTransition = fabIconId != nextIconId;

        Drawable nextIcon;
        if (needIconTransition) {
            nextIcon = isNextIconLottie ? createIconLottieDrawable(nextIconId) : createIconDrawable(nextIconId);
        } else {
            nextIcon = fabIcon;
        }

        fabTransitionText = nextText;
        fabTransitionIcon = nextIcon;

        // Only null counts as "no text" here, so an empty string takes the PULSE branch.
        if (currentType == TYPE_ICON && nextText != null) {
            setCurrentAnimationType(ANIM_TRANSFORM_INC);
            fabTextTransitionWidthPx = textPaint.measureText(nextText);
            progressStartValue = 0f;
            setProgress(0f);
            animator = ValueAnimator.ofFloat(0f, 1f);
            // The type switches at the start so the width formula and onDraw include the text
            // while the button grows.
            setCurrentType(TYPE_ICON_AND_TEXT);
        } else if (currentType == TYPE_ICON_AND_TEXT && nextText == null) {
            setCurrentAnimationType(ANIM_TRANSFORM_DECR);
            fabTextTransitionWidthPx = !TextUtils.isEmpty(textToPaint) ? textPaint.measureText(textToPaint) : 0;
            progressStartValue = 1f;
            setProgress(1f);
            animator = ValueAnimator.ofFloat(1f, 0f);
        } else {
            setCurrentAnimationType(ANIM_PULSE);
            if (nextText != null) {
                fabTextTransitionWidthPx = textPaint.measureText(nextText);
            }
            progressStartValue = 0;
            animator = ValueAnimator.ofFloat(0f, 1f);
            setProgress(0f);
        }

        animator.addUpdateListener(animation -> {
            float p = (float) animation.getAnimatedValue();
            setProgress(p);
            updatePulse(p);
            if (currentAnimationType == ANIM_TRANSFORM_INC) {
                updateTransitionIcon(fabTransitionIcon, progress, 0.5f);
                updateText(fabTransitionText, progress, 0.8f);
            } else if (currentAnimationType == ANIM_TRANSFORM_DECR) {
                // Progress falls from 1 to 0 in this case, so the icon crossfade reads 1 -
                // progress to run forward in time.
                updateTransitionIcon(fabTransitionIcon, 1 -progress, 0.5f);
                updateText(textToPaint, progress, 0.8f);
            } else if (currentAnimationType == ANIM_PULSE) {
                updateTransitionIcon(fabTransitionIcon, progress, 0.5f);
                updateTransitionText(fabTransitionText, progress, 0.5f);
            }

            requestLayout();
        });

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (currentAnimationType == ANIM_TRANSFORM_INC) {
                    setCurrentType(TYPE_ICON_AND_TEXT);
                } else if (currentAnimationType == ANIM_TRANSFORM_DECR) {
                    setCurrentType(TYPE_ICON);
                }
                // Commits the target state. fabIconView already shows the new drawable if
                // updateTransitionIcon swapped it at the threshold.
                fabIcon = fabTransitionIcon;
                fabIconId = nextIconId;

                textToPaint = fabTransitionText;
                if (!TextUtils.isEmpty(textToPaint)) {
                    fabTextWidthPx = textPaint.measureText(fabTransitionText);
                } else {
                    fabTextWidthPx = 0;
                }

                updateState();

                // Reset so color reads after the transition are no longer inverted.
                progressStartValue = -1f;

                animationFinished();
            }
        });
        animator.setInterpolator(CubicBezierInterpolator.DEFAULT);
        animator.setStartDelay(0);
        animator.setDuration(300);
        return animator;
    }

    /**
     * Remembers this button's icon id as the final one, copies the previous button, and plays the
     * copied Lottie animation once. At its end the view switches to this button's icon.
     */
    public Animator getLottieTransitionFrom(FabMaterial3 prevIcon) {
        if (prevIcon == null) return null;

        finalStateTransitionIconId = getIconId();
        String prevIconText = getText();
        copyStateFrom(prevIcon);
        playLottieAnimation(finalStateTransitionIconId);
        return getLottieTransitionAnimator(prevIconText);
    }

    /**
     * If a Lottie transition is still playing, it first jumps to the icon that transition was
     * heading for. It then plays the current animation and switches to the next button's icon when
     * it ends. It needs fabIconView to exist.
     */
    public Animator getLottieTransitionTo(FabMaterial3 nextIcon) {
        if (nextIcon == null || fabIconView == null) return null;

        if (fabIconView.isPlaying()) {
            updateLottieAnimation(finalStateTransitionIconId);
        }
        finalStateTransitionIconId = nextIcon.getIconId();

        playLottieAnimation(nextIcon.getIconId());
        animatingResourcesProviderTo = nextIcon.getResourcesProvider();

        return getLottieTransitionAnimator(nextIcon.getText());
    }

    /**
     * Restarts from frame 0. The end listener replaces the drawable with the given icon id but
     * does not play it.
     */
    public void playLottieAnimation(int intermediateLottieId) {
        if (fabIconView == null) return;

        fabIconView.getAnimatedDrawable().setCurrentFrame(0);
        fabIconView.setOnAnimationEndListener(() -> updateLottieAnimation(intermediateLottieId));
        fabIconView.playAnimation();
    }

    /**
     * Only acts during PULSE. In the first half, alpha falls from 1 to 0 and scale from 1 to 0.5;
     * p 0.25 gives alpha 0.5 and scale 0.75. At 0.5 alpha jumps back to 1 and scale grows from 0.5
     * to 1.
     */
    public final void updatePulse(float p) {
        if (currentAnimationType == ANIM_PULSE) {
            if (p < 0.5f) {
                setAlpha((0.5f - p) / 0.5f);
                setScaleX(1 - p);
                setScaleY(1 - p);
            } else {
                setAlpha(1.0f);
                setScaleX(p);
                setScaleY(p);
            }
        }
    }

    /**
     * fabIconView must be non-null here; callers check it before reaching this.
     */
    public void updateLottieAnimation(int intermediateLottieId) {
        RLottieDrawable drawable = createIconLottieDrawable(intermediateLottieId);
        this.fabIconId = intermediateLottieId;
        this.fabIcon = drawable;

        fabIconView.stopAnimation();
        fabIconView.setAnimation(drawable);
    }

    /**
     * The final button's icon is cast to RLottieDrawable, so it must hold a Lottie icon. Playback
     * continues from that drawable's current frame, and at the end this button adopts the final
     * button's id and drawable.
     */
    public void finishLottieAnimation(FabMaterial3 finalFab) {
        if (finalFab == null || fabIconView == null || fabIconView.getAnimatedDrawable() == null) return;

        RLottieDrawable finalStateDrawable = (RLottieDrawable) finalFab.getIcon();
        fabIconView.setAnimation(finalStateDrawable);
        fabIconView.getAnimatedDrawable().setCurrentFrame(finalStateDrawable.getCurrentFrame());
        fabIconView.setOnAnimationEndListener(() -> {
            fabIconId = finalFab.getIconId();
            fabIcon = finalFab.getIcon();
            fabIconView.stopAnimation();
            fabIconView.setAnimation((RLottieDrawable) fabIcon);
        });
        fabIconView.playAnimation();
    }

    /**
     * Same three cases and end handling as getTransitionAnimator, but the icon change is left to
     * Lottie playback and progressStartValue is not set.
     */
    public Animator getLottieTransitionAnimator(String nextText) {
        if (animator != null) {
            animator.cancel();
        }

        fabTransitionText = nextText;

        if (currentType == TYPE_ICON && nextText != null) {
            setCurrentAnimationType(ANIM_TRANSFORM_INC);
            fabTextTransitionWidthPx = textPaint.measureText(nextText);
            animator = ValueAnimator.ofFloat(0f, 1f);
            setCurrentType(TYPE_ICON_AND_TEXT);
        } else if (currentType == TYPE_ICON_AND_TEXT && nextText == null) {
            setCurrentAnimationType(ANIM_TRANSFORM_DECR);
            fabTextTransitionWidthPx = TextUtils.isEmpty(textToPaint) ? 0 : textPaint.measureText(textToPaint) ;
            animator = ValueAnimator.ofFloat(1f, 0f);
        } else {
            setCurrentAnimationType(ANIM_PULSE);
            if (nextText != null) {
                fabTextTransitionWidthPx = textPaint.measureText(nextText);
            }
            animator = ValueAnimator.ofFloat(0f, 1f);
            setProgress(0f);
        }

        animator.addUpdateListener(animation -> {
            float p = (float) animation.getAnimatedValue();
            setProgress(p);
            updatePulse(p);
            if (currentAnimationType == ANIM_TRANSFORM_INC) {
                updateText(fabTransitionText, progress, 0.8f);
            } else if (currentAnimationType == ANIM_TRANSFORM_DECR) {
                updateText(textToPaint, progress, 0.8f);
            } else if (currentAnimationType == ANIM_PULSE) {
                updateTransitionText(fabTransitionText, progress, 0.5f);
            }

            requestLayout();
        });

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (currentAnimationType == ANIM_TRANSFORM_INC) {
                    setCurrentType(TYPE_ICON_AND_TEXT);
                } else if (currentAnimationType == ANIM_TRANSFORM_DECR) {
                    setCurrentType(TYPE_ICON);
                }

                textToPaint = fabTransitionText;
                if (!TextUtils.isEmpty(textToPaint)) {
                    fabTextWidthPx = textPaint.measureText(fabTransitionText);
                } else {
                    fabTextWidthPx = 0;
                }

                updateState();
                animationFinished();
            }
        });
        animator.setInterpolator(CubicBezierInterpolator.DEFAULT);
        animator.setStartDelay(0);
        animator.setDuration(300);
        return animator;
    }

    /**
     * Clearing both providers before updateColors makes the final colors come only from this
     * button's own provider.
     */
    public final void animationFinished() {
        if (animatingResourcesProviderFrom != null || animatingResourcesProviderTo != null) {
            animatingResourcesProviderTo = null;
            animatingResourcesProviderFrom = null;
            updateColors();
        }
    }

    /**
     * Clears all per-transition fields and returns to idle. isCollapsed is left unchanged.
     */
    public final void updateState() {
        fabTransitionText = null;
        fabTextTransitionWidthPx = 0;
        fabTransitionIcon = null;
        fabTransitionIconChanged = false;
        needIconTransition = false;
        setCurrentAnimationType(ANIM_IDLE);
    }

    /**
     * Slides this button vertically between the previous button's on-screen y and its own. A
     * location that is not yet known is read on the next global layout, and frames are skipped
     * until both are known. For prev y 1800 and next y 1650 the offset is 150. A null prevFab
     * returns null.
     */
    public Animator getPositionAnimatorFrom(FabMaterial3 prevFab, boolean islastIcon) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);

        if (prevFab == null) return null;

        // One-element and two-element arrays give the listeners below mutable holders, since
        // captured locals must be effectively final.
        final int[] prevLocation = new int[2];
        final int[] nextLocation = new int[2];
        final boolean[] prevViewReady = {false};
        final boolean[] nextViewReady = {false};

        if (islastIcon) {
            prevFab.getLocationOnScreen(prevLocation);
            prevViewReady[0] = true;

            // Kept hidden until the first ready frame moves it to the previous button's position,
            // so it is not seen at its own spot first.
            setVisibility(INVISIBLE);
            final FabMaterial3 nextFab = this;
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    nextFab.getLocationOnScreen(nextLocation);
                    nextViewReady[0] = true;
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        } else {
            getLocationOnScreen(nextLocation);
            nextViewReady[0] = true;

            prevFab.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    prevFab.getLocationOnScreen(prevLocation);
                    prevViewReady[0] = true;
                    prevFab.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }

        final FabMaterial3 nextFab = this;
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            // Makes sure the one-time swap (position the new button, hide the old one) happens on
            // the first frame where both locations are known.
            boolean updateStates = false;
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                if (!prevViewReady[0] || ! nextViewReady[0]) return;
                if (!updateStates) {
                    updateStates = true;
                    if (islastIcon) {
                        nextFab.setTranslationY(prevLocation[1] - nextLocation[1]);
                        nextFab.setVisibility(VISIBLE);
                    }
                    prevFab.setVisibility(INVISIBLE);
                }

                float p = (float) animation.getAnimatedValue();
                int y;
                if (islastIcon) {
                  // For the last icon the offset shrinks from the previous position to 0.
                  // Otherwise this button moves from 0 toward the previous button's position.
                  y = AnimationUtilsKt.lerp(prevLocation[1] - nextLocation[1], 0, p);
                } else {
                    y = AnimationUtilsKt.lerp(0, prevLocation[1] - nextLocation[1], p);
                }
                nextFab.setTranslationY(y);
            }
        });
        valueAnimator.setDuration(300);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        return valueAnimator;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        updateColors();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(MeasureSpec.makeMeasureSpec(getCorrectedFabWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(getFabHeight(), MeasureSpec.EXACTLY));
    }

    @Override
    public void onDraw(Canvas canvas) {

        switch (currentType) {
            case TYPE_TEXT:
            case TYPE_ICON_AND_TEXT:
                if (textToPaint != null) {
                    canvas.drawText(textToPaint, getCorrectedFabTextPaddingLeft(), getFabHeight() / 2f + (textPaint.getTextSize() / 2f) - dp(1.75f), textPaint);
                }
                break;
        }
    }

    public final boolean isTransitionInProgress() {
        return currentAnimationType == ANIM_TRANSFORM_INC ||
                currentAnimationType == ANIM_TRANSFORM_DECR ||
                currentAnimationType == ANIM_PULSE;
    }


    /**
     * Empty text changes nothing, not even textToPaint. Below the threshold the text is hidden;
     * above it alpha rises from 0 to 255. With threshold 0.8 and progress 0.9, p1 is 0.5 and alpha
     * is 127.
     */
    public final void updateText(String text, float progress, float textStartThreshold) {
        if (TextUtils.isEmpty(text)) return;

        if (progress < textStartThreshold) {
            textToPaint = null;
        } else {
            float p1 = MathUtils.clamp((progress - textStartThreshold) / (1f - textStartThreshold), 0, 1f);
            textPaint.setAlpha((int) (255 * p1));
            textToPaint = text;
        }

    }
    /**
     * The first half fades out fabText and the second half fades in the new text. With threshold
     * 0.5, progress 0.25 draws fabText at alpha 127 and progress 0.75 draws the new text at 127.
     */
    public final void updateTransitionText(String text, float progress, float textStartThreshold) {
        if (TextUtils.isEmpty(text)) return;

        if (progress < textStartThreshold) {
            textPaint.setAlpha((int) (255 * (1 - progress / textStartThreshold)));
            textToPaint = fabText;
        } else {
            float p1 = MathUtils.clamp((progress - textStartThreshold) / (1f - textStartThreshold), 0, 1f);
            textPaint.setAlpha((int) (255 * p1));
            textToPaint = text;
        }

    }

    /**
     * Below the threshold the icon view is GONE; above it alpha rises linearly. With threshold 0.2
     * and progress 0.6 the alpha is 255 * 0.4 / 0.8 = 127.
     */
    public final void updateIcon(float progress, float acceleratorDuration) {
        if (fabIcon == null || fabIconView == null) return;

        if (progress < acceleratorDuration) {
            fabIconView.setVisibility(GONE);
        } else {
            fabIconView.setVisibility(View.VISIBLE);
            float p = 255 * (progress - acceleratorDuration);
            float newValue = p / (1f - acceleratorDuration);
            fabIconView.setImageAlpha((int) newValue);
        }
    }

    /**
     * Fades out the current drawable, swaps in the target once at the threshold, then fades it in.
     * fabIcon itself changes only when the transition ends.
     */
    public final void updateTransitionIcon(Drawable transitionDrawable, float progress, float acceleratorDuration) {
        if (fabIcon == null || fabIconView == null || !needIconTransition) return;

        if (progress < acceleratorDuration) {
            float p = 1 - progress / acceleratorDuration;
            float alpha = 255 * p;
            fabIconView.setImageAlpha((int) alpha);
        } else {
            if (!fabTransitionIconChanged) {
                fabTransitionIconChanged = true;
                fabIconView.setImageDrawable(transitionDrawable);
            }
            float p = 255 * (progress - acceleratorDuration);
            float newValue = p / (1f - acceleratorDuration);
            fabIconView.setImageAlpha((int) newValue);
        }
    }

    public final void updateRotationIcon(float progress) {
        if (fabIcon == null || fabIconView == null) return;

        fabIconView.setRotation(45 * progress);
    }

    /**
     * The inverse of updateIcon: the spinner shows at or below the threshold and its alpha grows
     * as progress falls. With threshold 0.5, progress 0.25 gives 127. progressView must exist
     * before this is called.
     */
    public final void updateProgress(float progress, float acceleratorDuration) {
        if (progress > acceleratorDuration) {
            progressView.setVisibility(GONE);
        } else {
            progressView.setVisibility(VISIBLE);
            float p = 255 * (1 - (progress / acceleratorDuration));
            progressView.setAlpha((int) p);
        }
    }

    /**
     * Colors go through getThemedColor, so they are blended while providers are set. The
     * background is rebuilt on every call, which means every frame during a blend. Text-only
     * buttons skip the icon tint.
     */
    public void updateColors() {
        setupColors();
        textPaint.setColor(currentTextColor);
        if (currentType != TYPE_TEXT) {
            if (fabIcon != null && fabIconView != null) {
                fabIconView.setColorFilter(currentIconColor);
            }
        }

        if (progressView != null) {
            progressView.setProgressColor(currentIconColor);
        }

        int backgroundColor = getThemedColor(getFabBackgroundColorKey());
        int pressedColor = Material3.getPressedColor(getFabBackgroundColorKey(), resourcesProvider);
        Drawable backgroundDrawable = createBackgroundDrawable(AndroidUtilities.dp(currentRadiusDp), backgroundColor, pressedColor, null);
        setBackground(backgroundDrawable);
    }

    private String getFabBackgroundColorKey() {
        String backgroundKey;
        if (sizeType == SIZE_TYPE_SMALL) {
            backgroundKey = "app_surface2";
        } else {
            backgroundKey = "app_secondaryContainer";
        }
        return backgroundKey;
    }

    /**
     * Enabled buttons take the themed on-container color for both icon and text; disabled buttons
     * use the mixed disabled color.
     */
    public final void setupColors() {
        currentIconColor = isEnabled() ? getThemedColor("app_onSecondaryContainer") : getFabDisabledIconColor();
        currentTextColor = isEnabled() ? getThemedColor("app_onSecondaryContainer") : getFabDisabledIconColor();
    }

    /**
     * Mixes the theme background and onSurface colors with a 0.12 factor; the disabled icon color
     * mixes that result again with onSurface at 0.38.
     */
    private int getFabDisabledContainerColor() {
        return AndroidUtilities.mixColors(
                getThemedColor("app_background"),
                getThemedColor("app_onSurface"),
                0.12f);
    }

    private int getFabDisabledIconColor() {
        return AndroidUtilities.mixColors(getFabDisabledContainerColor(), getThemedColor("app_onSurface"), 0.38f);
    }

    /**
     * The first matching state wins, so disabled comes first, then pressed and focused share a
     * layer, and the wildcard default comes last. With null insets each layer is a solid rounded
     * rectangle.
     */
    public final Drawable createBackgroundDrawable(int radius, int color, int pressedColor, RectF insets) {
        final float[] radii = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
        ShapeDrawable defaultDrawable = new ShapeDrawable(new RoundRectShape(radii, insets, null));
        defaultDrawable.getPaint().setColor(color);
        ShapeDrawable pressedDrawable = new ShapeDrawable(new RoundRectShape(radii, insets, null));
        pressedDrawable.getPaint().setColor(pressedColor);
        ShapeDrawable disabledDrawable = new ShapeDrawable(new RoundRectShape(radii, insets, null));
        disabledDrawable.getPaint().setColor(getFabDisabledContainerColor());
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{-android.R.attr.state_enabled}, disabledDrawable);
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
        stateListDrawable.addState(new int[]{android.R.attr.state_focused}, pressedDrawable);
        stateListDrawable.addState(StateSet.WILD_CARD, defaultDrawable);
        return stateListDrawable;
    }

    /**
     * Uses the provider's color when it returns one and falls back to the global theme color
     * otherwise.
     */
    public int getThemedColor(String key, Theme.ResourcesProvider resourcesProvider) {
        Integer color = resourcesProvider != null ? resourcesProvider.getColor(key) : null;
        return color != null ? color : Theme.getColor(key);
    }

    /**
     * The "to" blend is checked before the "from" blend, and a provider equal to this button's own
     * provider is not blended. If the old color is red and this button's is blue, progress 0.25
     * gives a quarter of the way from red to blue.
     */
    public int getThemedColor(String key) {
        float p = 0;
        if (progressStartValue == 1f) {
            p = 1f - progress;
        } else {
            p = progress;
        }

        if (animatingResourcesProviderTo != null && animatingResourcesProviderTo != resourcesProvider) {
            return AnimationUtilsKt.lerpColor(getThemedColor(key, resourcesProvider), getThemedColor(key, animatingResourcesProviderTo), p);
        } else if (animatingResourcesProviderFrom != null && animatingResourcesProviderFrom != resourcesProvider) {
            return AnimationUtilsKt.lerpColor(getThemedColor(key, animatingResourcesProviderFrom), getThemedColor(key, resourcesProvider), p);
        } else {
            return getThemedColor(key, resourcesProvider);
        }
    }

    public void setResourcesProvider(Theme.ResourcesProvider resourcesProvider) {
        this.resourcesProvider = resourcesProvider;
    }

    public Theme.ResourcesProvider getResourcesProvider() {
        return resourcesProvider;
    }

    private static final String TAG = "FAB";

    /**
     * Appends the method name and line number of stack frame 4 to the message through an added "
     * from %s:%s", so format takes two more arguments than the caller passes.
     */
    public final void log(final String format, final Object... args) {
        if (loggingEnabled) {
            final StackTraceElement callingMethod = Thread.currentThread().getStackTrace()[4];
            final Object[] extendedArgs = Arrays.copyOf(args, args.length + 2);
            extendedArgs[args.length] = callingMethod.getMethodName();
            extendedArgs[args.length + 1] = callingMethod.getLineNumber();
            Log.d(TAG, String.format(format + " from %s:%s", extendedArgs));
        }
    }

    /**
     * Public button content types, which currentType holds.
     */
    public static final int TYPE_ICON = 0;
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_ICON_AND_TEXT = 2;

    private static final int SIZE_TYPE_NORMAL = 0;
    private static final int SIZE_TYPE_SMALL = 1;
    private static final int SIZE_TYPE_LARGE = 2;

    /**
     * State codes for currentAnimationType. ANIM_IDLE equals the field's default value of 0.
     */
    private static final int ANIM_IDLE = 0;
    private static final int ANIM_APPEARING = 1;
    private static final int ANIM_DISAPPEARING = 2;
    private static final int ANIM_SHOW_PROGRESS = 3;
    private static final int ANIM_HIDE_PROGRESS = 4;
    private static final int ANIM_COLLAPSE = 5;
    private static final int ANIM_EXPAND = 6;
    private static final int ANIM_PULSE = 7;
    private static final int ANIM_TRANSFORM_INC = 8;
    private static final int ANIM_TRANSFORM_DECR = 9;
    private static final int ANIM_RELATED_ACTIONS_SHOW = 10;
    private static final int ANIM_RELATED_ACTIONS_HIDE = 11;
}
