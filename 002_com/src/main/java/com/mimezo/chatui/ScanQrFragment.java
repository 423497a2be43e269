/*
 * Screen for scanning QR codes. It builds a full-size camera preview with a title, an optional
 * hint subtitle and a flash button over it, and moves between PanelAnimator states that set the
 * crop rectangle and the alpha of these views. Camera access is requested at runtime, and a denial
 * leads to a dialog with settings and "not now" buttons. Teardown cancels the delayed scan task,
 * turns the camera off, cancels the coroutine job behind the scope and closes the lazily made
 * camera store.
 */
package com.mimezo.chatui;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.RectF;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.mimezo.overlay.SwitchableAction;
import android.app.Activity;
import com.mimezo.arrays.ArrayUtils;
import com.mimezo.camera.CameraPreview;
import com.mimezo.th.ImageDownloadTask;
import com.mimezo.th.SelectionState;
import com.mimezo.ui.ActionBar.AlertDialog;
import com.mimezo.clicks.ContainerView;
import com.mimezo.clicks.ThemeColors;
import com.mimezo.compat.PermissionCompat;
import com.mimezo.components.QrCodeView;
import com.mimezo.contexts.ContextMath;
import com.mimezo.coroutines.CoroutineFactory;
import com.mimezo.coroutines.CoroutineJob;
import com.mimezo.coroutines.DispatcherProvider;
import com.mimezo.fragments.BaseFragment;
import com.mimezo.fragments.ViewFragment;
import com.mimezo.fragments.ViewProvider;
import com.mimezo.core2.SynchronizedLazy;
import com.mimezo.ui.widgets.BooleanState;
import com.mimezo.core4.ToStringHelper;
import com.mimezo.messenger.R;
import com.mimezo.providers.ProviderLambda;
import com.mimezo.requests.ActivityPermissions;
import com.mimezo.scanner.CameraStore;
import com.mimezo.scopes.ScopeImpl;
import com.mimezo.ui.ActionBar.ActionBar;
import com.mimezo.messenger.BuildVars;
import com.mimezo.timing.Throttle;
import com.mimezo.support.AppUtils;
import com.mimezo.support.ColorMath;
import com.mimezo.support.DensityUtils;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.support.MessageFormatter;
import com.mimezo.content.ChipView;

public final class ScanQrFragment extends ViewFragment {
    /**
     * Parent job of the scope below. Cancelling it in onDestroyed ends the coroutines started in
     * the scope.
     */
    public final CoroutineJob supervisor = CoroutineFactory.createJob();
    public final ScopeImpl scope = CoroutineFactory.createScope(
        ContextMath.plus(DispatcherProvider.main, supervisor));
    public final SynchronizedLazy cameraStore$delegate = new SynchronizedLazy(new ProviderLambda(14));
    public final Throttle throttle = new Throttle(1);
    /**
     * currentState is the panel shown now, nextState supplies the alpha the views follow, and
     * pendingState is the last target of a non-forced transitionTo, which later targets are
     * compared against.
     */
    public PanelAnimator currentState;
    public PanelAnimator nextState;
    public PanelAnimator pendingState;
    public AnimatorSet transitionSet;
    public ValueAnimator fadeAnimator;
    public boolean transitioning;
    public boolean flashOn;
    public boolean cropped;
    public boolean locked;
    public final RectF initialCropRect;
    /**
     * Crop area used for scanning. It is replaced whenever a panel state brings a non-null rect.
     */
    public RectF cropRect;
    public long timestamp;
    public int startTime;
    /**
     * dismissTask holds the ScanTask posted from createViewProvider, so onDestroyed can remove it
     * if it has not run yet.
     */
    public final ScanTask updateAction;
    public ScanTask dismissTask;
    public boolean permissionAsked;
    /**
     * Read only while the views are built, so it must be set before createViewProvider runs for
     * the subtitle to appear.
     */
    public SpannableStringBuilder hintText;
    
    public ScanQrFragment() {
        super();
        this.currentState = new IdlePanelAnimator(this);
        this.nextState = new IdlePanelAnimator(this);
        this.pendingState = new IdlePanelAnimator(this);
        // The idle state's rect seeds both the fixed initial crop and the changeable crop. An
        // empty RectF is used when that state has no rect.
        final RectF currentBounds = this.currentState.getState().rect;
        this.initialCropRect = (currentBounds != null) ? currentBounds : new RectF();
        final RectF currentBoundsAgain = this.currentState.getState().rect;
        this.cropRect = ((currentBoundsAgain != null) ? currentBoundsAgain : new RectF());
        this.updateAction = new ScanTask(this, 1);
    }
    
    @Override
    public final int getNavigationBarFlags() {
        return 0;
    }
    
    @Override
    public final int getNavigationBarColor() {
        return -16777216;
    }
    
    @Override
    public final int getBackgroundColor() {
        return -16777216;
    }
    
    @Override
    public final ActionBar createDialog(final Context context) {
        final ActionBar contentView = super.createDialog(context);
        // The action bar is made transparent, and a touch on it does not dismiss it. Menu clicks
        // go through a SwitchableAction bound to this fragment.
        contentView.reset();
        contentView.setStyle(-1, false, true);
        contentView.setLocked(-1, false);
        contentView.setBackgroundColor(0);
        contentView.dismissOnTouch = false;
        contentView.setActionBarMenuOnItemClick(new SwitchableAction(new ConstructorFactoryB(this, 2)));
        return contentView;
    }
    
    @Override
    public final ViewProvider createViewProvider(final Context context) {
        final QrCodeView fragmentView = new QrCodeView(this, context);
        final CameraPreview cameraView = new CameraPreview(context, false);
        cameraView.autoFocus = true;
        final SelectionState state = cameraView.state;
        if (state != null) {
            state.active = true;
            state.reset();
        }
        cameraView.listener = new CameraListener(this);
        // Added at index 0, so the camera stays behind every view added after it.
        fragmentView.addView(cameraView, 0, new FrameLayout.LayoutParams(-1, -1));
        final ScanTask scanTask = new ScanTask(this, 0);
        // A ScanTask runs 500 ms after the views are built and is kept in dismissTask so it can be
        // cancelled.
        AppUtils.postDelayed(scanTask, 500L);
        this.dismissTask = scanTask;
        fragmentView.addView(this.actionBar, LayoutUtils.createFrame(-1, -2, 48));
        final ChipView titleView = new ChipView(context);
        titleView.setTextSize(1, 24.0f);
        titleView.setTextColor(-1);
        titleView.setText(this.getStringRes(R.string.ScanQrCode));
        // Title, subtitle and flash button all start at alpha 0. updateViewAlpha later sets them
        // from nextState.
        titleView.setAlpha(0.0f);
        fragmentView.addView(titleView, new FrameLayout.LayoutParams(-2, -2));
        final ChipView subtitleView = new ChipView(context);
        subtitleView.setTextSize(1, 16.0f);
        subtitleView.setTextColor(-1);
        subtitleView.setVisibility(8);
        subtitleView.setAlpha(0.0f);
        subtitleView.setEllipsize(TextUtils.TruncateAt.END);
        subtitleView.setMaxLines(2);
        subtitleView.setPadding(DensityUtils.dpToPxInt(24), 0, DensityUtils.dpToPxInt(24), 0);
        fragmentView.addView(subtitleView, new FrameLayout.LayoutParams(-2, -2));
        final SpannableStringBuilder hint = this.hintText;
        // The subtitle stays hidden unless a non-empty hint was set. When shown it is white, with
        // white links and a translucent white highlight.
        if (hint != null && hint.length() != 0) {
            subtitleView.setText(this.hintText);
            subtitleView.setVisibility(0);
            subtitleView.setMovementMethod(new BooleanState(false));
            subtitleView.setLinkTextColor(-1);
            subtitleView.setHighlightColor(ColorMath.withAlpha(-1, 0.2f));
        }
        final ImageView flashButton = new ImageView(context);
        flashButton.setImageResource(R.drawable.ic_flashlight_rounded_filled_24);
        flashButton.setScaleType(ImageView.ScaleType.CENTER);
        flashButton.setBackground(ThemeColors.createRoundBackground(DensityUtils.dpToPxInt(60) / 2, 587202559));
        flashButton.setAlpha(0.0f);
        flashButton.setOnClickListener(new ActionClickListener(4, this));
        fragmentView.addView(flashButton, new FrameLayout.LayoutParams(DensityUtils.dpToPxInt(60), DensityUtils.dpToPxInt(60)));
        // MainViews holds these views. Other methods reach them by casting viewProvider and do
        // nothing when it is null.
        return new MainViews(fragmentView, cameraView, titleView, subtitleView, flashButton);
    }
    
    @Override
    public final ContainerView createBaseView(final Context context) {
        return this.createDialog(context);
    }
    
    public final void transitionTo(final PanelAnimator target, final boolean force) {
        // The crop follows the target's rect even when the steps below skip the transition.
        final RectF cropRect = target.getState().rect;
        if (cropRect != null) {
            this.cropRect = cropRect;
        }
        // Nothing happens while locked. Without force, a target of the same class as the pending
        // one is ignored.
        if (!this.locked && (force || this.pendingState.getClass() != target.getClass())) {
            if (!(target instanceof FlashPanelAnimator) || !this.transitioning) {
                // A FlashPanelAnimator target is accepted only when no transition is running and
                // the current panel is a RotatingPanel.
                if (!(target instanceof FlashPanelAnimator) || this.currentState instanceof RotatingPanel) {
                    if (!force) {
                        // A forced call keeps the previous pendingState and does not record the
                        // target.
                        this.pendingState = target;
                    }
                    final PanelAnimator pending = this.pendingState;
                    // During a running transition, only a pending RotatingPanel, or a fade out of
                    // a zoom panel, may interrupt it. In that case nextState is promoted to
                    // current before the switch is posted.
                    final boolean isHighlighted = pending instanceof RotatingPanel || (this.currentState instanceof ZoomPanelAnimator && pending instanceof FadePanelAnimator);
                    if (this.transitioning) {
                        if (!isHighlighted) {
                            return;
                        }
                        this.currentState = this.nextState;
                    }
                    this.transitioning = true;
                    AppUtils.post(new SwitchRunnable(target, 23, this));
                }
            }
        }
    }
    
    // Normalized rect of a square crop sized from the smaller view side, scaled from the preview to its surface
    public final RectF computeCropRect(final float ratio) {
        // Uses the camera view's size and its surface size, and falls back to the display size
        // wherever a view is missing or measures 0. For a 1080×1920 camera, a 1080×2400 surface
        // and ratio 1.5: base 720, scaleX 1, scaleY 0.8, crop 720×576, giving the rect (0.167,
        // 0.35, 0.833, 0.65).
        final Point screenSize = AppUtils.getDisplaySize();
        final MainViews top = (MainViews)this.viewProvider;
        Integer cameraWidth = null;
        if (top != null && top.cameraView != null) {
            cameraWidth = top.cameraView.getWidth();
        }
        if (cameraWidth != null && cameraWidth == 0) {
            cameraWidth = null;
        }
        final int screenWidth = (cameraWidth != null) ? cameraWidth : screenSize.x;
        final MainViews top2 = (MainViews)this.viewProvider;
        Integer cameraHeight = null;
        if (top2 != null && top2.cameraView != null) {
            cameraHeight = top2.cameraView.getHeight();
        }
        if (cameraHeight != null && cameraHeight == 0) {
            cameraHeight = null;
        }
        final int screenHeight = (cameraHeight != null) ? cameraHeight : screenSize.y;
        final MainViews top3 = (MainViews)this.viewProvider;
        Integer width = null;
        if (top3 != null && top3.cameraView != null && top3.cameraView.surfaceView != null) {
            width = top3.cameraView.surfaceView.getWidth();
        }
        if (width != null && width == 0) {
            width = null;
        }
        final int textureWidth = (width != null) ? width : screenSize.x;
        final MainViews top4 = (MainViews)this.viewProvider;
        Integer height = null;
        if (top4 != null && top4.cameraView != null && top4.cameraView.surfaceView != null) {
            height = top4.cameraView.surfaceView.getHeight();
        }
        if (height != null && height == 0) {
            height = null;
        }
        final int textureHeight = (height != null) ? height : screenSize.y;
        final float scaleX = screenWidth / (float)textureWidth;
        final float scaleY = screenHeight / (float)textureHeight;
        // The crop side is the smaller camera side divided by ratio, truncated to an int before
        // scaling, so a larger ratio gives a smaller crop.
        final int cropBase = (int)(Math.min(screenWidth, screenHeight) / ratio);
        final RectF rectF = new RectF();
        final float cropW = scaleX * cropBase;
        final float cropH = cropBase * scaleY;
        // Each edge is divided by its side length, so the rect is a centred fraction of the view
        // in [0, 1] and not a pixel rect.
        rectF.set((screenWidth - cropW) / 2.0f / screenWidth, (screenHeight - cropH) / 2.0f / screenHeight, (cropW + screenWidth) / 2.0f / screenWidth, (cropH + screenHeight) / 2.0f / screenHeight);
        return rectF;
    }
    
    public final void requestCameraPermission() {
        final Activity activity = this.getParentActivity();
        if (activity != null) {
            if (PermissionCompat.checkPermission(this.getParentActivity(), "android.permission.CAMERA") != 0) {
                try {
                    // Request code 21 is the one onPermissionResult checks. A failed request is
                    // logged only when logs are enabled, and in every case the method returns
                    // without touching the camera.
                    ActivityPermissions.requestPermissions(activity, new String[] { "android.permission.CAMERA" }, 21);
                }
                catch (Throwable ex) {
                    if (!BuildVars.LOGS_ENABLED) {
                        return;
                    }
                    ToStringHelper.forClass(this).error("Unable to request Camera permission", ex);
                }
                return;
            }
            final MainViews top = (MainViews)this.viewProvider;
            if (top != null) {
                // Reached only once the permission is already granted. The camera work is handed
                // to the ImageDownloadTask instance instead of running on this thread.
                ImageDownloadTask.getInstance().submit(new SwitchRunnable2(6, top), false);
            }
        }
    }
    
    /**
     * Replaces an idle or rotating current panel with a fresh instance of the same class and takes
     * its rect as the crop when it has one. Any other panel is left as it is. A relayout is always
     * requested so the views follow the crop.
     */
    public final void switchState() {
        final PanelAnimator currentState = this.currentState;
        if (currentState instanceof IdlePanelAnimator) {
            final IdlePanelAnimator idle = new IdlePanelAnimator(this);
            this.currentState = idle;
            final RectF bounds = idle.state.rect;
            this.cropRect = (bounds == null) ? this.cropRect : bounds;
        }
        else if (currentState instanceof RotatingPanel) {
            final RotatingPanel rotating = new RotatingPanel(this);
            this.currentState = rotating;
            final RectF bounds2 = rotating.state.rect;
            this.cropRect = (bounds2 == null) ? this.cropRect : bounds2;
        }
        final MainViews top = (MainViews)this.viewProvider;
        if (top != null) {
            top.fragmentView.requestLayout();
        }
    }
    
    public final void updateViewAlpha() {
        final MainViews top = (MainViews)this.viewProvider;
        if (top != null) {
            final View flashButton = top.flashButton;
            top.titleView.setAlpha(this.nextState.getState().alpha);
            top.subtitleView.setAlpha(this.nextState.getState().alpha);
            flashButton.setAlpha(this.nextState.getState().alpha);
            // The flash button is clickable only at full alpha, so it cannot be tapped while
            // fading in or out.
            flashButton.setEnabled(this.nextState.getState().alpha == 1.0f);
            top.fragmentView.invalidate();
        }
    }
    
    @Override
    public final void onConfigChanged(final Configuration newConfig) {
        final MainViews top = (MainViews)this.viewProvider;
        if (top != null) {
            final QrCodeView fragmentView = top.fragmentView;
            // The new layout is handled by LayoutListener after the next global layout, once the
            // view sizes for the new configuration are known.
            final LayoutListener layoutListener = new LayoutListener(this, fragmentView);
            fragmentView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
    }
    
    @Override
    public final void onDestroyed() {
        AppUtils.cancelCallbacks(this.dismissTask);
        this.dismissTask = null;
        final MainViews top = (MainViews)this.viewProvider;
        if (top != null) {
            top.cameraView.setActive(false);
        }
        this.supervisor.cancel(null);
        ((CameraStore)this.cameraStore$delegate.getValue()).close();
        super.onDestroyed();
    }
    
    @Override
    public final void onPermissionResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        if (requestCode == 21) {
            // An empty result array, which a cancelled request can return, gives null and leads to
            // the dialog, as a denial does. A first result of 0 (granted) calls
            // requestCameraPermission again, which now takes the granted branch.
            final Integer firstOrNull = ArrayUtils.firstOrNull(grantResults);
            if (firstOrNull != null && firstOrNull == 0) {
                this.requestCameraPermission();
                return;
            }
            final Activity parentActivity = this.getParentActivity();
            final AlertDialog builder = new AlertDialog(0, parentActivity, null);
            builder.message = MessageFormatter.format(BaseFragment.formatArgs(R.string.QRCodePermissionNoCameraWithHint,
                    BaseFragment.getShortAppName()), null);
            final String stringRes = this.getStringRes(R.string.PermissionOpenSettings);
            // Both buttons use PermissionDialogListener and differ only by its mode, 1 for open
            // settings and 2 for not now.
            final PermissionDialogListener clickListener = new PermissionDialogListener(this, 1);
            builder.positiveText = stringRes;
            builder.positiveListener = clickListener;
            final String stringRes2 = this.getStringRes(R.string.ContactsPermissionAlertNotNow);
            final PermissionDialogListener clickListener2 = new PermissionDialogListener(this, 2);
            builder.negativeText = stringRes2;
            builder.negativeListener = clickListener2;
            builder.iconRes = R.raw.permission_request_camera;
            builder.iconSize = 46;
            builder.cancelable = true;
            builder.background = ThemeColors.getDrawable("app_surface1", false);
            builder.show();
        }
    }
}
