/*
 * Runs the finishing step of many bottom sheet animations through one listener, with mode choosing
 * the step. Most steps clear a host animator field, hide a view, pin an alpha, or invalidate and
 * refresh the host. Where a mode tracks an animator field, that field is cleared only while it
 * still holds this animation, so a listener left from a replaced animation leaves the newer
 * animator in place.
 */
package com.mimezo.chatui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.mimezo.tasks2.AndroidUtilities;

public final class ChatAnimationListener extends AnimatorListenerAdapter {

	/**
	 * Set by the caller when the listener is attached; any value not matched below falls to the
	 * default branches, which act differently on cancel and on end.
	 */
	public final int mode;
	public final BottomSheetLayout host;

	public ChatAnimationListener(final BottomSheetLayout host, final int mode) {
		this.mode = mode;
		this.host = host;
	}

	/**
	 * Only modes that track an animator field react to cancel; the rest reach the adapter's empty
	 * default. Android calls onAnimationEnd right after onAnimationCancel, so clearing the field
	 * here makes the end step's match check fail: a cancelled mode 5 animation neither hides
	 * progressView nor calls onHidden.
	 */
	@Override
	public void onAnimationCancel(final Animator animation) {
		switch (mode) {
			case 5:
			case 6: {
				if (host.showAnimator != null && host.showAnimator.equals(animation))
					host.showAnimator = null;
				break;
			}

			case 16: {
				if (host.fadeAnimator != null && host.fadeAnimator.equals(animation))
					host.fadeAnimator = null;
				break;
			}

			case 17:
			case 18: {
				if (host.expandAnimator != null && host.expandAnimator.equals(animation))
					host.expandAnimator = null;
				break;
			}

			case 19:
			case 20: {
				if (host.collapseAnimator != null && host.collapseAnimator.equals(animation))
					host.collapseAnimator = null;
				break;
			}

			default:
				super.onAnimationCancel(animation);
				break;
		}
	}

	@Override
	public final void onAnimationEnd(final Animator animation) {
		switch (mode) {
			case 0: {
				host.overlayAnimator = null;
				host.contentView.invalidate();
				host.backdropView.invalidate();
				break;
			}

			case 1: {
				host.cornerRadius = AndroidUtilities.dp(30.0F);
				host.refreshLayout();
				break;
			}

			case 2: {
				super.onAnimationEnd(animation);
				host.backdropView.invalidate();
				host.shadowView.invalidate();
				break;
			}

			case 3: {
				host.indicatorView.setVisibility(View.INVISIBLE);
				break;
			}

			case 4: {
				// Mode 4 does nothing at once; it posts a ChatRunnable holding this listener to
				// run 2000 ms later.
				AndroidUtilities.runDelayed(new ChatRunnable(1, this), 2000L);
				break;
			}

			case 5: {
				if (host.showAnimator != null && host.showAnimator.equals(animation)) {
					host.progressView.setVisibility(View.INVISIBLE);
					host.showAnimator = null;
					host.onHidden();
				}
				break;
			}

			case 6: {
				if (host.showAnimator != null && host.showAnimator.equals(animation))
					host.showAnimator = null;
				break;
			}

			case 7:
			case 8: {
				if (animation.equals(host.pendingAnimator))
					host.pendingAnimator = null;
				break;
			}

			// Modes 9 and 11 end a fade-in by pinning alpha at 1; modes 10 and 12 pin it at 0 and
			// also hide the view.
			case 9: {
				host.topAlpha = 1.0f;
				host.contentView.invalidate();
				break;
			}

			case 10: {
				host.topAlpha = 0.0f;
				host.topView.setVisibility(View.INVISIBLE);
				host.contentView.invalidate();
				break;
			}

			case 11: {
				host.bottomAlpha = 1.0f;
				host.contentView.invalidate();
				break;
			}

			case 12: {
				host.bottomAlpha = 0.0f;
				host.bottomView.setVisibility(View.INVISIBLE);
				host.contentView.invalidate();
				break;
			}

			case 13: {
				host.currentAnimator = null;
				break;
			}

			case 14: {
				super.onAnimationEnd(animation);
				host.leftView.setVisibility(View.INVISIBLE);
				host.rightView.setVisibility(View.INVISIBLE);
				break;
			}

			case 15: {
				super.onAnimationEnd(animation);
				host.footerView.setVisibility(View.INVISIBLE);
				break;
			}

			case 16: {
				if (host.fadeAnimator != null && host.fadeAnimator.equals(animation)) {
					host.alpha = 1.0f;
					host.refreshLayout();
					host.fadeAnimator = null;
				}
				break;
			}

			case 17: {
				if (host.expandAnimator != null && host.expandAnimator.equals(animation)) {
					host.expandView.setVisibility(View.GONE);
					host.expandAnimator = null;
				}
				break;
			}

			case 18: {
				if (host.expandAnimator != null && host.expandAnimator.equals(animation))
					host.expandAnimator = null;
				break;
			}

			case 19: {
				if (host.collapseAnimator != null && host.collapseAnimator.equals(animation))
					host.collapseAnimator = null;
				break;
			}

			// Reached by mode 20 and any unlisted mode. Only a matching collapse animation hides
			// collapseView, but refreshLayout and refreshState run in every case that lands here.
			default: {
				if (host.collapseAnimator != null && host.collapseAnimator.equals(animation)) {
					host.collapseView.setVisibility(View.GONE);
					host.collapseAnimator = null;
				}
				host.refreshLayout();
				host.refreshState();
				break;
			}
		}
	}
}
