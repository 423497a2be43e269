/*
 * One listener class serves many unrelated animations. The kind given at construction picks which
 * cleanup runs when the animation ends, and owner is cast to the type that kind expects. Most
 * branches clear the owner's animator reference, hide or detach a view, or return translation,
 * scale and alpha to rest. Kinds 5 and 18 do nothing on end and clear their owner's animator on
 * cancel, and every other kind keeps the default cancel behavior. A kind that does not match its
 * owner's type only fails, with a ClassCastException, when the animation finishes.
 */
package com.mimezo.tasks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.mimezo.chatui.HintView;
import com.mimezo.chatui.SlidingHeaderView;
import com.mimezo.chatui.TransitionHelper;
import com.mimezo.components.AnimatedContainer;
import com.mimezo.media.AnimatedPlayerView;
import com.mimezo.adapters.ComponentAdapter;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.tasks2.ChatState;
import com.mimezo.tasks2.Logger2;
import com.mimezo.ui2.ModeFrameLayout;

import java.util.HashMap;

public final class SwitchAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Kinds 0 to 28 are matched explicitly. Any other value reaches the default branch, which
     * treats owner as a MediaPlayerWrapper to release.
     */
    public final int kind;
    public final Object owner;

    public SwitchAnimatorListener(int kind, Object owner) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 0:
                AnimationHost holder = ((AnimationHost) ((AnimationOwner) owner).host);
                AnimatorSet set = (AnimatorSet) holder.animatorSet;
                // The reference is cleared only if it still holds this animation, so an older set
                // ending after a newer one was stored keeps the newer one.
                if (set != null && set.equals(animation)) {
                    holder.animatorSet = null;
                }
                break;
            case 1:
                ((ControlsOverlay) owner).animator = null;
                return;
            case 2:
                ((SlidingHeaderView) ((PanelWrapper) owner).panel).hintView.setVisibility(8);
                return;
            case 3:
                SlidingHeaderView panel = (SlidingHeaderView) owner;
                // Returns the sliding header fully to rest: no offset or translation, fully
                // opaque, overlay hidden and state 0, then relaid out.
                panel.offset = 0;
                panel.setTranslationY(0.0f);
                panel.setAlpha(1.0f);
                panel.overlayView.setTranslationY(0.0f);
                panel.animating = false;
                panel.stateHolder.setState(0);
                panel.overlayView.setVisibility(8);
                panel.overlayView.setAlpha(1.0f);
                panel.updateLayout();
                return;
            case 4:
                ImageTransition viewer = (ImageTransition) owner;
                viewer.animator = null;
                MediaViewerHost hooks = viewer.host;
                // The host is notified when present; the chat list is told the viewer closed only
                // when there is no host.
                if (hooks != null) {
                    hooks.onTransitionFinished();
                } else if (viewer.chatListView != null) {
                    viewer.chatListView.onViewerClosed();
                }
                return;
            case 5:
                // Nothing happens on end for kind 5; its cleanup is in onAnimationCancel.
                return;
            case 6:
                ((TransitionHelper) owner).finish();
                return;
            case 7:
                // The overlay may never have been created, so null is tolerated.
                View pane = ((DataSession) owner).overlayView;
                if (pane != null) {
                    pane.setVisibility(8);
                    return;
                }
                return;
            case 8:
                SurfaceEffectView surfaceEffect = ((SurfaceEffectView) owner);
                // effectView is cleared at the end, so a repeated end callback does nothing.
                if (surfaceEffect.effectView != null) {
                    surfaceEffect.finishEffect();
                    surfaceEffect.effectView.invalidate();
                    surfaceEffect.targetView.invalidate();
                    surfaceEffect.invalidate();
                    surfaceEffect.effectView = null;
                    return;
                }
                return;
            case 9:
                TransitionCanvasView canvas = ((TransitionCanvasView) owner);
                // Progress is pinned to its final value and both states dropped before the redraw.
                canvas.progress = 1.0f;
                canvas.startState = null;
                canvas.endState = null;
                canvas.animator = null;
                canvas.invalidate();
                return;
            case 10:
                TlUpdate updateFragment = ((TlUpdate) owner);
                // The outgoing view is detached from its parent before it goes back to the pool.
                // The pending request is then replayed and must hold a String, an Integer and a
                // Runnable in that order.
                if (updateFragment.views[1] != null && updateFragment.views[1].getParent() != null) {
                    ((ViewGroup) updateFragment.views[1].getParent()).removeView(updateFragment.views[1]);
                }
                updateFragment.viewPool.recycle(updateFragment.views[1]);
                updateFragment.views[1] = null;
                updateFragment.switching = false;
                updateFragment.show((String) updateFragment.pendingArgs[0], (Integer) updateFragment.pendingArgs[1], (Runnable) updateFragment.pendingArgs[2]);
                return;
            case 11:
                View view = (ModeFrameLayout) owner;
                // The layout removes itself from whatever parent it has, and does nothing if it is
                // already detached.
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                return;
            case 12:
                ((HeaderView) owner).animator = null;
                return;
            case 13:
                SearchPanel panel3 = (SearchPanel) owner;
                panel3.overlayView.setVisibility(8);
                panel3.adapter.setData(null);
                panel3.refresh();
                return;
            case 14:
                ((TransitionTracker) owner).animating = false;
                return;
            case 15:
                ((HintView) owner).setVisibility(4);
                return;
            case 16:
                ((PopupPanelView) owner).setVisibility(8);
                return;
            case 17:
                ((AnimationEndTask) owner).run();
                return;
            case 18:
                // Nothing happens on end for kind 18; its cleanup is in onAnimationCancel.
                return;
            case 19:
                ((PresenterHolder) owner).animator = null;
                return;
            case 20:
                ScalingView pager = ((ScalingView) owner);
                // The view is hidden first and then scale and alpha are reset, so it is at rest
                // when shown again.
                pager.setVisibility(4);
                pager.setScaleX(1.0f);
                pager.setScaleY(1.0f);
                pager.setAlpha(1.0f);
                return;
            case 21:
                // Only this branch calls the superclass, whose AnimatorListenerAdapter
                // implementation is empty.
                super.onAnimationEnd(animation);
                SwipePanelView photoPager = ((SwipePanelView) owner);
                photoPager.offsetY = 0.0f;
                photoPager.setTranslationY(0.0f);
                photoPager.animator = null;
                return;
            case 22:
                PagerView pager2 = ((PagerView) owner);
                // Scrolling is ended and input re-enabled, and the adapter gets the final slide
                // fraction 1.0.
                pager2.scrolling = false;
                pager2.setEnabled(true);
                ComponentAdapter adj = pager2.adapter;
                if (adj != null) {
                    adj.onPageSlide(1.0F);
                }
                pager2.invalidate();
                return;
            case 23:
                ((AnimationViews) owner).animator = null;
                return;
            case 24:
                ((FadingPanel) owner).animator = null;
                return;
            case 25:
                AnimatedPlayerView player = ((AnimatedPlayerView) owner);
                player.finishAnimation();
                // The listener detaches itself, so a reused animator will not call it again.
                animation.removeListener(this);
                return;
            case 26:
                ((AnimatedContainer) owner).animator = null;
                return;
            case 27:
                HashMap map = AndroidUtilities.pendingWindows;
                // The shared window map may be null, in which case there is nothing to remove.
                if (map != null) {
                    map.remove((Window) owner);
                    return;
                }
                return;
            case 28:
                final MediaPlayerWrapper audio = ((ChatState) owner).player;
                if (audio != null) {
                    audio.pause();
                    return;
                }
                return;
            default:
                // Default: any exception from release is logged and not thrown out of the
                // callback.
                try {
                    ((MediaPlayerWrapper) owner).release();
                    return;
                } catch (Exception e) {
                    Logger2.error(e);
                    return;
                }
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        switch (kind) {
            case 5:
                ((SlidingPanel) owner).animator = null;
                return;
            case 18:
                ((OverlayPanel) owner).animator = null;
                return;
            default:
                super.onAnimationCancel(animation);
                return;
        }
    }

    private final void handleStart(Animator a) {

    }

    private final void handleEnd(Animator a) {

    }
}
