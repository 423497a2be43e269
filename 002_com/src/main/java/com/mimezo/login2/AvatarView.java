/*
 * Builds a circular avatar picker: a 98dp clickable container holding a 92dp round image with a
 * placeholder, a ring view, a white overlay and a 36dp camera button in the bottom-right corner.
 * Colours are looked up by key through ThemeColorResolver with this view, which implements
 * ResourceHost and returns the Theme held in account. setOverlayVisible cancels and drops any
 * running overlay animation first, then either starts a new 180ms alpha animation or hides the
 * overlay at once, so overlayAnimator holds at most one live set.
 */
package com.mimezo.login2;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.mimezo.clicks.Theme;
import com.mimezo.clicks.ThemeColors;
import com.mimezo.login.ActionClickListener;
import com.mimezo.login.FocusTask;
import com.mimezo.messenger.R;
import com.mimezo.schema.ThemeColorResolver;
import com.mimezo.support.ColorSchemeUtils;
import com.mimezo.support.DensityUtils;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.tasks.AvatarPlaceholder;
import com.mimezo.tasks.AvatarRingView;
import com.mimezo.tasks.CircleOutlineProvider;
import com.mimezo.ui.ResourceHost;
import com.mimezo.widget.IconImageView;

public final class AvatarView extends FrameLayout implements ResourceHost {

    /**
     * Theme passed in by the caller and returned from getAccount.
     */
    public final Theme account;
    public final AvatarImageView avatarImage;
    public final AvatarRingView avatarRing;
    public final ThemedView avatarOverlay;
    public final AvatarPlaceholder placeholder;
    public final FrameLayout cameraButton;

    public FocusTask focusTask;
    /**
     * Overlay animation currently running, or null; setOverlayVisible cancels it before replacing
     * or clearing it.
     */
    public AnimatorSet overlayAnimator;

    public AvatarView(final Context context, final Theme account) {
        super(context);
        this.account = account;

        this.avatarImage = new AvatarImageView(context, 0);
        this.avatarRing = new AvatarRingView(this, context);
        this.avatarOverlay = new ThemedView(this, context, 0);
        // The placeholder is built without a theme; its info and avatar type are set just below,
        // before it is handed to avatarImage.
        this.placeholder = new AvatarPlaceholder((Theme) null);
        this.cameraButton = new FrameLayout(context);

        setId(R.id.registerAvatarView);
        // MATCH_PARENT width and WRAP_CONTENT height, so the row spans its parent and takes the
        // 98dp container's height.
        setLayoutParams(new FrameLayout.LayoutParams(-1, -2));

        FrameLayout container = new FrameLayout(context);
        // Gravity 1 centres the 98dp container horizontally inside the full-width row.
        addView(container, LayoutUtils.createFrame(DensityUtils.dpToPxInt(98), DensityUtils.dpToPxInt(98), 1));

        // A 46dp radius on a 92dp image is half its side, which draws the image as a full circle.
        avatarImage.setRoundRadius(DensityUtils.dpToPxInt(46));
        placeholder.setInfo(null, null, 5L, null);
        placeholder.setAvatarType(13);
        avatarImage.setPlaceholder(placeholder);

        // The 92dp image sits centred in the 98dp container, leaving a 3dp margin on each side for
        // the ring added next.
        container.addView(avatarImage, LayoutUtils.createFrame(DensityUtils.dpToPxInt(92), DensityUtils.dpToPxInt(92), Gravity.CENTER));
        // Ring and overlay both fill the whole container and are added after the image, so they
        // draw on top of it.
        container.addView(avatarRing, new FrameLayout.LayoutParams(-1, -1));

        // Taps anywhere in the container, including the image and ring, go to this listener.
        container.setOnClickListener(new ActionClickListener(7, this));

        avatarOverlay.setSize(DensityUtils.dpToPxInt(30));
        avatarOverlay.setColor(Color.parseColor("#FFFFFF"));
        container.addView(avatarOverlay, new FrameLayout.LayoutParams(-1, -1));

        IconImageView cameraIcon = new IconImageView(context);
        cameraIcon.setImageResource(R.drawable.ic_camera_default_rounded_24);
        cameraIcon.setColorFilter(ThemeColorResolver.getColor(this, "app_secondary"));

        // Circle background 36dp across, matching the button's size below, using the
        // secondary-container colour plus a blended variant.
        cameraButton.setBackground(ThemeColors.createCircleSelector(
                DensityUtils.dpToPxInt(36),
                ThemeColorResolver.getColor(this, "app_secondaryContainer"),
                ColorSchemeUtils.blendColorWithOnPrimaryContainer(null, "app_secondaryContainer")
        ));
        // A StateListAnimator with no states gives the button no pressed or elevation animation.
        cameraButton.setStateListAnimator(new StateListAnimator());
        cameraButton.setOutlineProvider(new CircleOutlineProvider(11));
        // The icon fills the button less 8dp on every side, so within the 36dp button it is drawn
        // 20dp square.
        cameraButton.addView(cameraIcon, LayoutUtils.createFrame(-1, -1, Gravity.CENTER, DensityUtils.dpToPxInt(8), DensityUtils.dpToPxInt(8), DensityUtils.dpToPxInt(8), DensityUtils.dpToPxInt(8)));
        cameraButton.isDuplicateParentStateEnabled();

        // Right and bottom margins of 3dp pull the button in so it overlaps the edge of the 92dp
        // circle.
        container.addView(cameraButton, LayoutUtils.createFrame(DensityUtils.dpToPxInt(36), DensityUtils.dpToPxInt(36), Gravity.RIGHT | Gravity.BOTTOM, 0, 0, DensityUtils.dpToPxInt(3), DensityUtils.dpToPxInt(3)));

        // Sets the overlay to alpha 0 and INVISIBLE, cancelling nothing yet; the next line then
        // takes it out of layout with GONE.
        setOverlayVisible(false);
        avatarOverlay.setVisibility(GONE);
    }

    @Override
    public final Theme getAccount() {
        return account;
    }

    @Override
    public final int getThemeColor(final String key) {
        return ThemeColorResolver.getColor(this, key);
    }

    /**
     * Each call starts by cancelling any earlier animation, so rapid toggling never leaves two
     * animations on the overlay at once.
     */
    public final void setOverlayVisible(boolean visible) {
        AnimatorSet animationSet = this.overlayAnimator;
        if (animationSet != null) {
            animationSet.cancel();
        }
        this.overlayAnimator = null;

        ThemedView overlay = this.avatarOverlay;
        if (visible) {
            AnimatorSet set = new AnimatorSet();
            this.overlayAnimator = set;
            // Animates the overlay's alpha from its current value to 0; the set gets a 180ms
            // duration and two fade listeners before it is started.
            set.playTogether(ObjectAnimator.ofFloat(overlay, ALPHA, 0f));
            AnimatorSet animEnd = this.overlayAnimator;
            if (animEnd != null) {
                animEnd.setDuration(180L);
            }
            AnimatorSet setStart = this.overlayAnimator;
            if (setStart != null) {
                setStart.addListener(new FadeAnimatorListener(this, 1));
            }
            AnimatorSet setEnd = this.overlayAnimator;
            if (setEnd != null) {
                setEnd.addListener(new FadeAnimatorListener(this, 0));
            }
            AnimatorSet finalSet = this.overlayAnimator;
            if (finalSet != null) {
                finalSet.start();
            }
        } else {
            // Without animation the overlay is hidden at once, and its alpha is reset to 0.
            overlay.setAlpha(0f);
            overlay.setVisibility(INVISIBLE);
        }
    }
}
