/*
 * Routes several unrelated container behaviours through one FrameLayout subclass, choosing the
 * behaviour from the int fixed at construction and acting on the object held in the delegate
 * field. Each override switches on that int: matching cases cast the delegate to the type that
 * case expects and run their own logic, and every other value falls back to the plain FrameLayout
 * behaviour. Some cases (17, 18) spread their work over measure, layout and draw, so the
 * delegate's fields set in one pass are read in the next. The delegate must hold the exact type a
 * case casts to, or the cast throws at the first callback that reaches it.
 */
package com.mimezo.tasks;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowInsets;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;
import android.widget.FrameLayout;

import com.mimezo.messenger.ImageReceiver;
import com.mimezo.messenger.R;
import com.mimezo.ui.PopupNotificationActivity;

// FrameLayout whose overridden callbacks behave according to {@code type},
// working on the owning object kept in {@code delegate}.
public final class DelegatingFrameLayout extends FrameLayout {
    /**
     * Selects the branch in each override; final, so a view never switches behaviour after
     * construction.
     */
    public final int type;
    /**
     * Holds the object a case acts on; public and unchecked, so the caller must store the type
     * that the chosen case casts it to.
     */
    public Object delegate;

    /**
     * Sets type 19 but leaves the delegate null; type-19 drawing casts the delegate to RectF, so a
     * RectF has to be assigned here before the first draw.
     */
    public DelegatingFrameLayout(Context context) {
        super(context);
        this.type = 19;
    }

    public DelegatingFrameLayout(com.mimezo.fk.ImageItem imageItem, Context context) {
        super(context);
        this.type = 9;
        this.delegate = imageItem;
        // FrameLayout skips onDraw by default, so drawing is turned on here so that the image item
        // can be painted in onDraw.
        setWillNotDraw(false);
    }

    /**
     * Builds the start-messaging chip as the only child, keeps it as the delegate so configuration
     * changes can re-lay it out, and sizes it through createLayoutParams.
     */
    public DelegatingFrameLayout(com.mimezo.chatui.LayoutHolder host, Context ctx, com.mimezo.clicks.Theme theme) {
        super(ctx);
        this.type = 12;
        com.mimezo.chip.ChipView startButton = new com.mimezo.chip.ChipView(ctx, theme);
        startButton.setVariant(com.mimezo.ui.widgets.ButtonVariant.Tonal);
        startButton.setLabel(host.getLocalizedString(R.string.StartMessaging));
        startButton.setId(R.id.startButton);
        // Adds a shimmer overlay, 20dp in size, tinted with the alpha of 77 applied to colour
        // value -1.
        startButton.setForeground(new com.mimezo.animation3.ShimmerDrawable(
                com.mimezo.support.DensityUtils.dp(20), 1.0f,
                com.mimezo.b0.ColorBlend.withAlpha(-1, 77)));
        startButton.setOnClickListener(new com.mimezo.chatui.StartMessagingClickListener(host, 0));
        this.delegate = startButton;
        // The same createLayoutParams call runs again on configuration change, so
        // orientation-dependent placement stays in one place.
        FrameLayout.LayoutParams layoutParams = createLayoutParams(
                com.mimezo.support.DensityUtils.dp(48));
        addView(startButton, layoutParams);
    }

    /**
     * Generic constructor for types that need no setup beyond storing the delegate; it does the
     * same as the one below with the argument order swapped.
     */
    public DelegatingFrameLayout(Context ctx, Object obj, int variant) {
        super(ctx);
        this.type = variant;
        this.delegate = obj;
    }

    public DelegatingFrameLayout(Object obj, Context ctx, int variant) {
        super(ctx);
        this.type = variant;
        this.delegate = obj;
    }

    /**
     * Draws the image item's current image scaled to its size, optionally mirrored left to right.
     */
    private void onDraw_type9(Canvas canvas) {
        com.mimezo.fk.ImageItem cur = (com.mimezo.fk.ImageItem) delegate;
        ImageReceiver recv = cur.imageReceiver;
        FloatPoint fp = cur.size;
        // The return comes before canvas.save(), so an empty image never leaves save and restore
        // unbalanced.
        if (cur.currentImage == null) return;
        canvas.save();
        // Flipping then shifting keeps the picture in place: with width 200, point 0 moves to -200
        // and then flips to 200, and point 200 moves to 0 and stays at 0.
        if (cur.mirrored) {
            canvas.scale(-1f, 1f);
            canvas.translate(-fp.x, 0.0f);
        }
        // The receiver is given the item's size, truncated to ints, each frame, so a size change
        // takes effect on the next draw.
        recv.setImageCoords(0.0f, 0.0f, (int) fp.x, (int) fp.y);
        recv.draw(canvas);
        canvas.restore();
    }

    /**
     * Fills the whole view with a pill shape: the corner radius is half the height, so a 40px-tall
     * view gets 20px radii and fully round ends.
     */
    private void onDraw_type19(Canvas canvas) {
        int h = getMeasuredHeight();
        RectF rectF = (RectF) delegate;
        rectF.set(0.0f, 0.0f, getMeasuredWidth(), h);
        float r = h / 2.0f;
        canvas.drawRoundRect(rectF, r, r, com.mimezo.clicks.ThemeColors.pillPaint);
    }

    /**
     * Orientation may have changed, so the chip's layout params are rebuilt before the framework
     * handles the new configuration.
     */
    private void onConfigurationChanged_type12(Configuration configuration) {
        ((com.mimezo.chip.ChipView) delegate).setLayoutParams(
                createLayoutParams(com.mimezo.support.DensityUtils.dp(48)));
        super.onConfigurationChanged(configuration);
    }

    /**
     * Forces an exact height so the panel fills the space from the host's top edge down to the
     * bottom of the host's parent, minus the host's bottomOffset.
     */
    private void onMeasure_type5(int widthSpec, int heightSpec) {
        ProgressPanel panel = (ProgressPanel) delegate;
        View parent = (View) ((ProgressHost) panel.host).getParent();
        // With a parent 2000px tall, host y 1400 and bottomOffset 100, the height is 2000 - 1400 -
        // 100 = 500; with no parent, dp(120) is used before the offset is subtracted.
        int heightSize = parent != null
                ? (int) (parent.getMeasuredHeight() - ((ProgressHost) panel.host).getY())
                : com.mimezo.tasks2.AndroidUtilities.dp(120.0f);
        super.onMeasure(widthSpec,
                View.MeasureSpec.makeMeasureSpec(
                        heightSize - ((ProgressHost) panel.host).bottomOffset, View.MeasureSpec.EXACTLY));
    }

    /**
     * Paints a strip for the navigation bar below the view's own bottom edge, as tall as the
     * bottom system inset.
     */
    private void onDraw_type17(Canvas canvas) {
        com.mimezo.chatui.InsetsAwareSheet sheet = (com.mimezo.chatui.InsetsAwareSheet) delegate;
        Paint paint = sheet.navigationBarPaint;
        WindowInsets windowInsets = sheet.lastInsets;
        if (!sheet.drawNavigationBar || windowInsets == null) {
            return;
        }
        // With a non-zero alpha mode the strip fades with the background drawable; otherwise it is
        // fully opaque.
        if (sheet.navigationBarAlphaMode != 0) {
            paint.setAlpha(sheet.backgroundDrawable.getAlpha());
        } else {
            paint.setAlpha(255);
        }
        float measuredHeight = getMeasuredHeight();
        float measuredWidth = getMeasuredWidth();
        int measuredHeight1 = getMeasuredHeight();
        int systemWindowInsetBottom = windowInsets.getSystemWindowInsetBottom();
        // The rectangle starts at the measured height and extends by the bottom inset, so it lies
        // just past the view's bounds.
        canvas.drawRect(0, measuredHeight, measuredWidth, systemWindowInsetBottom + measuredHeight1, paint);
    }

    /**
     * After normal measuring, rebuilds the sheet's rounded clip path to the new size, for use in
     * dispatchDraw.
     */
    private void onMeasure_type18(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        com.mimezo.clicks.ActionSheet actionSheet = (com.mimezo.clicks.ActionSheet) delegate;
        // Without a positive radius the old path is left as it is; dispatchDraw does not clip in
        // that case either.
        if (actionSheet.clipRadius > 0) {
            // Uses a shared temporary rectangle, so this depends on measuring running on the UI
            // thread.
            RectF rectF = com.mimezo.tasks2.AndroidUtilities.tmpRect;
            rectF.set(actionSheet.horizontalInset, actionSheet.clipTop,
                    getMeasuredWidth() - actionSheet.horizontalInset, getMeasuredHeight());
            // Rewinding reuses the same Path object, so the rounded rect from the previous measure
            // does not pile up.
            actionSheet.clipPath.rewind();
            actionSheet.clipPath.addRoundRect(rectF, actionSheet.clipRadii, Path.Direction.CW);
            actionSheet.clipPath.close();
        }
    }

    /**
     * Grows the measured height by the first bottom panel's height plus dp(7) when that panel
     * exists.
     */
    private void onMeasure_type0(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        com.mimezo.ui2.BottomPanel[] panels = (com.mimezo.ui2.BottomPanel[]) delegate;
        if (panels[0] == null) return;
        // Uses whatever height the panel last measured to; if the panel is measured after this
        // view, the value lags by one pass.
        setMeasuredDimension(getMeasuredWidth(),
                getMeasuredHeight() + panels[0].getMeasuredHeight() + com.mimezo.tasks2.AndroidUtilities.dp(7.0f));
    }

    /**
     * Measures to the spec sizes, ignoring spec modes, adjusted for system insets, then measures
     * the sheet's content view exactly to what is left.
     */
    private void onMeasure_type17(int widthSpec, int heightSpec) {
        int size = View.MeasureSpec.getSize(widthSpec);
        int size2 = View.MeasureSpec.getSize(heightSpec);
        com.mimezo.chatui.InsetsAwareSheet sheet = (com.mimezo.chatui.InsetsAwareSheet) delegate;
        WindowInsets windowInsets = sheet.lastInsets;
        // Without insets only the display-height cap applies; with insets the bottom and right
        // insets are taken out.
        if (windowInsets != null) {
            if (com.mimezo.tasks2.AndroidUtilities.drawBehindNavigationBar) {
                int maxHeight = com.mimezo.tasks2.AndroidUtilities.displaySize.y;
                if (size2 > maxHeight) {
                    size2 = maxHeight;
                }
                // Example: spec height 2500, display 2400, bar 120 and bottom inset 120 give
                // min(2500, 2400) + 120 - 120 = 2400.
                size2 += com.mimezo.tasks2.AndroidUtilities.navigationBarHeight;
            }
            size2 = size2 - windowInsets.getSystemWindowInsetBottom();
            size = size - windowInsets.getSystemWindowInsetRight();
        } else {
            int maxHeight = com.mimezo.tasks2.AndroidUtilities.displaySize.y;
            if (size2 > maxHeight) {
                size2 = maxHeight;
            }
        }
        setMeasuredDimension(size, size2);
        WindowInsets insets = sheet.lastInsets;
        // The left inset is removed only from the child's width, and onLayout shifts the child
        // right by the same amount.
        int childWidth = insets != null ? size - insets.getSystemWindowInsetLeft() : size;
        sheet.contentView.measure(
                View.MeasureSpec.makeMeasureSpec(childWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(size2, View.MeasureSpec.EXACTLY));
    }

    /**
     * Lets FrameLayout draw first, then paints the panel's background drawable stretched over the
     * full measured size.
     */
    private void onDraw_type11(Canvas canvas) {
        super.onDraw(canvas);
        com.mimezo.chatui.BackgroundPanel panel = (com.mimezo.chatui.BackgroundPanel) delegate;
        panel.backgroundDrawable.setBounds(0, 0, getMeasuredWidth(), getMeasuredHeight());
        panel.backgroundDrawable.draw(canvas);
    }

    /**
     * Places the content view past the left inset at the top, and on a changed layout reapplies
     * the sheet's progress.
     */
    private void onLayout_type17(boolean z, int left, int top, int right, int bottom) {
        com.mimezo.chatui.InsetsAwareSheet sheet = (com.mimezo.chatui.InsetsAwareSheet) delegate;
        int systemWindowInsetLeft = sheet.lastInsets != null ? sheet.lastInsets.getSystemWindowInsetLeft() : 0;
        sheet.contentView.layout(systemWindowInsetLeft, 0,
                systemWindowInsetLeft + sheet.contentView.getMeasuredWidth(), sheet.contentView.getMeasuredHeight());
        // On a changed layout with no animator running, the sheet is snapped to its final state
        // (progress 1, no offset) before applying, so a resize never leaves it half-shown.
        if (z) {
            if (sheet.animator == null) {
                sheet.progress = 1.0f;
                sheet.offsetX = 0.0f;
                sheet.offsetY = 0.0f;
            }
            sheet.applyProgress(sheet.progress);
        }
    }

    /**
     * For type 18 the new offset is applied first and then reported to the action sheet; other
     * types only apply it.
     */
    @Override
    public void setTranslationY(float f) {
        if (type != 18) {
            super.setTranslationY(f);
            return;
        }
        super.setTranslationY(f);
        ((com.mimezo.clicks.ActionSheet) delegate).onTranslationYChanged(f);
    }

    /**
     * Describes the photo-send control to accessibility services as a clickable and long-clickable
     * button whose text gives the number of selected photos in plural form.
     */
    private void onInitializeAccessibilityNodeInfo_type14(AccessibilityNodeInfo accessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(accessibilityNodeInfo);
        accessibilityNodeInfo.setText(com.mimezo.messenger.LocaleController.formatPluralString(
                "AccDescrSendPhotos", ((com.mimezo.chatui.PhotoSendHost) delegate).selectedPhotos.size()));
        accessibilityNodeInfo.setClassName(Button.class.getName());
        accessibilityNodeInfo.setLongClickable(true);
        accessibilityNodeInfo.setClickable(true);
    }

    /**
     * Sets an exact height of dp(84), or dp(106) with a footer, plus the content height scaled to
     * the available width, capped at half the display height, plus 1.
     */
    private void onMeasure_type4(int widthSpec, int heightSpec) {
        int dp = 84;
        if (((MediaViewerHost) delegate).hasFooter) dp = 106;
        int size = View.MeasureSpec.getSize(widthSpec);
        // Example: width 1080 and content 1920x1080 give ratio 1.78 and a scaled height of 607;
        // with a 2340px display the cap is 1170, so 607 is used.
        float f = ((float) ((MediaViewerHost) delegate).contentWidth) / size;
        int min = (int) Math.min(((MediaViewerHost) delegate).contentHeight / f,
                com.mimezo.tasks2.AndroidUtilities.displaySize.y / 2);
        super.onMeasure(widthSpec, View.MeasureSpec.makeMeasureSpec(
                com.mimezo.tasks2.AndroidUtilities.dp(dp) + min + 1, View.MeasureSpec.EXACTLY));
    }

    /**
     * Tears down the web view and the shared animation views when they are no longer needed, after
     * the normal detach.
     */
    private void onDetachedFromWindow_type4() {
        MediaViewerHost host = (MediaViewerHost) delegate;
        AnimationViews animationViews = host.animationViews;
        BridgeWebView bridgeWebView = host.webView;
        super.onDetachedFromWindow();
        try {
            // The web view is destroyed when no overlay is active or it is not visible, and only
            // while it still has a parent, so a second detach skips it.
            if (host.activeOverlay == null || bridgeWebView.getVisibility() != 0) {
                if (bridgeWebView.getParent() != null) {
                    removeView(bridgeWebView);
                    bridgeWebView.stopLoading();
                    // Loading a blank page after stopLoading clears the current page before
                    // destroy.
                    bridgeWebView.loadUrl("about:blank");
                    bridgeWebView.destroy();
                }
            }
            // The static current instance is cleared only if it still points at this host, so a
            // newer instance is not lost.
            if (!animationViews.isInUse() && host.activeOverlay == null) {
                if (MediaViewerHost.currentInstance == host) {
                    MediaViewerHost.currentInstance = null;
                }
                animationViews.release();
            }
        } catch (Exception e) {
            com.mimezo.tasks2.Logger2.logException(e);
        }
    }

    /**
     * For the list's start and end views, the used-width argument is replaced by widthSourceView's
     * measured width, shrinking their available width by that amount; other children are measured
     * normally.
     */
    private void measureChildWithMargins_type15(View view, int widthSpec, int widthPadding, int heightSpec, int heightPadding) {
        super.measureChildWithMargins(view, widthSpec,
                view == ((com.mimezo.chatui.ChatListView) delegate).startView ||
                view == ((com.mimezo.chatui.ChatListView) delegate).endView ?
                        ((com.mimezo.chatui.ChatListView) delegate).widthSourceView.getMeasuredWidth() :
                        widthPadding,
                heightSpec, heightPadding);
    }

    /**
     * Type 18 clips children to the sheet's rounded path, unless the radius is not positive or the
     * container already clips to its outline.
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        switch (type) {
            case 18:
                com.mimezo.clicks.ActionSheet actionSheet = (com.mimezo.clicks.ActionSheet) delegate;
                if (actionSheet.clipRadius <= 0 || actionSheet.containerView.getClipToOutline()) {
                    super.dispatchDraw(canvas);
                    return;
                }
                canvas.save();
                canvas.clipPath(actionSheet.clipPath);
                super.dispatchDraw(canvas);
                canvas.restore();
                return;
            default:
                super.dispatchDraw(canvas);
                return;
        }
    }

    /**
     * Builds layout params for the chip, choosing the gravity-like third argument and adding
     * dp(16) to the passed value in landscape (orientation 2).
     */
    public FrameLayout.LayoutParams createLayoutParams(int height) {
        boolean isLandscape =
                getContext().getResources().getConfiguration().orientation == 2;
        FrameLayout.LayoutParams layoutParams = LayoutUtils.createFrame(
                -2, -2,
                isLandscape ? 8388693 : 81,
                com.mimezo.support.DensityUtils.dp(16),
                0,
                com.mimezo.support.DensityUtils.dp(16),
                height + (isLandscape ? com.mimezo.support.DensityUtils.dp(16) : 0));
        return layoutParams;
    }

    /**
     * Type 18 reports no overlapping rendering, so the framework can apply alpha without an
     * offscreen layer.
     */
    @Override
    public boolean hasOverlappingRendering() {
        if (type != 18) {
            return super.hasOverlappingRendering();
        }
        return false;
    }

    /**
     * Type 1 skips drawing the overlay child while hideOverlayView is set; every other child, and
     * every other type, draws normally.
     */
    @Override
    public boolean drawChild(Canvas canvas, View child, long drawingTime) {
        if (type != 1) {
            return super.drawChild(canvas, child, drawingTime);
        }
        ComposeController composeController = (ComposeController) delegate;
        if (child == composeController.overlayView && composeController.hideOverlayView) {
            return true;
        }
        return super.drawChild(canvas, child, drawingTime);
    }

    /**
     * For type 2, each alpha change also refreshes the popup's state and redraws its content view.
     */
    @Override
    public void setAlpha(float alpha) {
        if (type != 2) {
            super.setAlpha(alpha);
            return;
        }
        super.setAlpha(alpha);
        AvatarPopup avatarPopup = (AvatarPopup) delegate;
        avatarPopup.updateState(0);
        avatarPopup.contentView.invalidate();
    }

    /**
     * Types 7 and 14 present the view as a clickable button whose text is a plural count of
     * selected dialogs or photos.
     */
    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo accessibilityNodeInfo) {
        switch (type) {
            case 7:
                super.onInitializeAccessibilityNodeInfo(accessibilityNodeInfo);
                accessibilityNodeInfo.setText(com.mimezo.messenger.LocaleController.formatPluralString(
                        "AccDescrShareInChats", ((SelectionController) delegate).selectedDialogs.size()));
                accessibilityNodeInfo.setClassName(Button.class.getName());
                accessibilityNodeInfo.setLongClickable(true);
                accessibilityNodeInfo.setClickable(true);
                break;
            case 14:
                onInitializeAccessibilityNodeInfo_type14(accessibilityNodeInfo);
                break;
            default:
                super.onInitializeAccessibilityNodeInfo(accessibilityNodeInfo);
                break;
        }
    }

    /**
     * Type 8 drops layout requests while the delegate's layoutLocked flag is set, so changes made
     * during that time do not trigger relayouts.
     */
    @Override
    public void requestLayout() {
        switch (type) {
            case 8:
                if (!((LayoutLockHost) delegate).layoutLocked) {
                    super.requestLayout();
                }
                break;
            default:
                super.requestLayout();
                break;
        }
    }

    /**
     * Type 16 first calls the activity's touch handler with a null event, then forwards the
     * request as usual.
     */
    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        switch (type) {
            case 16:
                ((PopupNotificationActivity) getContext()).handleTouchEvent(null);
                super.requestDisallowInterceptTouchEvent(disallowIntercept);
                break;
            default:
                super.requestDisallowInterceptTouchEvent(disallowIntercept);
                break;
        }
    }

    /**
     * Type 16 intercepts outright while the delegate reports intercepting, and otherwise returns
     * the activity's touch handler result instead of the normal interception.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (type) {
            case 16:
                return ((PopupNotificationActivity) delegate).isInterceptingTouches() ?
                        true :
                        ((PopupNotificationActivity) getContext()).handleTouchEvent(ev);
            case 2:
                // Type 2 returns false whenever the popup container is not VISIBLE (0), so touches
                // reach the children below.
                return ((AvatarPopup) delegate).popupContainer.getVisibility() != 0 ?
                        false :
                        super.onInterceptTouchEvent(ev);
            // For type 10, each intercepted event either schedules the controls to hide (active
            // call without enabled media) or cancels a pending hide; interception itself is
            // unchanged.
            case 10:
                com.mimezo.call2.CallFragment callFragment = (com.mimezo.call2.CallFragment) delegate;
                com.mimezo.call.CallManager callManager = callFragment.callManager;
                if (callManager.isCallActive() &&
                        !callManager.mediaFlags.enabled) {
                    callFragment.scheduleHideControls();
                } else {
                    com.mimezo.support.AppUtils.cancelCallbacks(callFragment.hideControlsRunnable);
                }
                return super.onInterceptTouchEvent(ev);
            default:
                return super.onInterceptTouchEvent(ev);
        }
    }

    /**
     * Type 16 is handled as in onInterceptTouchEvent; types 11 and 2 decline the event when the
     * panel blocks touches or the popup is hidden.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (type) {
            case 16:
                return ((PopupNotificationActivity) delegate).isInterceptingTouches() ?
                        true :
                        ((PopupNotificationActivity) getContext()).handleTouchEvent(event);
            case 11:
                return !((com.mimezo.chatui.BackgroundPanel) delegate).touchBlocked ?
                        super.onTouchEvent(event) :
                        false;
            case 2:
                return ((AvatarPopup) delegate).popupContainer.getVisibility() != 0 ?
                        false :
                        super.onTouchEvent(event);
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Dispatches drawing per type; types 3, 9, 17 and 19 skip FrameLayout's own onDraw.
     */
    @Override
    public void onDraw(Canvas canvas) {
        switch (type) {
            case 3:
                ImmersiveModeHelper immersiveModeHelper = (ImmersiveModeHelper) delegate;
                int intrinsicWidth = immersiveModeHelper.iconDrawable.getIntrinsicWidth();
                int intrinsicHeight = immersiveModeHelper.iconDrawable.getIntrinsicHeight();
                // Centres the icon in a buttonSize square and lifts it by iconOffsetY: a 48px
                // button with a 24px icon gives offset 12, and iconOffsetY 4 moves the top to 8.
                int i = (immersiveModeHelper.buttonSize - intrinsicWidth) / 2;
                int i2 = (immersiveModeHelper.buttonSize - intrinsicHeight) / 2;
                if (immersiveModeHelper.iconOffsetY != 0.0f) {
                    i2 = (int) (i2 - immersiveModeHelper.iconOffsetY);
                }
                immersiveModeHelper.iconDrawable.setBounds(i, i2, i + intrinsicWidth, intrinsicHeight + i2);
                immersiveModeHelper.iconDrawable.draw(canvas);
                break;
            case 6:
                com.mimezo.chatui.DividerHeader header = (com.mimezo.chatui.DividerHeader) delegate;
                if (header.backgroundHidden) {
                    return;
                }
                super.onDraw(canvas);
                int measuredHeight = getMeasuredHeight();
                int measuredWidth = getMeasuredWidth();
                // The divider is drawn half a stroke above the bottom, so with height 100 and
                // stroke 2 it sits at 99 and the whole stroke stays inside the view.
                float strokeWidth = measuredHeight - (header.dividerPaint.getStrokeWidth() / 2.0f);
                int backgroundOffset = header.backgroundOffset;
                canvas.drawRect(0.0f, com.mimezo.tasks2.AndroidUtilities.dp(80.0f) + backgroundOffset,
                        getMeasuredWidth(), getMeasuredHeight(), header.backgroundPaint);
                canvas.drawLine(0.0f, strokeWidth, measuredWidth, strokeWidth, header.dividerPaint);
                break;
            case 9:
                onDraw_type9(canvas);
                break;
            case 11:
                onDraw_type11(canvas);
                break;
            case 17:
                onDraw_type17(canvas);
                break;
            case 19:
                onDraw_type19(canvas);
                break;
            default:
                super.onDraw(canvas);
                break;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        switch (type) {
            case 0:
                onMeasure_type0(widthMeasureSpec, heightMeasureSpec);
                break;
            case 4:
                onMeasure_type4(widthMeasureSpec, heightMeasureSpec);
                break;
            case 5:
                onMeasure_type5(widthMeasureSpec, heightMeasureSpec);
                break;
            // Type 13 refreshes marker positions after each measure so they follow the new size.
            case 13:
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                com.mimezo.ui2.MarkerOverlay markerOverlay = ((com.mimezo.chatui.OptionsRequest) delegate).markerOverlay;
                if (markerOverlay != null) {
                    markerOverlay.updateMarkerPositions();
                }
                break;
            case 17:
                onMeasure_type17(widthMeasureSpec, heightMeasureSpec);
                break;
            case 18:
                onMeasure_type18(widthMeasureSpec, heightMeasureSpec);
                break;
            default:
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                break;
        }
    }

    /**
     * Only type 17 lays out its content itself; other types use FrameLayout's layout.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        switch (type) {
            case 17:
                onLayout_type17(changed, left, top, right, bottom);
                break;
            default:
                super.onLayout(changed, left, top, right, bottom);
                break;
        }
    }

    /**
     * Type 4 releases its web view and animation views in a dedicated teardown; other types detach
     * normally.
     */
    @Override
    public void onDetachedFromWindow() {
        switch (type) {
            case 4:
                onDetachedFromWindow_type4();
                break;
            default:
                super.onDetachedFromWindow();
                break;
        }
    }

    /**
     * Only type 12 reacts to configuration changes, by re-laying out its chip.
     */
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        switch (type) {
            case 12:
                onConfigurationChanged_type12(configuration);
                break;
            default:
                super.onConfigurationChanged(configuration);
                break;
        }
    }

    /**
     * Only type 15 changes the width given to some children; other types measure children
     * unchanged.
     */
    @Override
    public void measureChildWithMargins(
            View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        switch (type) {
            case 15:
                measureChildWithMargins_type15(child, parentWidthMeasureSpec, widthUsed,
                        parentHeightMeasureSpec, heightUsed);
                break;
            default:
                super.measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed,
                        parentHeightMeasureSpec, heightUsed);
                break;
        }
    }
}
