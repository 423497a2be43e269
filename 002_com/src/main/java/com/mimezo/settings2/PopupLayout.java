/*
 * A frame layout that measures and places its children in one of three modes. The constructor that
 * built it fixes the mode and the owner object the mode reads from. With a BotInfo or
 * EditBioFragment owner, it measures and lays out through the superclass. It then moves one or two
 * views vertically below a view taken from the owner's viewProvider. With a
 * PopupNotificationActivity owner, it measures and places every child itself by gravity, and
 * reports the height change at the end. In that mode the usable height shrinks by the chat input's
 * bottom inset while the visible height is at or below dpToPx(20).
 */
package com.mimezo.settings2;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.mimezo.chatui.EditBioFragment;
import com.mimezo.chatui.ItemHolder;
import com.mimezo.support.DensityUtils;
import com.mimezo.tasks.BaseFrameLayout;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.ui.PopupNotificationActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PopupLayout extends BaseFrameLayout {
    /**
     * Mode selector set once by the constructor: 0 for a BotInfo owner, 1 for an EditBioFragment
     * owner, 2 for a PopupNotificationActivity owner. onMeasure customises only mode 2, while
     * onLayout handles 0 and 1 as explicit cases and mode 2 as its default branch.
     */
    public final int kind;
    /**
     * Object the active mode reads its views from; each branch casts it to the type its
     * constructor stored, so it must always match kind.
     */
    public final Object owner;

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        switch (kind) {
            case 2:
                {
                    PopupNotificationActivity activity = (PopupNotificationActivity) this.owner;
                    View.MeasureSpec.getMode(widthMeasureSpec);
                    View.MeasureSpec.getMode(heightMeasureSpec);
                    // Takes the spec sizes as given, whatever their modes, so this layout reports
                    // exactly the size it is offered.
                    int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
                    int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
                    setMeasuredDimension(widthSize, heightSize);
                    // Same test as in onLayout: while the visible height is at or below
                    // dpToPx(20), children are sized against the height minus the chat input's
                    // bottom inset, so measuring and placing use the same space.
                    if (getVisibleHeight() <= AndroidUtilities.dpToPx(20.0F)) {
                        heightSize -= activity.chatInput.bottomInset;
                    }
                    int childCount = getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View child = getChildAt(i);
                        // GONE children are skipped here and in onLayout.
                        if (child.getVisibility() != View.GONE) {
                            if (activity.chatInput.isFullWidth(child)) {
                                // Full-width children get the whole width and use their
                                // layout-params height as an exact pixel size.
                                child.measure(View.MeasureSpec.makeMeasureSpec(widthSize, View.MeasureSpec.EXACTLY),
                                        View.MeasureSpec.makeMeasureSpec(child.getLayoutParams().height, View.MeasureSpec.EXACTLY));
                            } else if (child == activity.chatInput.anchorView) {
                                // The anchor view is measured against the unmodified parent specs
                                // with its margins, so the inset deduction does not reach it.
                                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                            } else {
                                // Every other child gets the full width and a height of heightSize
                                // plus dpToPx(2), floored at dpToPx(10). For example, heightSize
                                // 800 with an applied inset of 120 gives max(dpToPx(10), 680 +
                                // dpToPx(2)).
                                child.measure(View.MeasureSpec.makeMeasureSpec(widthSize, View.MeasureSpec.EXACTLY),
                                        View.MeasureSpec.makeMeasureSpec(Math.max(AndroidUtilities.dpToPx(10.0F),
                                        AndroidUtilities.dpToPx(2.0F) + heightSize), View.MeasureSpec.EXACTLY));
                            }
                        }
                    }
                    return;
                }
            default:
                // Modes 0 and 1 measure entirely through the superclass.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                return;
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        switch (kind) {
            case 0:
                {
                    // The superclass lays out first; the setTop and setBottom calls below then
                    // replace only the vertical bounds it gave these views, leaving left and right
                    // as assigned.
                    super.onLayout(changed, left, top, right, bottom);
                    ProfileViews views = (ProfileViews) ((BotInfo) this.owner).viewProvider;
                    // A null provider leaves the superclass layout as the final result.
                    if (views != null) {
                        View editText = views.editText;
                        View errorTextView = views.errorTextView;
                        View hintCell = views.hintCell;
                        if (errorTextView.getVisibility() != View.GONE) {
                            // Positions come from the edit text's measured height, not its
                            // laid-out top: its bottom is taken as dpToPxInt(16) + height. So a
                            // height of 100 puts the error text's top at dpToPxInt(16) + 100 +
                            // dpToPxInt(10).
                            int editHeight = editText.getMeasuredHeight();
                            int editBottom = DensityUtils.dpToPxInt(16) + editHeight;
                            errorTextView.setTop(DensityUtils.dpToPxInt(10) + editBottom);
                            int errorTop = errorTextView.getTop();
                            // Bottom is set from the new top plus the measured height, so the view
                            // keeps its measured size after moving.
                            errorTextView.setBottom(errorTextView.getMeasuredHeight() + errorTop);
                            int errorBottom = errorTextView.getBottom();
                            // The hint cell starts dpToPxInt(16) below the error text's new
                            // bottom.
                            hintCell.setTop(DensityUtils.dpToPxInt(16) + errorBottom);
                            int hintTop = hintCell.getTop();
                            hintCell.setBottom(hintCell.getMeasuredHeight() + hintTop);
                        } else {
                            // With the error text GONE, the hint cell takes the error text's slot,
                            // dpToPxInt(10) below the computed edit-text bottom.
                            int editHeight = editText.getMeasuredHeight();
                            int editBottom = DensityUtils.dpToPxInt(16) + editHeight;
                            hintCell.setTop(DensityUtils.dpToPxInt(10) + editBottom);
                            int hintTop = hintCell.getTop();
                            hintCell.setBottom(hintCell.getMeasuredHeight() + hintTop);
                        }
                    }
                    return;
                }
            case 1:
                {
                    super.onLayout(changed, left, top, right, bottom);
                    // Same pattern with one moved view. The target view's top becomes
                    // dpToPxInt(10) below a bottom computed as dpToPxInt(16) plus the anchor
                    // view's measured height.
                    ItemHolder holder = (ItemHolder) ((EditBioFragment) this.owner).viewProvider;
                    if (holder != null) {
                        View targetView = holder.targetView;
                        int anchorHeight = holder.anchorView.getMeasuredHeight();
                        int anchorBottom = DensityUtils.dpToPxInt(16) + anchorHeight;
                        targetView.setTop(DensityUtils.dpToPxInt(10) + anchorBottom);
                        int targetTop = targetView.getTop();
                        targetView.setBottom(targetView.getMeasuredHeight() + targetTop);
                    }
                    return;
                }
            default:
                {
                    // Mode 2 places every child itself without calling the superclass.
                    PopupNotificationActivity activity = (PopupNotificationActivity) this.owner;
                    int childCount = getChildCount();
                    int visibleHeight = getVisibleHeight();
                    int threshold = AndroidUtilities.dpToPx(20.0F);
                    int i = 0;
                    int bottomInset;
                    // The inset is removed from the usable height only while the visible height is
                    // at or below dpToPx(20), matching the deduction in onMeasure.
                    if (visibleHeight <= threshold) {
                        bottomInset = activity.chatInput.bottomInset;
                    } else {
                        bottomInset = 0;
                    }
                    for (; i < childCount; i++) {
                        View child = getChildAt(i);
                        if (child.getVisibility() != View.GONE) {
                            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) child.getLayoutParams();
                            int width = child.getMeasuredWidth();
                            int height = child.getMeasuredHeight();
                            int gravity = layoutParams.gravity;
                            // An unset gravity of -1 falls back to top-left.
                            if (gravity == -1) {
                                // TOP | LEFT
                                gravity = 51;
                            }
                            // Masks split the gravity into vertical bits (0x70) and horizontal
                            // bits (7), so each axis is resolved separately.
                            int verticalGravity = gravity & 0x70;
                            int horizontalGravity = gravity & 7;
                            int childLeft;
                            int offsetX;
                            int rightMargin;
                            // 1 = CENTER_HORIZONTAL, 5 = RIGHT
                            if (horizontalGravity != 1) {
                                if (horizontalGravity != 5) {
                                    childLeft = layoutParams.leftMargin;
                                } else {
                                    // Right gravity measures from the right coordinate as passed
                                    // in and then subtracts the right margin.
                                    offsetX = right - width;
                                    rightMargin = layoutParams.rightMargin;
                                    childLeft = offsetX - rightMargin;
                                }
                            } else {
                                // Centering uses this layout's own width, right - left, then
                                // shifts by leftMargin - rightMargin.
                                offsetX = (right - left - width) / 2 + layoutParams.leftMargin;
                                rightMargin = layoutParams.rightMargin;
                                childLeft = offsetX - rightMargin;
                            }
                            int childTop;
                            int offsetY;
                            int bottomMargin;
                            // 16 = CENTER_VERTICAL, 80 = BOTTOM
                            if (verticalGravity != 16) {
                                if (verticalGravity != 80) {
                                    childTop = layoutParams.topMargin;
                                } else {
                                    // Bottom gravity sets the child's bottom on the inset-reduced
                                    // local bottom edge, bottom - top, less its bottom margin.
                                    offsetY = bottom - bottomInset - top - height;
                                    bottomMargin = layoutParams.bottomMargin;
                                    childTop = offsetY - bottomMargin;
                                }
                            } else {
                                // Worked case: with bottom - top of 1000, no inset, child height
                                // 200, topMargin 10 and bottomMargin 0, childTop is (1000 - 200) /
                                // 2 + 10 = 410.
                                offsetY = (bottom - bottomInset - top - height) / 2 + layoutParams.topMargin;
                                bottomMargin = layoutParams.bottomMargin;
                                childTop = offsetY - bottomMargin;
                            }
                            // Special children override the gravity result: full-width ones
                            // override only the top, the anchor both top and left.
                            if (activity.chatInput.isFullWidth(child)) {
                                // A full-width child starts at this layout's measured bottom edge,
                                // raised by the bottom inset when that inset applies.
                                childTop = getMeasuredHeight();
                                if (bottomInset != 0) {
                                    childTop -= bottomInset;
                                }
                            } else if (child == activity.chatInput.anchorView) {
                                // pin to the bottom-right corner of the message container
                                int containerTop = activity.messageContainer.getTop();
                                // Reads the message container's current top, left and measured
                                // size, so the result depends on the container already having its
                                // position when this child is reached; the margins pull the anchor
                                // in from the corner.
                                childTop = activity.messageContainer.getMeasuredHeight() + containerTop - child.getMeasuredHeight()
                                        - layoutParams.bottomMargin;
                                int containerLeft = activity.messageContainer.getLeft();
                                childLeft = activity.messageContainer.getMeasuredWidth() + containerLeft - child.getMeasuredWidth()
                                        - layoutParams.rightMargin;
                            }
                            // Size is always the measured one; only the origin differs between
                            // cases.
                            child.layout(childLeft, childTop, width + childLeft,
                                    height + childTop);
                        }
                    }
                    // Called once, after every visible child has been placed.
                    notifyHeightChanged();
                    return;
                }
        }
    }

    /**
     * Mode 0: onLayout reads the BotInfo's viewProvider as ProfileViews. The context null check
     * runs only after the superclass constructor has already received it.
     */
    public PopupLayout(Context context, BotInfo botInfo) {
        super(context, null);
        this.kind = 0;
        Intrinsics.checkNotNullParameter(context, "context");
        this.owner = botInfo;
    }

    public PopupLayout(Context context, EditBioFragment editBioFragment) {
        super(context, null);
        this.kind = 1;
        Intrinsics.checkNotNullParameter(context, "context");
        this.owner = editBioFragment;
    }

    /**
     * Mode 2: the first activity is the owner used during measure and layout, and the second only
     * supplies the superclass context. This constructor makes no null check.
     */
    public PopupLayout(PopupNotificationActivity popupNotificationActivity, PopupNotificationActivity popupNotificationActivity2) {
        super(popupNotificationActivity2, null);
        this.kind = 2;
        this.owner = popupNotificationActivity;
    }
}
