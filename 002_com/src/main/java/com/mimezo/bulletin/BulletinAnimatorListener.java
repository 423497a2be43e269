/*
 * Animator listener whose work on start and end is chosen by kind, with subject cast to the type
 * that kind expects. On start, kind 0 passes the Bulletin to its show listener, and any kind other
 * than 0, 1 or 2 starts the transition target's icon if it is an animatable drawable. On end, kind
 * 1 finishes an Action and kind 2 completes a SwitchTask. Cancel and repeat do nothing. A subject
 * of the wrong type for its kind makes the cast throw ClassCastException when the callback fires.
 */
package com.mimezo.bulletin;

import android.animation.Animator;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import com.mimezo.callbacks2.Action;
import com.mimezo.chip.DrawableIcon;
import com.mimezo.chip.IconSource;
import com.mimezo.chip.TransitionState;
import com.mimezo.login.ScreenActionHandler;
import com.mimezo.calls.ui.SwitchTask;

public final class BulletinAnimatorListener implements Animator.AnimatorListener {

    // Selects which kind of object this listener drives
    public final int kind;

    /**
     * Runtime type must match kind: Bulletin for 0, Action for 1, SwitchTask for 2,
     * TransitionState for any other value.
     */
    public final Object subject;

    public BulletinAnimatorListener(int kind, Object subject) {
        this.kind = kind;
        this.subject = subject;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {

    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Only kinds 1 and 2 act on end; kind 0 and every other kind do nothing here.
        switch (kind) {
            case 0:
                break;
            case 1: {
                ((Action) subject).finish();
                break;
            }
            case 2: {
                ((SwitchTask) subject).complete();
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {

    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (kind) {
            case 0: {
                Bulletin bulletin = (Bulletin) this.subject;
                // The show listener is optional; when it is null the start passes without a
                // callback.
                ScreenActionHandler showListener = bulletin.showListener;
                if (showListener != null) {
                    showListener.handle(bulletin);
                }
                return;
            }
            case 1:
            case 2:
                break;
            default: {
                // The icon may be any IconSource; only a DrawableIcon whose drawable implements
                // Animatable is started, so other icons are left alone.
                IconSource source = ((TransitionState) this.subject).target.icon;
                Animatable animatable = null;
                DrawableIcon drawableIcon;
                if (source instanceof DrawableIcon) {
                    drawableIcon = (DrawableIcon) source;
                } else {
                    drawableIcon = null;
                }
                if (drawableIcon != null) {
                    Drawable drawable = drawableIcon.drawable;
                    if (drawable instanceof Animatable) {
                        animatable = (Animatable) drawable;
                    }
                    if (animatable != null) {
                        animatable.start();
                    }
                }
                break;
            }
        }
    }

    private final void skipAnimationStep1(Animator animation) {

    }

    private final void skipAnimationStep2(Animator animation) {

    }

    private final void skipAnimationStep3(Animator animation) {

    }

    private final void skipAnimationStep4(Animator animation) {

    }

    private final void skipAnimationStep5(Animator animation) {

    }

    private final void skipAnimationStep6(Animator animation) {

    }

    private final void skipAnimationStep7(Animator animation) {

    }

    private final void skipAnimationStep8(Animator animation) {

    }

    private final void skipAnimationStep9(Animator animation) {

    }

    private final void skipAnimationStep10(Animator animation) {

    }

    private final void skipAnimationStep11(Animator animation) {

    }

    private final void skipAnimationStep12(Animator animation) {

    }

}
