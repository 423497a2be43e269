/*
 * Each constructor fixes mode and fills target and payload with objects whose types depend on that
 * mode. Every override then switches on mode and casts the fields back, so a method gives the
 * intended result only in the mode that set them. The Theme constructor takes its mode from the
 * caller: 4 builds a padded list, and any other value builds a directions button. The other
 * constructors set 1 (rounded backdrop around a FlowController child), 2 (two frames split by
 * orientation), 3 (bottom sheet container), 5 (markers over a map projection) and 6 (chat
 * background kept aligned to the window).
 */
package com.mimezo.ui2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.mimezo.animation.AnimationUpdateListener;
import com.mimezo.animation.AnimatorManager;
import com.mimezo.chatui.ChatLayoutFragment;
import com.mimezo.chatui.OptionsRequest;
import com.mimezo.clicks.ChatTextView;
import com.mimezo.clicks.Theme;
import com.mimezo.clicks.ThemeColors;
import com.mimezo.ui.Components.LayoutHelper;
import com.mimezo.messenger.R;
import com.mimezo.resources.ResourceHost;
import com.mimezo.support.AppUtils;
import com.mimezo.support.DensityUtils;
import com.mimezo.support.ViewUtils;
import com.mimezo.tasks.AnimationInterpolator;
import com.mimezo.tasks.BottomSheetController;
import com.mimezo.tasks.FlowController;
import com.mimezo.ui.Components.RecyclerListView;
import com.mimezo.tasks.SheetListener;
import com.mimezo.messenger.LocaleController;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.tasks2.PointProjector;
import com.mimezo.tasks2.ProjectionHost;
import com.mimezo.tasks2.TlDocumentBase;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Several view behaviours share this class; {@link #mode} selects the active one.
 */
public final class ModeSwitchView extends FrameLayout implements ResourceHost {
    public final int mode;
    /**
     * Per-mode state: the Theme, a Paint, the second frame, a SheetListener, the marker map, or an
     * int[2] location buffer.
     */
    public final Object payload;
    /**
     * Per-mode collaborator: the list or button frame, a FlowController, the first frame, an
     * AnimatorManager, an OptionsRequest or a ChatLayoutFragment.
     */
    public final Object target;

    public ModeSwitchView(int mode, Context context, Theme theme) {
        super(context);
        this.mode = mode;
        // Set before the switch because the button branch calls getColor, and in mode 0 getColor
        // reads payload as the Theme.
        payload = theme;
        switch (mode) {
            case 4: {
                com.mimezo.k1.m1 recyclerView = new RecyclerListView(context);
                // A 100dp bottom padding with clipping to padding turned off lets rows scroll into
                // the padded area instead of being cut at its edge.
                ViewUtils.setBottomPadding(recyclerView, DensityUtils.dpToPxInt(100));
                recyclerView.setClipToPadding(false);
                recyclerView.u0(new com.mimezo.k1.n0());
                com.mimezo.k1.o1 itemAnimator = new com.mimezo.k1.u();
                itemAnimator.g = false;
                itemAnimator.f = 0L;
                recyclerView.t0(itemAnimator);
                target = recyclerView;
                // The list fills the whole frame, since -1 is MATCH_PARENT for
                // FrameLayout.LayoutParams.
                addView(recyclerView, new FrameLayout.LayoutParams(-1, -1));
                return;
            }
            default: {
                FrameLayout frameLayout = new FrameLayout(context);
                target = frameLayout;
                int radius = AndroidUtilities.dp(4.0f);
                int color = getColor("featuredStickers_addButton");
                int color2 = getColor("featuredStickers_addButtonPressed");
                frameLayout.setBackgroundDrawable(ThemeColors.createSelectorDrawable(radius, color, color2, color2));
                addView(frameLayout, LayoutHelper.createFrame(-1, 48.0f, 51, 16.0f, 10.0f, 16.0f, 0.0f));
                ChatTextView chatTextView = new ChatTextView(context);
                chatTextView.setPadding(AndroidUtilities.dp(34.0f), 0, AndroidUtilities.dp(34.0f), 0);
                // 17 is Gravity.CENTER.
                chatTextView.gravity = 17;
                int drawablePadding = AndroidUtilities.dp(8.0f);
                // The layout is refreshed only when the padding actually changes.
                if (chatTextView.drawablePadding != drawablePadding) {
                    chatTextView.drawablePadding = drawablePadding;
                    chatTextView.refreshLayout();
                }
                chatTextView.setTextColor(getColor("featuredStickers_buttonText"));
                chatTextView.setTextSize(14);
                chatTextView.setText(LocaleController.getString("Directions", R.string.Directions), false);
                chatTextView.setLeftDrawable(chatTextView.getContext().getResources().getDrawable(R.drawable.navigate));
                chatTextView.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
                frameLayout.addView(chatTextView, LayoutHelper.createFrame(-1, -1));
                return;
            }
        }
    }

    public ModeSwitchView(FlowController flowController, Context context) {
        super(context);
        mode = 1;
        target = flowController;
        // 1 is Paint.ANTI_ALIAS_FLAG. The paint's colour is set again on every draw in mode 1.
        payload = new Paint(1);
    }

    private void resetState(boolean enabled) {
    }

    // Places each marker view centred above its projected map point.
    public void updateMarkerPositions() {
        // Valid only in mode 5, where target is the OptionsRequest and payload maps each
        // TlDocumentBase to its marker view. Nothing moves while projectionHost is null.
        ProjectionHost projectionHost = ((OptionsRequest) target).projectionHost;
        if (projectionHost != null) {
            PointProjector pointProjector = projectionHost.getProjection();
            for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) payload).entrySet()) {
                TlDocumentBase tlDocumentBase = (TlDocumentBase) entry.getKey();
                View view = (View) entry.getValue();
                Point screenPoint = pointProjector.toScreenPoint(tlDocumentBase.getPosition());
                // For example, point (300, 500) and a 40 by 60 view give a translation x of 280
                // and a y of 440 + 22dp, so the marker's bottom sits 22dp below the point.
                view.setTranslationX((float) (screenPoint.x - (view.getMeasuredWidth() / 2)));
                int markerTop = screenPoint.y - view.getMeasuredHeight();
                view.setTranslationY((float) (AndroidUtilities.dp(22.0f) + markerTop));
            }
        }
    }

    public ModeSwitchView(Context context) {
        super(context);
        mode = 2;
        target = new FrameLayout(context);
        payload = new FrameLayout(context);
        // target is added before payload, and onMeasure and onLayout in mode 2 size and place
        // both.
        addView((View) target);
        addView((View) payload);
    }

    public ModeSwitchView(AnimatorManager animatorManager, Context context) {
        super(context);
        mode = 3;
        target = animatorManager;
        // The listener is attached to this view while it is in a window and detached when it
        // leaves.
        payload = new SheetListener(2, this);
    }

    public ModeSwitchView(OptionsRequest optionsRequest, Context context) {
        super(context);
        mode = 5;
        target = optionsRequest;
        // Starts empty; updateMarkerPositions reads its entries as TlDocumentBase keys and View
        // values.
        payload = new HashMap<>();
    }

    public ModeSwitchView(ChatLayoutFragment chatLayoutFragment, Context context) {
        super(context);
        mode = 6;
        target = chatLayoutFragment;
        // A buffer reused by getLocationInWindow in onDraw, so no array is allocated per frame.
        payload = new int[2];
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        switch (this.mode) {
            case 1:
                ((Paint) this.payload).setColor(ThemeColors.getThemedColor(((FlowController) this.target).theme, "app_secondaryContainer"));
                float measuredHeight = getMeasuredHeight() / 2.0f;
                float measuredWidth = getMeasuredWidth() / 2.0f;
                View childAt = getChildAt(0);
                // The half-width, (width - 6dp) / 2, is also the corner radius, and the rectangle
                // grows by offset above and below. For example, a 100 by 100 view with 6px insets
                // and offset 10 gives radius 47 and a rect from 3 to 97 across and from -7 to 107
                // down.
                float measuredWidth2 = (getMeasuredWidth() - AndroidUtilities.dpRounded(6.0f)) / 2.0f;
                float offset = ((FlowController) this.target).getOffset();
                AndroidUtilities.rectTmp.set(measuredWidth - measuredWidth2, (measuredHeight - measuredWidth2) - offset, measuredWidth + measuredWidth2, measuredHeight + measuredWidth2 + offset);
                canvas.save();
                // Scaled by the first child's scale about the centre so the backdrop follows the
                // child. A child must be present.
                canvas.scale(childAt.getScaleX(), childAt.getScaleY(), measuredWidth, measuredHeight);
                canvas.drawRoundRect(AndroidUtilities.rectTmp, measuredWidth2, measuredWidth2, (Paint) this.payload);
                canvas.restore();
                canvas.save();
                // The children are then drawn shifted down by the same offset.
                canvas.translate(0.0f, offset);
                super.dispatchDraw(canvas);
                canvas.restore();
                return;
            default:
                super.dispatchDraw(canvas);
                return;
        }
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        boolean dispatchKeyEvent;
        switch (this.mode) {
            case 3:
                // Action 1 is ACTION_UP and key 4 is KEYCODE_BACK. Back is consumed even when the
                // sheet is already hidden.
                if (keyEvent.getAction() == 1 && keyEvent.getKeyCode() == 4) {
                    AnimatorManager animatorManager = (AnimatorManager) this.target;
                    if (animatorManager.isShowing) {
                        animatorManager.dismiss();
                    }
                    dispatchKeyEvent = true;
                } else {
                    dispatchKeyEvent = super.dispatchKeyEvent(keyEvent);
                }
                return dispatchKeyEvent;
            default:
                return super.dispatchKeyEvent(keyEvent);
        }
    }

    @Override
    public final void dispatchSetPressed(boolean pressed) {
        switch (this.mode) {
            case 3:
                // In mode 3 the pressed state is not passed to the children.
                return;
            default:
                super.dispatchSetPressed(pressed);
                return;
        }
    }

    @Override
    public final Theme getTheme() {
        // The cast holds only for views built by the Theme constructor.
        return (Theme) this.payload;
    }

    @Override
    public final boolean fitSystemWindows(Rect rect) {
        switch (this.mode) {
            case 3:
                AnimatorManager animatorManager = (AnimatorManager) this.target;
                float bottomInset = (float) rect.bottom;
                // Acts only when the bottom inset changes and insets are enabled. The new inset is
                // stored even when positionLocked skips the move.
                if (animatorManager.bottomInset != bottomInset && animatorManager.insetsEnabled) {
                    animatorManager.bottomInset = bottomInset;
                    View containerView = animatorManager.containerView;
                    View contentView = animatorManager.contentView;
                    if (!animatorManager.positionLocked) {
                        // Keep the content at least 32dp above the new bottom inset.
                        float translationY = animatorManager.offsetY;
                        int u = AndroidUtilities.dp(32.0f);
                        float f = ((float) contentView.getMeasuredHeight()) + translationY;
                        float measuredHeight = ((float) containerView.getMeasuredHeight()) - animatorManager.bottomInset;
                        float f2 = (float) u;
                        // For example, with container 1000, inset 100, content 700 and offset 200,
                        // 900 > 868, so translationY becomes 1000 - 100 - 700 - 32 = 168. Any
                        // negative result is clamped to 0 below.
                        if (f > measuredHeight - f2) {
                            translationY = ((((float) containerView.getMeasuredHeight()) - animatorManager.bottomInset) - ((float) contentView.getMeasuredHeight())) - f2;
                        }
                        if (translationY < 0.0f) {
                            translationY = 0.0f;
                        }
                        contentView.animate().translationY(translationY).setDuration(250L).setUpdateListener(new AnimationUpdateListener(animatorManager, 1)).setInterpolator(AnimationInterpolator.DEFAULT).start();
                    }
                }
                return super.fitSystemWindows(rect);
            default:
                return super.fitSystemWindows(rect);
        }
    }

    @Override
    public final void invalidate() {
        switch (this.mode) {
            case 6:
                super.invalidate();
                // Mode 6 also redraws the blur view, when there is one, together with this view.
                if (((ChatLayoutFragment) this.target).blurView != null) {
                    ((ChatLayoutFragment) this.target).blurView.invalidate();
                    return;
                }
                return;
            default:
                super.invalidate();
                return;
        }
    }

    @Override
    public final void onAttachedToWindow() {
        switch (this.mode) {
            case 3:
                super.onAttachedToWindow();
                BottomSheetController.attach(this, (SheetListener) this.payload);
                return;
            default:
                super.onAttachedToWindow();
                return;
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        switch (this.mode) {
            case 3:
                super.onDetachedFromWindow();
                BottomSheetController.detach(this);
                return;
            default:
                super.onDetachedFromWindow();
                return;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        switch (this.mode) {
            case 6:
                // While AndroidUtilities.isPaused is set, nothing is updated.
                if (!AndroidUtilities.isPaused) {
                    // Counter-translate the background by this view's position in the window.
                    getLocationInWindow((int[]) this.payload);
                    // The background moves and the blur is redrawn only when the position changes.
                    // For example, a view at window y 120 sets the translation to -120.
                    if (((ChatLayoutFragment) this.target).backgroundView.getTranslationY() != ((float) (-((int[]) this.payload)[1]))) {
                        ((ChatLayoutFragment) this.target).backgroundView.setTranslationY((float) (-((int[]) this.payload)[1]));
                        ((ChatLayoutFragment) this.target).blurView.invalidate();
                    }
                    // Requests another frame until invalidateUntil passes, so the alignment is
                    // checked on every frame during that period.
                    if (SystemClock.elapsedRealtime() < ((ChatLayoutFragment) this.target).invalidateUntil) {
                        invalidate();
                        return;
                    }
                    return;
                }
                return;
            default:
                super.onDraw(canvas);
                return;
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        switch (this.mode) {
            case 2: {
                FrameLayout targetLayout = (FrameLayout) this.target;
                FrameLayout payloadLayout = (FrameLayout) this.payload;
                if (AppUtils.isLandscape) {
                    // Side by side: target on the left half, payload centred vertically on the right.
                    int half = (right - left) / 2;
                    // The target runs from the top down to the height minus 44dp.
                    targetLayout.layout(left, 0, half, (bottom - top) - DensityUtils.dpToPxInt(44));
                    int measuredHeight = payloadLayout.getMeasuredHeight();
                    int payloadTop = (getHeight() - measuredHeight) / 2;
                    payloadLayout.layout(half, payloadTop, right, measuredHeight + payloadTop);
                } else {
                    // Stacked: payload above the navigation bar, target fills the space above it.
                    int payloadBottom = ((bottom - top) - AndroidUtilities.navigationBarHeight) - DensityUtils.dpToPxInt(12);
                    int payloadTop = payloadBottom - payloadLayout.getMeasuredHeight();
                    // The payload is never placed above 56dp (44dp plus a 12dp gap). For example,
                    // at density 1 with height 2000, nav bar 100 and a 300 payload: bottom 1888,
                    // top 1588, target from 44 to 1576.
                    int minTop = DensityUtils.dpToPxInt(44) + DensityUtils.dpToPxInt(12);
                    if (payloadTop < minTop) {
                        payloadTop = minTop;
                    }
                    targetLayout.layout(left, DensityUtils.dpToPxInt(44), right, payloadTop - DensityUtils.dpToPxInt(12));
                    payloadLayout.layout(left, payloadTop, right, payloadBottom);
                }
                return;
            }
            default:
                super.onLayout(changed, left, top, right, bottom);
                return;
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        switch (this.mode) {
            case 0:
                // Mode 0 forces exactly the given width and a fixed 73dp height; 1073741824 is
                // MeasureSpec.EXACTLY.
                super.onMeasure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), 1073741824), MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(73.0f), 1073741824));
                return;
            case 2: {
                FrameLayout targetLayout = (FrameLayout) this.target;
                FrameLayout payloadLayout = (FrameLayout) this.payload;
                if (AppUtils.isLandscape) {
                    int halfSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec) / 2, 1073741824);
                    targetLayout.measure(halfSpec, MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) - DensityUtils.dpToPxInt(44), 1073741824));
                    // A height spec of 0 is UNSPECIFIED, so the payload takes its natural height,
                    // which onLayout then centres.
                    payloadLayout.measure(halfSpec, MeasureSpec.makeMeasureSpec(0, 0));
                } else {
                    int size = MeasureSpec.getSize(widthMeasureSpec);
                    int size2 = MeasureSpec.getSize(heightMeasureSpec);
                    int widthSpec = MeasureSpec.makeMeasureSpec(size, 1073741824);
                    // Integer.MIN_VALUE is MeasureSpec.AT_MOST. The payload is measured first,
                    // then the target gets what is left, clamped at 0; with the numbers used in
                    // onLayout, 2000 - 100 - 12 - 44 - 300 - 12 = 1532.
                    payloadLayout.measure(widthSpec, MeasureSpec.makeMeasureSpec(size2, Integer.MIN_VALUE));
                    int available = ((((size2 - AndroidUtilities.navigationBarHeight) - DensityUtils.dpToPxInt(12)) - DensityUtils.dpToPxInt(44)) - payloadLayout.getMeasuredHeight()) - DensityUtils.dpToPxInt(12);
                    targetLayout.measure(widthSpec, MeasureSpec.makeMeasureSpec(available >= 0 ? available : 0, Integer.MIN_VALUE));
                }
                // Mode 2 always takes the full given size, whatever the children need.
                setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
                return;
            }
            default:
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                return;
        }
    }

    @Override
    public final int getColor(String str) {
        switch (this.mode) {
            case 0:
                Theme theme = (Theme) this.payload;
                // The theme's colour wins. A missing theme or key falls back to
                // ThemeColors.getColor(str, false). Other modes resolve through the view's theme.
                Integer color = theme != null ? theme.getColorOrNull(str) : null;
                return color != null ? color.intValue() : ThemeColors.getColor(str, false);
            default:
                return ThemeColors.getColor(this, str);
        }
    }
}
