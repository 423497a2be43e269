/*
 * Placeholder for empty search results: a centered container holding a 200dp animation above a
 * single message line. Visibility changes go through setVisibilityAnimated, which fades and scales
 * the container in when shown and resets it to faded, shrunken values when hidden. onLayout slides
 * the container smoothly after the view's height changes.
 */
package com.mimezo.content;

import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.mimezo.chatui.ViewClickHandler;
import com.mimezo.clicks.Theme;
import com.mimezo.messenger.R;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.clicks.ThemeColors;
import com.mimezo.support.DensityUtils;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.support.TypefaceHelper;
import com.mimezo.tasks.AnimationInterpolator;
import com.mimezo.tasks.ChangeEvent;
import com.mimezo.tasks.ContactCellHost;

public final class SearchEmptyView extends FrameLayout {

    public final boolean animateLayoutChanges = true;

    public final FrameLayout container;
    public final ContactCellHost animationView;
    public final ChipView messageView;

    /**
     * Measured height from the previous layout pass. It is 0 until the first pass, which keeps
     * that first layout from animating.
     */
    public int lastHeight;

    public SearchEmptyView(Context context, Theme baseHost) {

        super(context);

        Intrinsics.checkNotNullParameter(context, "context");

        container = new FrameLayout(context);
        // Gravity 17 centers the container in this view.
        addView(container, LayoutUtils.createFrame(-2, -2, 17, DensityUtils.dpToPxInt(56), 0, DensityUtils.dpToPxInt(56), DensityUtils.dpToPxInt(30)));

        animationView = new ContactCellHost(context);
        animationView.setOnClickListener(new ViewClickHandler(10, this));

        messageView = new ChipView(context, baseHost);
        messageView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        messageView.setTypeface(TypefaceHelper.getDefault());
        messageView.setTextColor(ThemeColors.getColor(messageView, "app_onBackground"));
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the message text is 20dp.
        messageView.setTextSize(1, 20.0f);
        messageView.setGravity(17);

        container.addView(animationView, LayoutUtils.createFrame(DensityUtils.dpToPxInt(200), DensityUtils.dpToPxInt(200), 1));
        // A top margin of 208dp places the message 8dp below the 200dp animation.
        container.addView(messageView, LayoutUtils.createFrame(-2, -2, 1, 0, DensityUtils.dpToPxInt(208), 0, 0));

        // Being clickable makes this view consume touches instead of passing them to views behind
        // it.
        setClickable(true);
    }

    public final void showSearchAnimation() {
        ChangeEvent qrAnimatedSticker = new ChangeEvent(R.raw.lottie_search, "2131624002", DensityUtils.dpToPxInt(200), DensityUtils.dpToPxInt(200), false, null);
        animationView.setAnimation(qrAnimatedSticker);
        animationView.host.playAnimation(2);
    }

    public final void setMessage(String message) {
        messageView.setText(message);
    }

    public final void setVisibilityAnimated(int visibility) {

        // Calls super.setVisibility directly because the override below routes back here and would
        // otherwise recurse.
        super.setVisibility(visibility);

        if (getVisibility() == 0) {
            FrameLayout frameLayout = container;
            frameLayout.animate().alpha(1.0f).scaleY(1.0f).scaleX(1.0f).setDuration(150L).start();
        } else {
            FrameLayout frameLayout2 = container;
            // Hiding leaves the container at alpha 0 and 80% scale, which is where the next show
            // animation starts. The container starts at alpha 1, so the very first show has
            // nothing to animate.
            frameLayout2.setAlpha(0.0f);
            frameLayout2.setScaleX(0.8f);
            frameLayout2.setScaleY(0.8f);
        }
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (this.animateLayoutChanges && this.lastHeight > 0 && this.lastHeight != this.getMeasuredHeight()) {
            // Keep the content visually in place, then slide it to its new position.
            float diff = (this.lastHeight - this.getMeasuredHeight()) / 2f;
            // Example: if the height drops from 800 to 600, diff is 100. The centered container
            // moved up 100, so it is put back down 100 and then animated to 0.
            this.container.setTranslationY(this.container.getTranslationY() + diff);
            // A ViewPropertyAnimator starts on the next frame even without start().
            this.container.animate().translationY(0f).setInterpolator(AnimationInterpolator.DEFAULT).setDuration(250L);
        }
        // Recorded on every layout pass, whether or not it animated.
        this.lastHeight = this.getMeasuredHeight();
    }

    @Override
    public final void setVisibility(final int n) {

        setVisibilityAnimated(n);

        // Showing the view also resumes the search animation.
        if (n == 0) {
            animationView.host.resumeAnimation();
        }
    }
}
