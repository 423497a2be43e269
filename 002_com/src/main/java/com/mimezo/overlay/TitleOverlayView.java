/*
 * A rounded status chip with a 24dp animated icon on the left and up to two stacked text views
 * that swap places when the title changes. setTitle always saves the request in currentTitle, but
 * the display changes only when neither a cross-fade (animating) nor the post-connected hold
 * (pendingClear) is active. A null title means connected: it shows the Connected text and check
 * animation, then holds for 800ms until OverlayTask replays currentTitle. One shared
 * ThreeDotsAnimator animates "..." in titles and runs only while the view is attached.
 */
package com.mimezo.overlay;

import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mimezo.animation.AnimatorDispatchListener;
import com.mimezo.animation2.ThreeDotsAnimator;
import com.mimezo.animation3.SlidingPager;
import com.mimezo.calls.ui.SwitchTask;
import com.mimezo.content.ChipView;
import com.mimezo.content.PlaceholderView;
import com.mimezo.core2.SynchronizedLazy;
import com.mimezo.messenger.R;
import com.mimezo.styles.ColorResolver;
import com.mimezo.support.ColorSchemeUtils;
import com.mimezo.support.DensityUtils;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.support.Strings2;
import com.mimezo.tasks.Dot;
import com.mimezo.clicks.Theme;
import com.mimezo.themes.ThemeColors;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class TitleOverlayView extends FrameLayout {

    /**
     * The left icon, whose drawable updateIcon switches between loadingCheckAnim, loadingAnim and
     * the static idleIconRes.
     */
    public final PlaceholderView iconView;
    public final SlidingPager loadingCheckAnim;
    public final SlidingPager loadingAnim;
    /**
     * Slot 0 is always the visible text. Slot 1 is created lazily as the off-screen partner for
     * cross-fades, and the two references swap on each animated change.
     */
    public final ChipView[] textViews;
    public final SynchronizedLazy animatorLazy;
    /**
     * The last title string applied to the display, compared by value against each new request. It
     * is null after the connected state is shown and "" after the detached shortcut.
     */
    public String shownTitle;
    /**
     * Set when a cross-fade starts; while it is true, setTitle only records currentTitle.
     */
    public boolean animating;
    public OverlayTitle currentTitle;
    /**
     * idleIconRes and defaultTitleId are assigned by callers. defaultTitleId marks the resting
     * title that updateIcon and setTitle treat as idle.
     */
    public int idleIconRes;
    public int defaultTitleId;
    /**
     * True from the connected display until OverlayTask step 1. It holds off display changes so
     * the Connected text stays up through the delay.
     */
    public boolean pendingClear;

    public TitleOverlayView(OverlayHost host) {
        super(host.getContext());

        Context ctx = getContext();
        Intrinsics.checkNotNullExpressionValue(ctx, "getContext(...)");
        iconView = new PlaceholderView(ctx);
        iconView.setFocusable(true);
        iconView.setColorFilter(
                new PorterDuffColorFilter(host.getThemeColor("app_secondary"), PorterDuff.Mode.MULTIPLY));

        loadingCheckAnim = new SlidingPager(R.raw.lottie_loading_check_24, DensityUtils.dpToPxInt(24), DensityUtils.dpToPxInt(24), null);
        loadingAnim = new SlidingPager(R.raw.lottie_loading_24, DensityUtils.dpToPxInt(24), DensityUtils.dpToPxInt(24), null);

        textViews = new ChipView[2];

        animatorLazy = new SynchronizedLazy(new SwitchTask(28, this));

        // Half of 48dp, the height taken by the 24dp icon plus its 12dp top and bottom margins.
        int radius = DensityUtils.dpToPxInt(48) / 2;
        int surface = host.getThemeColor("app_surface1");
        int primaryContainer = ColorSchemeUtils.blendColorWithOnPrimaryContainer(
                (Theme) host.themeSource, "app_surface1");

        setBackground(ThemeColors.createSelectorDrawable(radius, surface, primaryContainer, primaryContainer));

        addView(iconView, LayoutUtils.createFrame(
                DensityUtils.dpToPxInt(24), DensityUtils.dpToPxInt(24),
                Gravity.START | Gravity.TOP,
                DensityUtils.dpToPxInt(16), DensityUtils.dpToPxInt(12),
                DensityUtils.dpToPxInt(16), DensityUtils.dpToPxInt(12)
        ));

        // Only slot 0 is built now; slot 1 waits for the first animated change.
        ensureTextView(0);
    }

    /**
     * Creates the text view for a slot once; indices outside 0..1 and slots already filled are
     * ignored. The 56dp start margin is the icon's 16dp margin, plus its 24dp width, plus a 16dp
     * gap.
     */
    public final void ensureTextView(int index) {
        if (index >= 0 && index < textViews.length && textViews[index] == null) {
            Context ctx = getContext();
            Intrinsics.checkNotNullExpressionValue(ctx, "getContext(...)");

            ChipView tv = new ChipView(ctx);
            tv.setTextSize(16.0f);
            tv.setTextColor(ColorResolver.resolve(tv, "app_secondary"));
            tv.setGravity(Gravity.START);

            addView(tv, LayoutUtils.createFrame(
                    -2, DensityUtils.dpToPxInt(24),
                    Gravity.START | Gravity.TOP,
                    DensityUtils.dpToPxInt(56), DensityUtils.dpToPxInt(13),
                    DensityUtils.dpToPxInt(16), DensityUtils.dpToPxInt(0)
            ));
            textViews[index] = tv;
        }
    }

    /**
     * Returns the ThreeDotsAnimator held by animatorLazy, which both text slots and the
     * attach/detach hooks share.
     */
    public final ThreeDotsAnimator getAnimations() {
        return (ThreeDotsAnimator) animatorLazy.getValue();
    }

    /**
     * Picks the icon from a title id. Connected plays the check drawable from frame 0. Any other
     * id that is neither default nor 0 plays the loading drawable. The default id or 0 shows the
     * static idle icon.
     */
    public final void updateIcon(int titleId) {
        PlaceholderView icon = this.iconView;
        if (titleId == R.string.Connected) {
            icon.resetAnimation();
            icon.setAnimatedDrawable(loadingCheckAnim);
            icon.target.setFrame(0);
            icon.target.setMode(0);
            icon.playAnimation();
        } else if (titleId != this.defaultTitleId && titleId != 0) {
            icon.setAnimatedDrawable(loadingAnim);
            icon.target.setMode(1);
            icon.playAnimation();
        } else {
            icon.setImageResource(this.idleIconRes);
        }
    }

    /**
     * The shown text always comes from getString(titleId), or Connected when titleStr is null.
     * titleStr itself is used only to detect a change against shownTitle, so a new titleId with an
     * unchanged titleStr is not redisplayed.
     */
    public final void setTitle(String titleStr, int titleId, Runnable action) {
        if (this.textViews[0] == null) {
            return;
        }

        // A null title normally means connected, with two exceptions: replacing an Updating title
        // falls straight back to the default title, and a request while the default title is
        // already current is dropped.
        if (titleStr == null) {
            OverlayTitle cur = this.currentTitle;
            Integer curId = cur != null ? cur.titleId : null;
            if (curId != null && curId.intValue() == R.string.Updating) {
                setTitle("", this.defaultTitleId, action);
                return;
            }
            int defId = this.defaultTitleId;
            if (curId != null && curId.intValue() == defId) {
                return;
            }
        }

        // Recorded even when the display is busy, so OverlayTask can later replay the latest
        // request.
        String stored = (titleStr != null) ? titleStr : "";
        this.currentTitle = new OverlayTitle(stored, titleId, action);

        if (this.animating || this.pendingClear) return;
        if (this.shownTitle != null || titleStr != null) {
            if (!Intrinsics.areEqual(this.shownTitle, titleStr)) {
                PlaceholderView icon = this.iconView;
                // Detached shortcut: with no window to animate in, the default title and idle icon
                // are applied at once, shownTitle becomes "" and the callback runs immediately.
                if (titleStr == null && !icon.isAttachedToWindow()) {
                    this.textViews[0].setText(Strings2.getString(this.defaultTitleId));
                    updateIcon(this.defaultTitleId);
                    this.shownTitle = "";
                    if (action != null) {
                        action.run();
                    }
                    return;
                }

                // A null title shows the connected check; otherwise the icon follows titleId.
                int iconForState = (titleStr != null) ? titleId : R.string.Connected;
                updateIcon(iconForState);

                this.shownTitle = titleStr;

                CharSequence displayText;
                if (titleStr == null) {
                    displayText = Strings2.getString(R.string.Connected);
                } else {
                    displayText = Strings2.getString(titleId);
                }

                boolean hasLoadingDots = false;
                if (titleStr != null) {
                    // Only the first "..." is animated. For example, the 13-character
                    // "Connecting..." gives pos 10, so dots[0], dots[1] and dots[2] span
                    // characters 10, 11 and 12.
                    int pos = TextUtils.indexOf(displayText, "...");
                    if (pos >= 0) {
                        SpannableString spannable = SpannableString.valueOf(displayText);
                        displayText = spannable;
                        hasLoadingDots = true;
                        ThreeDotsAnimator animator = getAnimations();
                        CharSequence source = displayText;
                        Intrinsics.checkNotNull(source);
                        animator.getClass();
                        Dot[] dots = animator.dots;
                        spannable.setSpan(dots[0], pos, pos + 1, 0);
                        spannable.setSpan(dots[1], pos + 1, pos + 2, 0);
                        spannable.setSpan(dots[2], pos + 2, pos + 3, 0);
                    }
                }

                // When the view is unmeasured or slot 0 is hidden, the text is updated in place
                // without a cross-fade. The dots animator set starts when its first listener joins
                // and is cancelled when the last one leaves.
                if (getMeasuredWidth() == 0 || this.textViews[0].getVisibility() != View.VISIBLE) {
                    ensureTextView(0);
                    TextView curTv = this.textViews[0];
                    curTv.setText(displayText);
                    if (hasLoadingDots) {
                        ChipView ct = (ChipView) curTv;
                        ThreeDotsAnimator animator = getAnimations();
                        ArrayList listeners = animator.listeners;
                        // Checking emptiness before adding means the set starts only on the change
                        // from no listeners to one.
                        if (listeners.isEmpty()) {
                            animator.animatorSet.start();
                        }
                        if (!listeners.contains(ct)) {
                            listeners.add(ct);
                        }
                    } else {
                        TextView curTv2 = this.textViews[0];
                        ThreeDotsAnimator animator2 = getAnimations();
                        ArrayList listeners2 = animator2.listeners;
                        listeners2.remove((ChipView) curTv2);
                        if (listeners2.isEmpty()) {
                            animator2.animatorSet.cancel();
                        }
                    }
                } else {
                    // Running fades on both slots are cancelled so that a change arriving
                    // mid-animation starts its own fades on the views.
                    View prev = this.textViews[0];
                    if (prev != null) {
                        ViewPropertyAnimator prevAnim = prev.animate();
                        if (prevAnim != null) {
                            prevAnim.cancel();
                        }
                    }

                    View prevNext = this.textViews[1];
                    if (prevNext != null) {
                        ViewPropertyAnimator nextAnim = prevNext.animate();
                        if (nextAnim != null) {
                            nextAnim.cancel();
                        }
                    }

                    if (this.textViews[1] == null) {
                        ensureTextView(1);
                    }

                    TextView nextTv = this.textViews[1];
                    if (nextTv != null) {
                        nextTv.setText(displayText);
                    }

                    if (hasLoadingDots) {
                        ChipView nt = (ChipView) this.textViews[1];
                        if (nt != null) {
                            ThreeDotsAnimator animator3 = getAnimations();
                            ArrayList listeners3 = animator3.listeners;
                            if (listeners3.isEmpty()) {
                                animator3.animatorSet.start();
                            }
                            if (!listeners3.contains(nt)) {
                                listeners3.add(nt);
                            }
                        }
                    }

                    this.animating = true;

                    // After the swap, slot 0 is the incoming view. It starts transparent 20dp
                    // above and slides down while the old view fades out 20dp below, both over
                    // 220ms.
                    ChipView[] tvs = this.textViews;
                    ChipView temp = tvs[1];
                    tvs[1] = tvs[0];
                    tvs[0] = temp;

                    ChipView incoming = this.textViews[0];
                    if (incoming != null) {
                        incoming.setAlpha(0.0f);
                    }
                    if (this.textViews[0] != null) {
                        this.textViews[0].setTranslationY(-(float) DensityUtils.dpToPxInt(20));
                    }

                    View inView = this.textViews[0];
                    if (inView != null) {
                        ViewPropertyAnimator created = inView.animate();
                        if (created != null) {
                            ViewPropertyAnimator alphaAnim = created.alpha(1.0f);
                            if (alphaAnim != null) {
                                ViewPropertyAnimator translateAnim = alphaAnim.translationY(0.0f);
                                if (translateAnim != null) {
                                    ViewPropertyAnimator durationAnim = translateAnim.setDuration(220L);
                                    if (durationAnim != null) {
                                        durationAnim.start();
                                    }
                                }
                            }
                        }
                    }

                    View outView = this.textViews[1];
                    ViewPropertyAnimator outAnim = null;
                    if (outView != null) {
                        ViewPropertyAnimator outCreated = outView.animate();
                        if (outCreated != null) {
                            outAnim = outCreated.alpha(0.0f);
                        }
                    }
                    if (outAnim != null) {
                        outAnim.translationY((float) DensityUtils.dpToPxInt(20));
                    }

                    requestLayout();

                    // The AnimatorDispatchListener is attached only to the outgoing fade.
                    if (outAnim != null) {
                        ViewPropertyAnimator outDuration = outAnim.setDuration(220L);
                        if (outDuration != null) {
                            ViewPropertyAnimator outListener = outDuration.setListener(
                                    new AnimatorDispatchListener(13, this));
                            if (outListener != null) {
                                outListener.start();
                            }
                        }
                    }
                }

                // After Connected is shown, pendingClear is set first so the nested setTitle only
                // records the default title into currentTitle. OverlayTask then replays it after
                // the 800ms delay.
                if (titleStr == null) {
                    this.pendingClear = true;
                    setTitle("", this.defaultTitleId, null);
                    icon.postOnAnimationDelayed(new OverlayTask(this, 0), 800L);
                }
            }
        }
    }

    /**
     * Resumes the dots animator on attach, starting the set only if it is not already running.
     */
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        ThreeDotsAnimator animator = getAnimations();
        animator.running = true;
        AnimatorSet set = animator.animatorSet;
        if (!set.isRunning()) {
            set.start();
        }
    }

    /**
     * Stops the dots animation whenever the view leaves the window; onAttachedToWindow restarts
     * it.
     */
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ThreeDotsAnimator animator = getAnimations();
        animator.running = false;
        animator.animatorSet.cancel();
    }
}
