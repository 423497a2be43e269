/*
 * Draws a rounded, search-bar-like placeholder containing an icon and a one-line title, plus an
 * optional lock button at the end side that appears only while a passcode hash is stored. Tapping
 * the lock marks the app locked, plays the lock animation and then asks the activity to open the
 * passcode screen from the lock's center. setTitleOverlayText keeps only the newest title request
 * in overlayTitleToSet and crossfades between two title views. It replays the stored request when
 * a crossfade or the 800 ms "connected" phase ends, and two in-progress flags gate every call
 * until then.
 */
package com.mimezo.ui.Components;

import static com.mimezo.tasks2.AndroidUtilities.dp;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.StringRes;

import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.messenger.LocaleController;
import com.mimezo.messenger.R;
import com.mimezo.messenger.SharedConfig;
import com.mimezo.ui.ActionBar.Material3;
import com.mimezo.ui.ActionBar.SimpleTextView;
import com.mimezo.clicks.Theme;
import com.mimezo.ui.LaunchActivity;

public class SearchFieldPlaceholder extends FrameLayout {

    /**
     * Replaces the container's dp(16) end margin while the lock is shown, so the container stops
     * short of the lock button.
     */
    public final int lockAdditionalMargin = AndroidUtilities.dp(64);
    public Theme.ResourcesProvider resourcesProvider;

    public FrameLayout searchContainer;
    public RLottieImageView imageView;

    /**
     * Slot 0 always holds the title currently shown; slot 1 is filled only while a crossfade is
     * running and holds the outgoing view until its animation ends.
     */
    public final SimpleTextView[] titleTextView = new SimpleTextView[2];
    public EllipsizeSpanAnimator ellipsizeSpanAnimator = new EllipsizeSpanAnimator(this);

    public RLottieDrawable checkDrawable;
    public RLottieDrawable loadingDrawable;

    public RLottieImageView lockImageView;

    public boolean isLockVisible;
    public int defaultIconId;
    public int defaultTextId;
    public CharSequence customText;
    /**
     * Pending request as [title key String, text id Integer, callback]; each call overwrites it,
     * so only the newest request survives a running animation.
     */
    public final Object[] overlayTitleToSet = new Object[3];
    public boolean overlayTitleAnimationInProgress;
    /**
     * Title last applied by setTitleOverlayText; used to drop repeated requests for the same
     * title.
     */
    public CharSequence lastOverlayTitle;
    public boolean connectedAnimationInProgress = false;
    /**
     * Text shown when a null title is requested, i.e. the "connected" state.
     */
    public CharSequence lastTitle;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        ellipsizeSpanAnimator.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ellipsizeSpanAnimator.onDetachedFromWindow();
    }

    public SearchFieldPlaceholder(Context context, Theme.ResourcesProvider resourcesProvider, LaunchActivity activity) {
        super(context);
        this.resourcesProvider = resourcesProvider;

        searchContainer = new FrameLayout(context);
        // The 16 end margin here is the value setLockVisible swaps with lockAdditionalMargin.
        addView(searchContainer, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, 48, (LocaleController.isRTL ? Gravity.RIGHT: Gravity.LEFT) | Gravity.TOP, 16, 0, 16, 0));

        checkDrawable = getLotteDrawable(R.raw.lottie_loading_check_24);
        // Every layer of the check animation is recolored to opaque white; the begin/commit pair
        // brackets the layer color change.
        checkDrawable.beginApplyLayerColors();
        checkDrawable.setLayerColor("*.**", 0xFFFFFFFF);
        checkDrawable.commitApplyLayerColors();

        loadingDrawable = getLotteDrawable(R.raw.lottie_loading_24);

        RLottieDrawable lockAnimation = new RLottieDrawable(R.raw.passcode_lock_close, "passcode_lock_close", dp(24), dp(24), true, null);
        lockImageView = new RLottieImageView(getContext());
        lockImageView.setFocusable(true);
        lockImageView.setAnimation(lockAnimation);
        lockImageView.setScaleType(ImageView.ScaleType.CENTER);
        lockImageView.getAnimatedDrawable().setInvalidateOnProgressSet(true);
        // Starts on frame 0 with no auto-repeat so each tap plays the close animation exactly
        // once.
        lockImageView.getAnimatedDrawable().setCurrentFrame(0);
        lockImageView.setAutoRepeat(false);
        lockImageView.setVisibility(GONE);
        addView(lockImageView, LayoutHelper.createFrameRelatively(48, 48, Gravity.END | Gravity.CENTER_VERTICAL, 0, 0, 4, 0));
        lockImageView.setOnClickListener(v -> {
            // The locked flag is saved before the animation starts, so it persists even if the
            // view goes away mid-animation.
            SharedConfig.appLocked = true;
            SharedConfig.saveConfig();
            // The end listener is replaced on every tap, so a second tap does not stack listeners.
            lockImageView.setOnAnimationEndListener(() -> {
                // Posting defers the stop and frame reset until after the animation-end callback
                // has returned.
                post(() -> {
                    lockImageView.stopAnimation();
                    lockImageView.getAnimatedDrawable().setCurrentFrame(0);

                    // Center of the lock in window coordinates, e.g. loc (900, 60) and width 144
                    // gives x = 972.
                    int[] loc = new int[2];
                    lockImageView.getLocationInWindow(loc);
                    int x = loc[0] + lockImageView.getMeasuredWidth() / 2;
                    int y = loc[1] + lockImageView.getMeasuredHeight() / 2;
                    // The two runnables set the lock's alpha back to 1 and to 0 respectively.
                    activity.showPasscodeActivity(false, true, x, y, () -> {
                        lockImageView.setAlpha(1.0f);
                    }, () -> {
                        lockImageView.setAlpha(0f);
                    });
                });
            });
            lockImageView.playAnimation();
        });

        imageView = new RLottieImageView(context);
        imageView.setFocusable(true);
        searchContainer.addView(imageView, LayoutHelper.createFrame(24, 24, (LocaleController.isRTL ? Gravity.RIGHT: Gravity.LEFT) | Gravity.TOP, 16, 12, 16, 12));

        createTitleTextView(0);
        lastTitle = LocaleController.getString("Connected", R.string.Connected);

        // Any child added to or removed from the container, including the title views themselves,
        // recomputes the title margins.
        searchContainer.setOnHierarchyChangeListener(new OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                fixTitle();
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                fixTitle();
            }
        });

        // isLockVisible starts false, so this only changes layout when a passcode hash exists.
        updateLockVisibility();
        updateColors();
    }

    // Keeps the titles clear of the widest end-aligned child in the container
    public final void fixTitle() {
        // Example: one end-aligned child with width 40 and margins 8 and 8 gives last = 56, so
        // each title gets an end margin of 56 + dp(16); start-aligned children such as the titles
        // are ignored.
        int last = 0;
        for (int i = 0; i < searchContainer.getChildCount(); i++) {
            View child = searchContainer.getChildAt(i);
            LayoutParams layoutParams = (LayoutParams) child.getLayoutParams();
            if (LayoutHelper.isGravityEnd(layoutParams.gravity)) {
                int width = layoutParams.width + layoutParams.leftMargin + layoutParams.rightMargin;
                if (width > last) {
                    last = width;
                }
            }
        }
        int margin = last + dp(16);
        for (int i = 0; i < titleTextView.length; i++) {
            if (titleTextView[i] == null) {
                continue;
            }
            LayoutParams layoutParams = (LayoutParams) titleTextView[i].getLayoutParams();
            // In RTL the end side is the left, so the left margin is set instead of the right.
            if (LocaleController.isRTL) {
                layoutParams.leftMargin = margin;
            } else {
                layoutParams.rightMargin = margin;
            }
        }
    }

    public void updateLockVisibility() {
        setLockVisible(SharedConfig.passcodeHash.length() != 0);
    }

    private void setLockVisible(boolean lockVisible) {
        // Returns early when nothing changes, so repeated calls do not re-apply layout params.
        if (isLockVisible == lockVisible) {
            return;
        }
        isLockVisible = lockVisible;

        MarginLayoutParams layoutParams = (MarginLayoutParams) searchContainer.getLayoutParams();
        if (LocaleController.isRTL) {
            layoutParams.leftMargin = lockVisible ? lockAdditionalMargin : dp(16);
        } else {
            layoutParams.rightMargin = lockVisible ? lockAdditionalMargin : dp(16);
        }
        // Setting the params again is what makes the new margin take effect.
        searchContainer.setLayoutParams(layoutParams);

        lockImageView.setVisibility(lockVisible ? VISIBLE : GONE);
    }

    public FrameLayout getContainer() {
        return searchContainer;
    }

    public void setCustomText(CharSequence customText) {
        this.customText = customText;
        // Relies on slot 0 existing, which the constructor guarantees by creating it.
        titleTextView[0].setText(customText);
    }

    public final void createTitleTextView(int index) {
        // Idempotent: an existing view in this slot is kept, not replaced.
        if (titleTextView[index] != null) return;

        titleTextView[index] = new SimpleTextView(getContext());
        titleTextView[index].setGravity(LocaleController.isRTL ? Gravity.RIGHT: Gravity.LEFT);
        titleTextView[index].setTextColor(getThemedColor("app_secondary"));
        titleTextView[index].setTextSize(16);
        // Adding the view fires the container's hierarchy listener, which re-runs fixTitle.
        searchContainer.addView(titleTextView[index], LayoutHelper.createFrameRelatively(LayoutHelper.WRAP_CONTENT, 24, Gravity.START | Gravity.TOP, 56, 15, 16, 17));
    }

    public final RLottieDrawable getLotteDrawable(int res) {
        // The resource id doubles as the drawable's name string.
        return new RLottieDrawable(res, "" + res, dp(24), dp(24), true, null);
    }

    public void setDefaultIconAndText(int defaultIconId, int defaultTextId) {
        this.defaultIconId = defaultIconId;
        imageView.setImageResource(defaultIconId);
        this.defaultTextId = defaultTextId;

        // A custom text set earlier takes priority over the default text; only the icon is updated
        // then.
        if (customText == null) {
            titleTextView[0].setText(getTextById(defaultTextId));
        }
    }

    public final String getTextById(int textId) {
        return LocaleController.getString("INVALID_TEXT_ID", textId);
    }

    private void setIcon(int layerTextId) {
        // Connected plays the check animation once from frame 0; the default id or 0 shows the
        // static default icon; any other id loops the loading animation.
        if (layerTextId == R.string.Connected) {
            imageView.stopAnimation();
            imageView.setAnimation(checkDrawable);
            imageView.getAnimatedDrawable().setCurrentFrame(0);
            imageView.getAnimatedDrawable().setAutoRepeat(0);
            imageView.playAnimation();
        } else if (layerTextId == defaultTextId || layerTextId == 0) {
            imageView.setImageResource(defaultIconId);
        } else {
            imageView.setAnimation(loadingDrawable);
            imageView.getAnimatedDrawable().setAutoRepeat(1);
            imageView.playAnimation();
        }
    }

    public void setTitleOverlayText(String layerTitle, @StringRes int layerTextId, Runnable callback) {
        // A null title while the pending request is Updating is turned into a request for the
        // default text; a null title while the default is already pending is ignored.
        if (layerTitle == null && overlayTitleToSet[1] instanceof Integer) {
            int i = (int) overlayTitleToSet[1];
            if (i == R.string.Updating) {
                setTitleOverlayText("INVALID_TEXT_ID", defaultTextId, callback);
                return;
            } else if (i == defaultTextId) {
                return;
            }
        }

        overlayTitleToSet[0] = layerTitle;
        overlayTitleToSet[1] = layerTextId;
        overlayTitleToSet[2] = callback;
        // While either animation runs, the request stays stored and is replayed when that
        // animation finishes.
        if (overlayTitleAnimationInProgress || connectedAnimationInProgress) {
            return;
        }

        // Skips when both titles are null or the title equals the last applied one, so a replayed
        // request that was already shown is dropped.
        if (lastOverlayTitle == null && layerTitle == null || lastOverlayTitle != null && lastOverlayTitle.equals(layerTitle)) {
            return;
        } else if (layerTitle == null && !imageView.isAttachedToWindow()) {
            if (customText != null) {
                titleTextView[0].setText(customText);
            } else {
                titleTextView[0].setText(getTextById(defaultTextId));
            }
            setIcon(defaultTextId);
            lastOverlayTitle = "INVALID_TEXT_ID";
            if (callback != null) {
                callback.run();
            }
            return;
        }
        // A null title counts as Connected, so the check animation plays.
        setIcon(layerTitle != null ? layerTextId : R.string.Connected);
        lastOverlayTitle = layerTitle;

        CharSequence newText;
        if (layerTitle != null) {
            newText = LocaleController.getString(layerTitle, layerTextId);
        } else {
            newText = lastTitle;
        }

        boolean useEllipsis = false;
        if (layerTitle != null) {
            // If the text contains "...", it is wrapped as a SpannableString and handed to the
            // ellipsis animator at that index.
            int index = TextUtils.indexOf(newText, "...");
            if (index >= 0) {
                newText = SpannableString.valueOf(newText);
                ellipsizeSpanAnimator.wrap((SpannableString) newText, index);
                useEllipsis = true;
            }
        }

        // Without a measured width, or when the current title is hidden, the text is set directly
        // with no crossfade.
        if (newText != null && titleTextView[0] == null || getMeasuredWidth() == 0 || titleTextView[0] != null && titleTextView[0].getVisibility() != View.VISIBLE) {
            createTitleTextView(0);
            // A request for the default id keeps the custom text when one is set.
            if (layerTitle != null && layerTextId == defaultTextId && customText != null) {
                titleTextView[0].setText(customText);
            } else {
                titleTextView[0].setText(newText);
            }
            if (useEllipsis) {
                ellipsizeSpanAnimator.addView(titleTextView[0]);
            } else {
                ellipsizeSpanAnimator.removeView(titleTextView[0]);
            }
        } else if (titleTextView[0] != null) {
            titleTextView[0].animate().cancel();
            if (titleTextView[1] != null) {
                titleTextView[1].animate().cancel();
            }
            // Slot 1 is reused if present, otherwise created; either way it receives the new text.
            if (titleTextView[1] == null) {
                createTitleTextView(1);
            }
            if (layerTitle != null && layerTextId == defaultTextId && customText != null) {
                titleTextView[1].setText(customText);
            } else {
                titleTextView[1].setText(newText);
            }
            if (useEllipsis) {
                ellipsizeSpanAnimator.addView(titleTextView[1]);
            }
            overlayTitleAnimationInProgress = true;

            // Swaps slots so the incoming view becomes slot 0 and fades in from above, while the
            // old one fades down from slot 1.
            SimpleTextView currentTextView = titleTextView[1];
            titleTextView[1] = titleTextView[0];
            titleTextView[0] = currentTextView;

            titleTextView[0].setAlpha(0.0f);
            titleTextView[0].setTranslationY(-dp(20));
            titleTextView[0].animate()
                    .alpha(1.0f)
                    .translationY(0)
                    .setDuration(220)
                    .start();
            titleTextView[1].animate()
                    .alpha(0.0f)
                    .translationY(dp(20))
                    .setDuration(220)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // On end the outgoing view is detached, cleared from the ellipsis
                            // animator and slot 1 is emptied before the pending request is
                            // replayed.
                            if (titleTextView[1] != null && titleTextView[1].getParent() != null) {
                                ((ViewGroup) titleTextView[1].getParent()).removeView(titleTextView[1]);
                            }
                            ellipsizeSpanAnimator.removeView(titleTextView[1]);
                            titleTextView[1] = null;
                            overlayTitleAnimationInProgress = false;
                            setTitleOverlayText((String) overlayTitleToSet[0], (Integer) overlayTitleToSet[1], (Runnable) overlayTitleToSet[2]);
                        }
                    })
                    .start();
            requestLayout();
        }

        // A null title starts the connected phase: the default-text request is only stored,
        // because connectedAnimationInProgress is already true, and it is applied 800 ms later
        // when the flag is cleared.
        if (layerTitle == null) {
            connectedAnimationInProgress = true;
            setTitleOverlayText("INVALID_TEXT_ID", defaultTextId, null);
            imageView.postOnAnimationDelayed(() -> {
                AndroidUtilities.runOnUIThread(() -> {
                    connectedAnimationInProgress = false;
                    imageView.setImageResource(defaultIconId);
                    setTitleOverlayText((String) overlayTitleToSet[0], (Integer) overlayTitleToSet[1], (Runnable) overlayTitleToSet[2]);
                });
            }, 800);
        }
    }

    public ViewGroup.LayoutParams getLayoutParamsForActionBar() {
        // Full width, 48 high, vertically centered and pulled to the left in RTL or to the right
        // otherwise.
        return LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, 48, Gravity.CENTER_VERTICAL | (LocaleController.isRTL ? Gravity.LEFT : Gravity.RIGHT), 0, 0, 0, 0);
    }

    public void updateColors() {
        // Rounded selector with radius dp(24); the pressed color is derived from the same surface
        // color key.
        searchContainer.setBackground(
                Theme.createSimpleSelectorRoundRectDrawable(
                        dp(24),
                        getThemedColor("app_surface1"),
                        Material3.getPressedColor("app_surface1", resourcesProvider)
                )
        );

        // MULTIPLY tints the icons with the themed color.
        imageView.setColorFilter(new PorterDuffColorFilter(getThemedColor("app_secondary"), PorterDuff.Mode.MULTIPLY));
        lockImageView.setColorFilter(new PorterDuffColorFilter(getThemedColor("app_onSurfaceVariant"), PorterDuff.Mode.MULTIPLY));
        lockImageView.setBackground(Theme.createCircleSelectorDrawable(Material3.getPressedColor("app_surface1", resourcesProvider), 0, 0));

        // Both slots are recolored because a crossfade may be holding a second title view.
        if (titleTextView[0] != null) {
            titleTextView[0].setTextColor(getThemedColor("app_secondary"));
        }
        if (titleTextView[1] != null) {
            titleTextView[1].setTextColor(getThemedColor("app_secondary"));
        }
    }

    public final int getThemedColor(String key) {
        // The provider's color wins; Theme is the fallback when there is no provider or it returns
        // null.
        Integer color = resourcesProvider != null ? resourcesProvider.getColor(key) : null;
        return color != null ? color : Theme.getColor(key);
    }
}
