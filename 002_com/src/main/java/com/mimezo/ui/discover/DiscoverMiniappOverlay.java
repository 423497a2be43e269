/*
 * A full-height web panel that slides up from below over a dimmed shadow view and slides back down
 * to close. show() posts the opening to the UI thread. startOpenAnimation() and dismiss() each
 * build one AnimatorSet that moves translationY and the shadow's alpha together, and each reports
 * the resulting State steps to the delegate. Only the top corners are rounded, using clipPath,
 * which onMeasure rebuilds. The path is applied as the view outline on API 30+, or as a canvas
 * clip in dispatchDraw otherwise. The overlay also serves as the web view's delegate when the
 * fragment does not implement that interface.
 */
package com.mimezo.ui.Discover;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.view.animation.Interpolator;
import android.webkit.WebBackForwardList;
import android.widget.FrameLayout;

import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.tasks2.NotificationCenter;
import com.mimezo.tasks2.UserConfig;
import com.mimezo.schema.UserItem;
import com.mimezo.clicks.BaseFragment;
import com.mimezo.clicks.Theme;
import com.mimezo.ui.Components.AnimationProperties;
import com.mimezo.animation2.CubicBezierInterpolator;
import com.mimezo.ui.Components.LayoutHelper;
import com.mimezo.ui.framework.bulletin.Bulletin;
import com.mimezo.ui.framework.utils.AndroidUtilitiesKt;

public class DiscoverMiniappOverlay extends FrameLayout implements DiscoverWebView.Delegate {

    /**
     * Set at most once, when the outline cannot clip to clipPath; after that, dispatchDraw clips
     * by hand on every API level.
     */
    private boolean forceClipCorners;
    public enum State {
        Closed, Opening, Opened, Closing
    }
    public interface Delegate {
        void onOverlayStateChanged(State newState);
    }

    private Delegate delegate;
    private DiscoverActivity.UserData userData;
    private final BaseFragment parentFragment;


    public final DiscoverWebView discoverWebView;
    private final View shadowView;
    /**
     * Background of the shadow view; its alpha is animated between 0 and dimBehindAlpha, which is
     * (int) 51.0 = 51.
     */
    protected ColorDrawable backDrawable = new ColorDrawable(0xff000000);
    protected int dimBehindAlpha = (int) (255 * 0.2f);
    /**
     * 1 while the open animation runs, 2 while the close animation runs, and 0 when none is
     * running.
     */
    protected int currentSheetAnimationType;
    protected AnimatorSet currentSheetAnimation;
    /**
     * Holds the most recently posted opening task; an older task finds it no longer matches and
     * does nothing, so repeated show() calls start one animation.
     */
    protected Runnable startAnimationRunnable;
    private final Rect displayFrame = new Rect();
    private boolean dismissed;
    /**
     * Derived in onMeasure and added to the slide-out distance in dismiss(), so the panel also
     * clears the area covered by the keyboard.
     */
    private int keyboardHeight;
    protected Interpolator openInterpolator = CubicBezierInterpolator.EASE_OUT_QUINT;
    private State state = State.Closed;

    private final RectF rect = new RectF();
    /**
     * Pairs of x/y radii for top-left, top-right, bottom-right and bottom-left; only the two top
     * corners are rounded, at 28dp.
     */
    private final float[] radii = new float[] {AndroidUtilities.dp(28), AndroidUtilities.dp(28), AndroidUtilities.dp(28), AndroidUtilities.dp(28), 0, 0, 0, 0};
    private final Path clipPath = new Path();

    public DiscoverMiniappOverlay(Context context, BaseFragment fragment, Delegate delegate, View shadow, Theme.ResourcesProvider resourcesProvider) {
        super(context);
        this.parentFragment = fragment;
        this.delegate = delegate;
        this.shadowView = shadow;

        shadow.setBackground(backDrawable);
        backDrawable.setAlpha(0);

        // Web callbacks go to the fragment when it implements the delegate interface, otherwise to
        // this overlay.
        discoverWebView = new DiscoverWebView(context, (DiscoverWebView.Delegate) (fragment instanceof DiscoverWebView.Delegate ? fragment : this), true, fragment.getCurrentAccount(), resourcesProvider) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // The web view is measured exactly statusBarHeight shorter than offered, matching
                // the statusBarHeight translationY at which the open animation leaves the panel.
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) - AndroidUtilities.statusBarHeight, MeasureSpec.EXACTLY);
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        };
        discoverWebView.setBackgroundColor(Theme.getColor("app_background"));
        addView(discoverWebView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        if (Build.VERSION.SDK_INT >= 30) {
            setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setPath(clipPath);
                    // When the platform cannot clip to this path, outline clipping is turned off
                    // once and a redraw is requested, so dispatchDraw takes over the clipping.
                    if (Build.VERSION.SDK_INT >= 30 && !outline.canClip() && !forceClipCorners) {
                        forceClipCorners = true;
                        setClipToOutline(false);
                        invalidate();
                    }
                }
            });
            setClipToOutline(true);
        }
    }

    private void setState(State state) {
        this.state = state;
        // The delegate is called on every transition and must not be null.
        this.delegate.onOverlayStateChanged(state);
    }

    public State getState() {
        return state;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Keeps the dimming shadow shown and hidden together with the panel.
        shadowView.setVisibility(visibility);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // If the height changed while the panel was parked exactly its old height below, it is
        // moved to the new height so it stays hidden; for example, parked at 1800 with a new
        // height of 2000 gives a translation of 2000.
        if (rect.height() != getMeasuredHeight() && getTranslationY() == rect.height()) {
            setTranslationY(getMeasuredHeight());
        }
        rect.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
        clipPath.rewind();
        clipPath.addRoundRect(rect, radii, Path.Direction.CW);
        clipPath.close();

        View rootView = getRootView();
        getWindowVisibleDisplayFrame(displayFrame);
        // Before the first real measure rect.bottom is 0, so the old value is kept. Otherwise the
        // gap is the root height minus the inset minus the panel height, floored at 0; for
        // example, a root of 2400, an inset of 0 and a height of 1600 give 800.
        if (rect.bottom != 0) {
            keyboardHeight = (int) (Math.max(0, (rootView.getHeight() - (rect.top != 0 ? AndroidUtilities.statusBarHeight : 0) - AndroidUtilities.getViewInset(rootView)) - (rect.bottom - rect.top)));
        }
        // Gaps under 20dp are treated as no keyboard.
        if (keyboardHeight < AndroidUtilities.dp(20)) {
            keyboardHeight = 0;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Canvas clipping is used below API 30 or after the outline fallback; otherwise the
        // outline set in the constructor rounds the corners.
        if (Build.VERSION.SDK_INT < 30 || forceClipCorners) {
            canvas.save();
            canvas.clipPath(clipPath);
            super.dispatchDraw(canvas);
            canvas.restore();
        } else {
            super.dispatchDraw(canvas);
        }
    }

    /**
     * Returns true when the press was not absorbed by page history: the panel is already
     * dismissed, there is no history, or the step back lands on about:blank. Returns false after
     * stepping back to a real page.
     */
    public boolean onBackPressed() {
        if (dismissed) return true;
        if (discoverWebView.webView.canGoBack()) {
            WebBackForwardList wbl = discoverWebView.webView.copyBackForwardList();
            // Index current-1 exists because canGoBack() was true; about:blank is the page
            // dismissInternal() loads.
            boolean last = wbl.getItemAtIndex(wbl.getCurrentIndex() - 1).getUrl().equals("about:blank");
            discoverWebView.webView.goBack();
            if (last) {
                return true;
            }
        } else {
            return true;
        }
        return false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The shared status bar height feeds both the web view's measure and the animation
        // offsets, so it is refreshed on rotation or resize.
        AndroidUtilities.statusBarHeight = AndroidUtilitiesKt.calculateStatusBarHeight(getContext());
    }

    @Override
    public BaseFragment getParentFragment() {
        return parentFragment;
    }

    @Override
    public Window getParentWindow() {
        return getParentFragment().getParentActivity().getWindow();
    }

    @Override
    public DiscoverActivity.UserData getUserData() {
        // Built once and cached from the selected account; the name fields are null when there is
        // no current user.
        if (userData == null) {
            long id = UserConfig.getInstance(UserConfig.selectedAccount).clientUserId;
            UserItem userItem = UserConfig.getInstance(UserConfig.selectedAccount).getCurrentUser();
            if (userItem != null) {
                userData = new DiscoverActivity.UserData(id, userItem.firstName, userItem.lastName, userItem.getUsername());
            } else {
                userData = new DiscoverActivity.UserData(id, null, null, null);
            }
        }
        return userData;
    }

    @Override
    public void openModal(String url) {

    }

    public void show() {
        // Parks the panel below its own height until the posted task runs; startOpenAnimation sets
        // the real start offset from the parent's height.
        setTranslationY(AndroidUtilities.statusBarHeight + getMeasuredHeight());
        AndroidUtilities.runOnUIThread(startAnimationRunnable = new Runnable() {
            @Override
            public void run() {
                // A newer show() has replaced this task, so it must not start a second animation.
                if (startAnimationRunnable != this) return;
                startAnimationRunnable = null;
                startOpenAnimation();
            }
        });
    }

    /**
     * Cancelling fires the listener's cancel callback while the field still matches, which clears
     * it; the end callback then sees null and skips its state change.
     */
    protected void cancelSheetAnimation() {
        if (currentSheetAnimation != null) {
            currentSheetAnimation.cancel();
            currentSheetAnimation = null;
            currentSheetAnimationType = 0;
        }
    }

    public void dismiss() {
        // A second call while closing or closed does nothing; startOpenAnimation clears the flag.
        if (dismissed) return;
        int duration = 250;

        discoverWebView.onHide();

        dismissed = true;
        cancelSheetAnimation();
        currentSheetAnimationType = 2;
        setState(State.Closing);
        currentSheetAnimation = new AnimatorSet();
        // Fades the dim to 0 and slides down by the height plus the keyboard gap, for example 1600
        // + 800 = 2400, over 250ms.
        currentSheetAnimation.playTogether(
                ObjectAnimator.ofInt(backDrawable, AnimationProperties.COLOR_DRAWABLE_ALPHA, 0),
                ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, getMeasuredHeight() + keyboardHeight)
        );
        currentSheetAnimation.setDuration(duration);
        currentSheetAnimation.setInterpolator(CubicBezierInterpolator.DEFAULT);
        currentSheetAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                // The identity check ignores callbacks from replaced animations; only the live
                // close loads the blank page and reports Closed.
                if (currentSheetAnimation != null && currentSheetAnimation.equals(animator)) {
                    currentSheetAnimation = null;
                    currentSheetAnimationType = 0;
                    dismissInternal();
                    setState(State.Closed);
                }
                // Runs even after a cancel, so every stop posted at the start is paired with this
                // start, both with argument 512.
                NotificationCenter.getGlobalInstance().postNotificationName(NotificationCenter.startAllHeavyOperations, 512);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                if (currentSheetAnimation != null && currentSheetAnimation.equals(animator)) {
                    currentSheetAnimation = null;
                    currentSheetAnimationType = 0;
                }
            }
        });
        NotificationCenter.getGlobalInstance().postNotificationName(NotificationCenter.stopAllHeavyOperations, 512);
        currentSheetAnimation.start();
        // A visible bulletin is hidden over 60% of the close duration, which is 150ms.
        Bulletin bulletin = Bulletin.getVisibleBulletin();
        if (bulletin != null && bulletin.isShowing()) {
            bulletin.hide((long) (duration * 0.6f));
        }
    }

    public void dismissInternal() {
        // Skips reloading when the page is already blank; the blank page is what onBackPressed
        // recognises as the start of history.
        if (!"about:blank".equals(discoverWebView.webView.getUrl())) {
            discoverWebView.webView.loadUrl("about:blank");
        }
    }

    private void startOpenAnimation() {
        // Re-arms dismiss() and the back handling for the new session.
        dismissed = false;

        // Requires an attached parent ViewGroup; its measured height gives the off-screen starting
        // offset.
        ViewGroup parent = (ViewGroup) getParent();
        int containerHeight = parent.getMeasuredHeight();

        setLayerType(LAYER_TYPE_HARDWARE, null);
        setTranslationY(containerHeight + AndroidUtilities.statusBarHeight);
        setVisibility(VISIBLE);
        backDrawable.setAlpha(0);
        setState(State.Opening);
        currentSheetAnimationType = 1;
        currentSheetAnimation = new AnimatorSet();
        // Over 400ms after a 20ms delay, the dim rises from 0 to 51 and the panel moves from below
        // the parent up to statusBarHeight.
        currentSheetAnimation.playTogether(
                ObjectAnimator.ofInt(backDrawable, AnimationProperties.COLOR_DRAWABLE_ALPHA, dimBehindAlpha),
                ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, AndroidUtilities.statusBarHeight)
        );
        currentSheetAnimation.setDuration(400);
        currentSheetAnimation.setStartDelay(20);
        currentSheetAnimation.setInterpolator(openInterpolator);
        currentSheetAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                if (currentSheetAnimation != null && currentSheetAnimation.equals(animator)) {
                    currentSheetAnimation = null;
                    currentSheetAnimationType = 0;
                    setState(State.Opened);
                }
                // Runs on every end, including after a cancel, and balances the pauseTimers() call
                // made before start.
                discoverWebView.webView.resumeTimers();
                NotificationCenter.getGlobalInstance().postNotificationName(NotificationCenter.startAllHeavyOperations, 512);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                if (currentSheetAnimation != null && currentSheetAnimation.equals(animator)) {
                    currentSheetAnimation = null;
                    currentSheetAnimationType = 0;
                }
            }
        });
        // WebView.pauseTimers() pauses timers for all WebViews in the process, not only this one,
        // until resumeTimers() runs.
        discoverWebView.webView.pauseTimers();
        NotificationCenter.getGlobalInstance().postNotificationName(NotificationCenter.stopAllHeavyOperations, 512);
        currentSheetAnimation.start();
    }
}
