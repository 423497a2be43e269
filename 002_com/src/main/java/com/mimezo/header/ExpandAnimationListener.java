/*
 * Animator listener shared by two unrelated animations, with the kind fixed by the constructor.
 * Kind 0 drives the collapsing header's avatar expand animation, and kind 1 drives the cycles of a
 * progress spinner drawable. host and target are stored as Object and cast per kind, so the
 * constructor used decides which casts are valid. For kind 0, start puts the header into its
 * transition look and sizes the badge, and end settles visibility and texts from the header's
 * state. For kind 1, repeat advances colour and saved values, and start resets the rotation
 * offset.
 */
package com.mimezo.header;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import com.mimezo.components.MediaPagerView;
import com.mimezo.login2.AvatarImageView;
import com.mimezo.messenger.ImageReceiver;
import com.mimezo.progress.ProgressSpinnerDrawable;
import com.mimezo.progress.ProgressSpinnerState;
import com.mimezo.schema.UserItem;
import com.mimezo.sheet.SheetState;
import com.mimezo.support.DensityUtils;
import com.mimezo.tasks.ContactCellHost;
import com.mimezo.tasks2.ChatPayload;
import com.mimezo.messenger.BuildVars;

public final class ExpandAnimationListener implements Animator.AnimatorListener {
    public final int kind;
    public final Object host;
    public final Object target;

    public ExpandAnimationListener(CollapsingHeaderView host, ExpandAnimator target) {
        kind = 0;
        this.host = host;
        this.target = target;
    }

    public ExpandAnimationListener(ProgressSpinnerDrawable target, ProgressSpinnerState host) {
        kind = 1;
        this.target = target;
        this.host = host;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (kind) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (kind) {
            case 0:
                ExpandAnimator heightAnimator = (ExpandAnimator) target;
                boolean debugFlag = BuildVars.LOGS_ENABLED;
                CollapsingHeaderView header = (CollapsingHeaderView) host;
                AvatarImageView avatarView = header.avatarView;
                ContactCellHost badgeView = header.badgeView;
                View bottomPanel = header.bottomPanel;
                MediaPagerView tabsView = header.tabsView;
                SheetState state = header.state;
                // Expanded shows the pager and panel and hides both avatar views. PreExpanded
                // keeps what the start handler set. Any other state goes back to the small avatar
                // alone.
                if (state == SheetState.Expanded) {
                    tabsView.setVisibility(View.VISIBLE);
                    bottomPanel.setVisibility(View.VISIBLE);
                    badgeView.setVisibility(View.GONE);
                    avatarView.setVisibility(View.GONE);
                    // Both image sides come from the available height, so the badge image stays
                    // square.
                    int maxWidth = header.getAvailableHeight();
                    int maxHeight = header.getAvailableHeight();
                    badgeView.imageWidth = maxWidth;
                    badgeView.imageHeight = maxHeight;
                    heightAnimator.refresh();
                } else if (state != SheetState.PreExpanded) {
                    tabsView.setVisibility(View.GONE);
                    bottomPanel.setVisibility(View.GONE);
                    badgeView.setVisibility(View.GONE);
                    avatarView.setVisibility(View.VISIBLE);
                }
                bottomPanel.setAlpha(1.0f);
                heightAnimator.applyState();
                // The compareTo test relies on SheetState's declaration order: only states before
                // Expanded enter, and only when onStateChanged has recorded a swipe to another
                // photo in hasPendingLayout.
                if (header.state.compareTo(SheetState.Expanded) < 0 && header.hasPendingLayout) {
                    tabsView.scrollToPosition(tabsView.currentIndex);
                    UserItem user = header.currentItem;
                    if (user == null) user = null;
                    if (user != null) {
                        // Rebind the avatar images without resetting the current ones
                        AvatarImageView avatar = avatarView;
                        ImageReceiver imageReceiver = avatar.imageReceiver;
                        // The two flags are raised only around bindTopItems so this rebind keeps
                        // the current image without a transition, then lowered so later binds
                        // behave as usual.
                        imageReceiver.keepImageOnRebind = true;
                        imageReceiver.skipTransitionOnRebind = true;
                        header.bindTopItems(
                                ChatPayload.forUser(user, 1),
                                ChatPayload.forUser(user, 0)
                        );
                        ImageReceiver imageReceiver2 = avatar.imageReceiver;
                        imageReceiver2.keepImageOnRebind = false;
                        imageReceiver2.skipTransitionOnRebind = false;
                    }
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (kind) {
            case 0:
                return;
            default:
                ProgressSpinnerDrawable drawable = (ProgressSpinnerDrawable) target;
                ProgressSpinnerState state = (ProgressSpinnerState) host;
                // Finishing the cycle at progress 1 and copying start, end and rotation into the
                // saved fields snapshots the values reached at the cycle's end.
                drawable.applyProgress(1.0f, state, true);
                state.savedStart = state.startValue;
                state.savedEnd = state.endValue;
                state.savedRotation = state.rotationValue;
                int nextIndex = state.colorIndex + 1;
                int[] colors = state.colors;
                // The colour index wraps, so with four colours index 3 moves to 0; colors must not
                // be empty, or the modulo throws.
                state.colorIndex = nextIndex % colors.length;
                state.currentColor = colors[state.colorIndex];
                // A pending restart cancels the animator and starts it again with a 1332ms
                // duration; start() calls onAnimationStart again, which zeroes rotationOffset.
                // Otherwise the offset grows by one per repeat.
                if (drawable.restarting) {
                    drawable.restarting = false;
                    animator.cancel();
                    animator.setDuration(1332L);
                    animator.start();
                    if (state.clearOnRestart) state.clearOnRestart = false;
                } else {
                    drawable.rotationOffset += 1.0f;
                }
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (kind) {
            case 0:
                boolean debugFlag = BuildVars.LOGS_ENABLED;
                CollapsingHeaderView header = (CollapsingHeaderView) host;
                ((ExpandAnimator) target).lastProgress = Float.NaN;
                // INVISIBLE rather than GONE keeps the avatar and tabs in layout while the badge
                // view is shown in their place.
                header.avatarView.setVisibility(View.INVISIBLE);
                header.tabsView.setVisibility(View.INVISIBLE);
                ContactCellHost badgeView = header.badgeView;
                badgeView.setVisibility(View.VISIBLE);
                header.bottomPanel.setVisibility(View.VISIBLE);
                ExpandAnimator heightAnimator = (ExpandAnimator) target;
                // The chat is rebound only on the first start after pendingRestart was set, and
                // only when a user is present.
                if (heightAnimator.pendingRestart) {
                    heightAnimator.pendingRestart = false;
                    UserItem user = header.currentItem;
                    if (user == null) user = null;
                    if (user != null) header.bindChat(user, true);
                }
                // refresh must run before the sizing below because it computes fullSize and
                // halfSize from the current state and progress.
                heightAnimator.refresh();
                ViewGroup.LayoutParams params = badgeView.getLayoutParams();
                int sizeWithoutMargins;
                if (params instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) params;
                    // The starting size is the badge's layout width less its horizontal margins,
                    // e.g. 1000 px with 16 px on each side gives 968.
                    sizeWithoutMargins = marginParams.width - marginParams.leftMargin - marginParams.rightMargin;
                } else {
                    sizeWithoutMargins = params.width;
                }
                heightAnimator.startSize = sizeWithoutMargins;
                heightAnimator.offset = DensityUtils.dpToPxInt(8);
                badgeView.imageHeight = badgeView.imageWidth = heightAnimator.fullSize;
                // A radius of half the square size draws the image as a circle.
                badgeView.setRoundRadius(heightAnimator.halfSize);
                return;
            default:
                ((ProgressSpinnerDrawable) target).rotationOffset = 0.0f;
                return;
        }
    }

    private void onCollapseEnd(Animator animator) { }

    private void onExpandEnd(Animator animator) { }
}
