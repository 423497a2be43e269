/*
 * Frame that drives the player chrome of a ChatListView host and handles touches on its seek
 * slider. A single progress value in [0, 1] fades the host's views. In expanded mode it also
 * shrinks the primary and secondary views and dims the slider; otherwise it slides this frame down
 * and fades the content. Layout copies the player position into the slider and timeline. Measuring
 * sets the slider track size and shows or hides the back button, and touches move the thumb and
 * report seeks through the slider's listener.
 */
package com.mimezo.chatui;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.mimezo.mathutils.MathHelper;
import com.mimezo.tasks.ProgressSlider;
import com.mimezo.tasks2.AndroidUtilities;

public final class NullType extends FrameLayout {
    public final ChatListView host;
    public boolean translateEnabled = true;
    /**
     * Last value passed to applyProgress through setProgress. At 1 the controls are fully shown;
     * below 1, touches are not handled at all.
     */
    public float progress = 1f;
    public boolean expanded;
    public boolean measuring;
    public int widthHint;
    public int heightHint;
    
    public NullType(Context context, ChatListView host) {
        super(context);
        this.host = host;
        setWillNotDraw(false);
    }

    /**
     * Alpha is always set to v. In expanded mode, e = 1 − v drives a scale of 1 − 0.1·e about the
     * bottom-right corner: v = 0 gives 0.9, and v = 1 gives 1. The same e becomes the slider dim,
     * and the slider is redrawn only when that value changes.
     */
    public final void applyProgress(float v) {
        ChatListView top = this.host;

        top.primaryView.setAlpha(v);
        top.secondaryView.setAlpha(v);
        top.backButton.setAlpha(v);

        if (expanded) {
            float e = 1f - v;
            float s = 1f - 0.1f * e;

            top.primaryView.setPivotX(top.primaryView.getWidth());
            top.primaryView.setPivotY(top.primaryView.getHeight());
            top.primaryView.setScaleX(s);
            top.primaryView.setScaleY(s);

            top.secondaryView.setPivotX(top.secondaryView.getWidth());
            top.secondaryView.setPivotY(top.secondaryView.getHeight());
            top.secondaryView.setScaleX(top.primaryView.getScaleX());
            top.secondaryView.setScaleY(top.primaryView.getScaleY());

            if (top.slider.dim != e) {
                top.slider.dim = e;
                top.slider.view.invalidate();
            }
        } else {
            if (translateEnabled) {
                // At v = 0 the frame sits 24dp below its place. It reaches its place at v = 1.
                setTranslationY((1f - v) * AndroidUtilities.dpFloat(24.0F));
            }

            top.contentView.setAlpha(v);
        }
    }

    public final void setProgress(float v) {
        if (this.progress != v) {
            this.progress = v;
            applyProgress(v);
        }
    }

    /**
     * Switching mode first undoes what the other mode left behind: translation and content alpha
     * when expanding, or scale and slider dim when collapsing. The current progress is then
     * applied again in the new mode.
     */
    public final void setExpanded(boolean expanded) {
        if (this.expanded != expanded) {
            this.expanded = expanded;

            ChatListView top = this.host;

            if (expanded) {
                setTranslationY(0);
                top.contentView.setAlpha(1f);
            } else {
                top.primaryView.setScaleX(1f);
                top.primaryView.setScaleY(1f);

                top.secondaryView.setScaleX(1f);
                top.secondaryView.setScaleY(1f);

                if (top.slider.dim != 0) {
                    top.slider.dim = 0;
                    top.slider.view.invalidate();
                }
            }

            applyProgress(progress);
        }
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        ChatListView top = this.host;

        float trackProgress = 0f;

        if (top.player != null) {
            // Player position as a fraction of duration. It stays 0 when there is no player.
            trackProgress = (float) top.player.getPosition() / top.player.getDuration();
        }

        // The timeline always gets the fraction. The slider is moved only when it is enabled, so a
        // disabled slider keeps its thumb where it is.
        if (top.sliderEnabled) {
            top.slider.setPosition(trackProgress, false);
        }

        top.timeline.setFraction(trackProgress);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Set while visibility and margins are changed, so that the requestLayout calls these
        // changes cause are dropped by the override below instead of starting another layout pass.
        measuring = true;

        ChatListView top = this.host;

        int e = 0;

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) 
            top.secondaryView.getLayoutParams();

        // When widthHint is greater than heightHint, the back button is shown. Its 48dp are
        // removed from the slider track, and the secondary view gets a 63dp right margin instead
        // of 16dp.
        if (widthHint > heightHint) {
            if (top.backButton.getVisibility() != VISIBLE) {
                top.backButton.setVisibility(VISIBLE);
            }

            e = AndroidUtilities.dp(48.0F);
            layoutParams.rightMargin = AndroidUtilities.dp(63.0F);
        } else {
            if (top.backButton.getVisibility() != INVISIBLE) {
                top.backButton.setVisibility(INVISIBLE);
            }

            layoutParams.rightMargin = AndroidUtilities.dp(16.0F);
        }

        measuring = false;

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Track width is the measured width minus the slider's side padding on both sides and any
        // back-button room. For example, 400 − 2·16 − 48 = 320 px.
        top.slider.trackWidth = getMeasuredWidth() - top.slider.sidePadding * 2 - e;
        top.slider.trackHeight = top.contentView.getMeasuredHeight();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (this.progress < 1f) {
            return false;
        }

        ChatListView top = this.host;
        ProgressSlider slider = top.slider;

        int action = event.getAction();
        // Touch x is moved into track coordinates by removing the left side padding, so 0 is the
        // start of the track.
        float x = event.getX() - top.slider.sidePadding;
        float y = event.getY();

        if (action == MotionEvent.ACTION_DOWN) {
            // A press while the slider is dimmed, or outside the track rectangle, is still
            // consumed but does not start a drag.
            if (slider.dim > 0f || !(x >= 0)) {
                return true;
            }

            int trackWidth = slider.trackWidth;

            if (!(x <= trackWidth) || !(y >= 0f) || !(y <= slider.trackHeight)) {
                return true;
            }

            // A touch outside the thumb moves the thumb under the finger
            int thumbX = slider.thumbX;

            if (!(thumbX <= x) || !(x <= thumbX + ProgressSlider.THUMB_WIDTH)) {
                int thumbWidth = ProgressSlider.THUMB_WIDTH;
                // The new thumb start is clamped to [0, trackWidth − thumb width]. With a track of
                // 320 and a thumb of 20, a press at x = 5 gives 0, not −5.
                slider.thumbX = MathHelper.clamp((int) x - thumbWidth / 2, 0, trackWidth - thumbWidth);
            }

            slider.dragging = true;
            // dragX starts at the thumb and dragOffset keeps where inside the thumb the finger
            // landed, so later moves keep the same grip point.
            slider.dragOffset = (int) (x - (slider.dragX = slider.thumbX));
        } else if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
            if (action != MotionEvent.ACTION_MOVE || !slider.dragging) {
                return true;
            }

            // The drag position is clamped the same way as the thumb. The fraction below divides
            // it by the usable length, trackWidth − thumb width, so it runs from 0 to 1.
            int dragX = slider.dragX = MathHelper.clamp((int) (x - slider.dragOffset), 0,
                    slider.trackWidth - ProgressSlider.THUMB_WIDTH);

            SeekListener listener = slider.listener;

            if (listener != null) {
                int thumbWidth = ProgressSlider.THUMB_WIDTH;
                float fraction = (float) dragX / (slider.trackWidth - thumbWidth);

                ChatListView owner = listener.host;

                if (owner.player != null) {
                    SeekPreview seekPreview = owner.seekPreview;

                    if (seekPreview != null) {
                        seekPreview.update(owner.slider.trackWidth - thumbWidth, fraction);
                    }
                }

                // The owner's seek state is updated and notified on every move, even when there is
                // no player to preview.
                owner.updateSeekState(true);
                ChatListView.notifySeekChanged(owner);
            }
        } else {
            if (!slider.dragging) {
                return true;
            }

            // Both UP and CANCEL commit the dragged position to the thumb, but only UP reports the
            // final fraction through onSeekEnd.
            int thumbX = slider.thumbX = slider.dragX;

            if (action == MotionEvent.ACTION_UP) {
                SeekListener listener = slider.listener;

                if (listener != null) {
                    listener.onSeekEnd((float) thumbX / (slider.trackWidth - ProgressSlider.THUMB_WIDTH));
                }
            }

            slider.dragging = false;
        }

        // Reached after a handled drag event. It keeps the parent from taking over the gesture,
        // and the content is redrawn to show the new thumb position.
        getParent().requestDisallowInterceptTouchEvent(true);

        top.contentView.invalidate();

        return true;
    }

    @Override
    public final void requestLayout() {
        if (measuring) {
            return;
        }

        super.requestLayout();
    }
}
