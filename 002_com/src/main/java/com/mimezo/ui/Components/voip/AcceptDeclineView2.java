/*
 * Draws an incoming-call control with one round call button that the user drags up to answer or
 * down to decline, with hint text above and below and an optional looping demo that bounces the
 * button to teach the gesture. onTouchEvent and the demo animators only write offsetY,
 * textOffsetY, demoProgress and alpha. onDraw reads those fields, derives colors, text alphas,
 * button size and icon rotation, and calls invalidate at its end so every frame is redrawn.
 * onMeasure must run before drags or the demo place anything sensibly, since it sets maxOffsetTop
 * and maxOffsetBottom, and presses only count once a draw has filled acceptRect. Results go out
 * through Listener, and colors come from getThemedColor.
 */
package com.mimezo.ui.Components.voip;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.SystemClock;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.core.graphics.ColorUtils;

import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.messenger.LocaleController;
import com.mimezo.messenger.R;
import com.mimezo.messenger.Utilities;
import com.mimezo.clicks.Theme;
import com.mimezo.animation2.CubicBezierInterpolator;
import com.mimezo.ui.VoIPFragment;

public class AcceptDeclineView2 extends View {

    /**
     * Fraction of half the height used to build maxOffsetBottom; the matching upward factor is the
     * literal 1.2 used in onMeasure and onDraw.
     */
    public final float CENTER_OFFSET_TO_BOTTOM = 0.8f;
    /**
     * Full spread in degrees of the random icon shake, so each shaken frame turns the icon by up
     * to 10 degrees either way.
     */
    public final float MAX_PHONE_ROTATION = 20f;
    /**
     * Button size factors for the demo: onDraw passes 0.75, 1.085 and 1.0 times buttonWidth to
     * lerp3 with the interpolated demo progress.
     */
    public final float MIN_ANIMATED_BUTTON_SCALE = 0.75f;
    public final float MAX_ANIMATED_BUTTON_SCALE = 1.085f;

    /**
     * Window of interpolated button progress in which the icon shakes on the opening demo jump;
     * the next pair is the window for the looping jumps.
     */
    public final float SHAKE_ICON_START_PROGRESS_FIRST_JUMP = 0.35f;
    public final float SHAKE_ICON_END_PROGRESS_FIRST_JUMP = 0.5f;

    public final float SHAKE_ICON_START_PROGRESS = 0.475f;
    public final float SHAKE_ICON_END_PROGRESS = 0.625f;

    /**
     * Jump heights as fractions of maxOffsetTop: the FIRST_ pair is for the opening demo jump and
     * the others for each looping jump, with the text rising higher than the button.
     */
    public final float FIRST_JUMP_MAX_TOP_OFFSET_BUTTON = 0.17f;
    public final float FIRST_JUMP_MAX_TOP_OFFSET_TEXT = 0.3f;
    public final float JUMP_MAX_TOP_OFFSET_BUTTON = 0.50f;
    public final float JUMP_MAX_TOP_OFFSET_TEXT = 0.60f;

    /**
     * Distance in pixels a finger must move before a press becomes a drag.
     */
    public final float touchSlop;
    public final int buttonWidth;
    public final int iconSize;
    public final Drawable callDrawable;
    /**
     * Round button background; onDraw resizes and recolors it every frame.
     */
    public final FabBackgroundDrawable acceptDrawable;
    public Drawable rippleDrawable;
    public final TextPaint textPaint;
    /**
     * Each layout is built at its measured text width, so onDraw can center it by subtracting half
     * of getWidth from the view center.
     */
    public final StaticLayout acceptLayout;
    public final StaticLayout declineLayout;
    /**
     * Interpolators for the opening demo jump (text, button) and, below, for the looping jumps;
     * demoProgress is fed through them to get separate text and button progress.
     */
    public final Interpolator interpolatorText = new CombinedInterpolator(new CubicBezierInterpolator(0.19, 0.65, 0.5, 1), new CubicBezierInterpolator(0.3, 0.3, 0.7, 0.7), 0.5f);
    public final Interpolator interpolatorButton = new CombinedInterpolator(new CubicBezierInterpolator(0.33, 0.58, 0.5, 1), new CubicBezierInterpolator(0.3, 0.3, 0.7, 0.7), 0.5f);
    public final Interpolator interpolatorText2 = new CombinedInterpolator(new CubicBezierInterpolator(0.3, 0.3, 0.7, 0.7), new CubicBezierInterpolator(0.3, 0.3, 0.7, 0.7), 0.5f);
    public final Interpolator interpolatorButton2 = new CombinedInterpolator(new CubicBezierInterpolator(0.49, 0.00, 0.23, 1), new CubicBezierInterpolator(0.3, 0.3, 0.7, 0.7), 0.5f);

    /**
     * Release animation currently running, or null.
     */
    public Animator bottomAnimator;


    /**
     * Set by a down inside acceptRect and cleared on up or cancel; only a captured gesture moves
     * the button.
     */
    public boolean captured;
    public boolean startDrag;
    public float startX;
    public float startY;
    public final Rect acceptRect = new Rect();
    /**
     * Drag direction: null until the finger passes touchSlop, then true for upward (answer) and
     * false for downward (decline); it flips when offsetY crosses zero.
     */
    public Boolean topDrag;
    /**
     * Button displacement from rest in pixels, negative above and positive below; drags keep it
     * within -maxOffsetTop to maxOffsetBottom.
     */
    public float offsetY;
    public float maxOffsetTop;
    public float maxOffsetBottom;
    /**
     * When true and the button is within 80% of its range, a release goes to the distance-checked
     * branch instead of answering or declining directly.
     */
    public boolean screenWasWakeup;

    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Listener listener;

    /**
     * demoModeNotNeededAnymore keeps startDemoMode from starting the demo again until stopDemoMode
     * clears it.
     */
    public boolean demoMode = false;
    public boolean demoModeNotNeededAnymore = false;
    public ValueAnimator demoAnimator;

    /**
     * Runs 0 to 1 on the opening jump and 0.25 to 1 on each looping jump; onDraw derives text
     * alphas, button size and shake timing from it.
     */
    public float demoProgress = 0;
    public float textOffsetY;

    /**
     * firstJump stays true until the opening jump ends; isSecondJump lets only the first looping
     * jump start without delay; once madeDecision is set, release animations fade the view instead
     * of sliding the button back; isStopDemoTransitioning has onDraw ease textOffsetY back to
     * zero.
     */
    public boolean firstJump = true;
    public boolean isSecondJump = true;
    public boolean madeDecision = false;
    public boolean isStopDemoTransitioning = false;

    public boolean isVideoMode = false;

    /**
     * When a demo jump ends while the demo is still on, builds a 3 second looping jump with lerp3
     * over rest, -JUMP_MAX_TOP_OFFSET_BUTTON × maxOffsetTop and rest, then attaches itself again,
     * so jumps repeat until stopDemoMode removes it.
     */
    public AnimatorListenerAdapter demoAnimatorListenerAdapter = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            if (demoMode) {
                firstJump = false;
                demoAnimator = ValueAnimator.ofFloat(0, 1f);
                demoAnimator.addUpdateListener(animation1 -> {
                    float progress = (float) animation1.getAnimatedValue();
                    // Maps animator progress onto demoProgress from 0.25 to 1, so looping jumps
                    // use only the later part of the timings onDraw derives from demoProgress.
                    demoProgress = AndroidUtilities.lerp(0.25f, 1f, progress);

                    float buttonProgress = interpolatorButton2.getInterpolation(progress);
                    float textProgress = interpolatorText2.getInterpolation(progress);
                    offsetY = AndroidUtilities.lerp3(0, -maxOffsetTop * JUMP_MAX_TOP_OFFSET_BUTTON, 0f, buttonProgress);
                    textOffsetY = AndroidUtilities.lerp3(0, -maxOffsetTop * JUMP_MAX_TOP_OFFSET_TEXT, 0, textProgress);
                });
                demoAnimator.setDuration(3000);
                // isSecondJump is true only on the first pass, so that looping jump starts at once
                // and every later one waits 100 ms.
                if (!isSecondJump) {
                    demoAnimator.setStartDelay(100);
                }
                isSecondJump = false;
                demoAnimator.setInterpolator(new LinearInterpolator());
                demoAnimator.addListener(AcceptDeclineView2.this.demoAnimatorListenerAdapter);
                if (demoMode) {
                    demoAnimator.start();
                }
            }
        }
    };

    public final VoIPFragment.CallsResourcesProvider resourcesProvider;

    public AcceptDeclineView2(Context context, VoIPFragment.CallsResourcesProvider resourcesProvider) {
        super(context);
        this.resourcesProvider = resourcesProvider;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        buttonWidth = AndroidUtilities.dp(78);
        iconSize = AndroidUtilities.dp(29);

        acceptDrawable = new FabBackgroundDrawable();
        acceptDrawable.setBounds(0, 0, buttonWidth, buttonWidth);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(AndroidUtilities.dp(14));
        String acceptText = LocaleController.getString("VoipSwipeUpToAnswer", R.string.VoipSwipeUpToAnswer);
        String declineText = LocaleController.getString("VoipSwipeDownToDecline", R.string.VoipSwipeDownToDecline);
        acceptLayout = new StaticLayout(acceptText, textPaint, (int) textPaint.measureText(acceptText), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        declineLayout = new StaticLayout(declineText, textPaint, (int) textPaint.measureText(declineText), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);

        // mutate gives this view its own drawable state, so the color filters set here and in
        // onDraw do not tint other users of the same resource.
        callDrawable = context.getResources().getDrawable(R.drawable.ic_call_default_24).mutate();
        // Initial ripple in nearly transparent white; each press replaces it with a RippleDrawable
        // in the button's foreground color.
        rippleDrawable = Theme.createSimpleSelectorCircleDrawable(AndroidUtilities.dp(52), 0, ColorUtils.setAlphaComponent(Color.WHITE, 2));
        rippleDrawable.setCallback(this);
        setColors();
    }

    /**
     * acceptDrawable and callDrawable are recolored again in every onDraw, but the hint text color
     * comes only from here, with onDraw changing just its alpha.
     */
    public final void setColors() {
        acceptDrawable.setColor(getThemedColor("app_surfaceVariant"));
        callDrawable.setColorFilter(getThemedColor("app_onSurfaceVariant"), PorterDuff.Mode.MULTIPLY);
        textPaint.setColor(getThemedColor("app_onSurfaceVariant"));
    }

    /**
     * Starts the opening demo jump at most once per flag reset: after 200 ms it runs 3.2 s with
     * lerp3 over the parked spot fully below the view, -FIRST_JUMP_MAX_TOP_OFFSET_BUTTON ×
     * maxOffsetTop and rest, and demoAnimatorListenerAdapter then chains the looping jumps.
     */
    public void startDemoMode() {
        if (!demoMode && !demoModeNotNeededAnymore) {
            demoMode = true;
            demoModeNotNeededAnymore = true;

            // Any earlier animator is cancelled so two demo animators never write offsetY at once.
            if (demoAnimator != null) {
                demoAnimator.cancel();
                demoAnimator = null;
            }

            demoAnimator = ValueAnimator.ofFloat(0, 1f);
            demoAnimator.addUpdateListener(animation -> {

                demoProgress = (float) animation.getAnimatedValue();

                float progressButton = interpolatorButton.getInterpolation(demoProgress);
                float progressText = interpolatorText.getInterpolation(demoProgress);
                // The button's start value equals the parked offsetY set in onMeasure, so nothing
                // jumps when the animation begins; the text starts higher, at buttonWidth +
                // maxOffsetBottom + 64dp.
                offsetY = AndroidUtilities.lerp3(buttonWidth * 2f + maxOffsetBottom, -maxOffsetTop * FIRST_JUMP_MAX_TOP_OFFSET_BUTTON, 0, progressButton);
                textOffsetY = AndroidUtilities.lerp3(buttonWidth * 1f + maxOffsetBottom + AndroidUtilities.dp(64), -maxOffsetTop * FIRST_JUMP_MAX_TOP_OFFSET_TEXT, 0, progressText);
            });
            demoAnimator.setDuration(3200);
            demoAnimator.setStartDelay(200);
            demoAnimator.setInterpolator(new LinearInterpolator());
            demoAnimator.addListener(demoAnimatorListenerAdapter);
            demoAnimator.start();
        }
    }

    /**
     * Listeners are removed before cancel because cancel reports the end to
     * demoAnimatorListenerAdapter, which would otherwise start another looping jump while demoMode
     * is still true. demoModeNotNeededAnymore is cleared so startDemoMode can run again, and
     * isStopDemoTransitioning lets onDraw slide the text home.
     */
    public final void stopDemoMode() {
        if (demoAnimator != null) {
            demoAnimator.removeAllListeners();
            demoAnimator.cancel();
            demoAnimator = null;
        }
        if (demoMode) {
            demoModeNotNeededAnymore = false;
            isStopDemoTransitioning = true;
            demoProgress = 1f;
            demoMode = false;
            invalidate();

        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example: with height 1000 px and buttonWidth 156 px the rest center is at 600,
        // maxOffsetTop = 522 so the fully raised button touches the top, and maxOffsetBottom = 400
        // - 78 = 322 so the fully lowered button touches the bottom.
        maxOffsetTop = ((getMeasuredHeight() / 2f) * 1.2f - buttonWidth / 2f);
        maxOffsetBottom = ((getMeasuredHeight() / 2f) * CENTER_OFFSET_TO_BOTTOM - buttonWidth / 2f);

        // While the demo's first jump is pending, parks the button below its rest position,
        // matching that jump's first value. Once the demo has stopped or the user has touched the
        // button, a re-measure leaves it where it is.
        if (demoMode && firstJump) {
            offsetY = maxOffsetBottom + buttonWidth * 2f;
        }

        // Centers the icon in a full-size button; onDraw redoes this for each frame's button size.
        int p = (buttonWidth - iconSize) / 2;
        callDrawable.setBounds(p, p, p + iconSize, p + iconSize);

        linePaint.setStrokeWidth(AndroidUtilities.dp(3));
        linePaint.setColor(0xffffffff);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A disabled view takes no events, so nothing is captured or moved.
        if (!isEnabled()) {
            return false;
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                // Only presses inside acceptRect, the band around the button's rest position
                // filled in by onDraw, start a gesture, and only while no release animation runs.
                if (bottomAnimator == null && acceptRect.contains((int) ev.getX(), (int) ev.getY())) {

                    // A press ends any running demo so the user's drag owns offsetY.
                    stopDemoMode();

                    rippleDrawable = new RippleDrawable(ColorStateList.valueOf(getThemedColor("app_onSurfaceVariant")), null, null);
                    captured = true;
                    topDrag = null;
                    setPressed(true);
                    if (bottomAnimator != null) {
                        bottomAnimator.cancel();
                    }
                    // Returning true keeps the rest of the gesture coming to this view.
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                float dy = ev.getY() - startY;
                isStopDemoTransitioning = false;
                // A tap does nothing, since topDrag stays null until a drag starts. For an upward
                // drag the first branch answers only past 80% of maxOffsetTop: with 522 the button
                // must be above -417.6. The second branch, used when no drag started, no slop was
                // passed and the screenWasWakeup case does not hold, answers without a distance
                // check.
                if (captured && topDrag != null) {
                    if (topDrag) {
                        if (startDrag || Math.abs(dy) >= touchSlop || screenWasWakeup && -offsetY <= maxOffsetTop * 0.8f) {
                            if (-offsetY > maxOffsetTop * 0.8f) {
                                madeDecision = true;
                                if (listener != null) {
                                    listener.onAccept();
                                }
                            }
                        } else {
                            madeDecision = true;
                            if (listener != null) {
                                listener.onAccept();
                            }
                        }
                        // After a decision the animator runs the view's alpha from 1 to 0;
                        // otherwise it slides offsetY from the release point back to 0. No
                        // duration is set, so the ValueAnimator default applies.
                        ValueAnimator bottomAnimator = ValueAnimator.ofFloat(madeDecision ? 1 : offsetY, 0);
                        bottomAnimator.addUpdateListener(animation -> {
                            float val = (float) animation.getAnimatedValue();
                            if (madeDecision) {
                                setAlpha(val);
                            } else {
                                offsetY = val;
                            }
                        });
                        // Cleared when the animation ends, so no new press is taken while it runs.
                        bottomAnimator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                AcceptDeclineView2.this.bottomAnimator = null;
                            }
                        });
                        this.bottomAnimator = bottomAnimator;
                        bottomAnimator.start();
                    } else {
                        // Mirror of the answer branch for a downward drag: with maxOffsetBottom
                        // 322 the button must be released below 257.6 to decline.
                        if (startDrag || Math.abs(dy) >= touchSlop || screenWasWakeup && offsetY <= maxOffsetBottom * 0.8f) {
                            if (offsetY > maxOffsetBottom * 0.8f) {
                                madeDecision = true;
                                if (listener != null) {
                                    listener.onDecline();
                                }
                            }
                        } else {
                            madeDecision = true;
                            if (listener != null) {
                                listener.onDecline();
                            }
                        }
                        ValueAnimator bottomAnimator = ValueAnimator.ofFloat(madeDecision ? 1 : offsetY, 0);
                        bottomAnimator.addUpdateListener(animation -> {
                            float val = (float) animation.getAnimatedValue();
                            if (madeDecision) {
                                setAlpha(val);
                            } else {
                                offsetY = val;
                            }
                        });
                        bottomAnimator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                AcceptDeclineView2.this.bottomAnimator = null;
                            }
                        });
                        this.bottomAnimator = bottomAnimator;
                        bottomAnimator.start();
                    }
                }
                // Hands interception back to the parent and resets the press state for the next
                // gesture, whether or not a drag happened.
                getParent().requestDisallowInterceptTouchEvent(false);
                captured = false;
                startDrag = false;
                setPressed(false);
                break;
            case MotionEvent.ACTION_MOVE:
                if (captured) {
                    float dy1 = ev.getY() - startY;
                    // The first move past touchSlop fixes the direction and becomes the new
                    // origin, so the button starts from 0 instead of jumping by the slop distance;
                    // the parent is then kept from intercepting.
                    if (!startDrag && Math.abs(dy1) > touchSlop) {
                        startY = ev.getY();
                        topDrag = -dy1 > touchSlop;
                        startDrag = true;
                        dy1 = 0;
                        setPressed(false);
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    if (startDrag && topDrag != null) {
                        if (topDrag) {
                            // Moving back below the start turns an answer drag into a decline
                            // drag. Reaching the top limit clamps offsetY and sends this view an
                            // up event, so the answer fires without the finger being lifted.
                            offsetY = dy1;
                            if (offsetY > 0) {
                                topDrag = false;
                            } else if (offsetY < -maxOffsetTop) {
                                offsetY = -maxOffsetTop;
                                dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
                            }
                        } else {
                            // Crossing above the start clamps to 0 and switches to an upward drag;
                            // reaching maxOffsetBottom clamps and ends the gesture like the top
                            // limit.
                            offsetY = dy1;
                            if (offsetY < 0) {
                                offsetY = 0;
                                topDrag = true;
                            } else if (offsetY > maxOffsetBottom) {
                                offsetY = maxOffsetBottom;
                                dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
                            }
                            if (listener != null) {
                                // Reported only on downward moves, from 0 at rest to 1 at
                                // maxOffsetBottom; e.g. offsetY 161 of 322 reports 0.5.
                                listener.declineProgress(offsetY / maxOffsetBottom);
                            }
                        }
                    }
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Drag distance as a fraction of its limit, 0 at rest and 1 at the limit; at most one of
        // the two is nonzero.
        float offsetTop = 0;
        float offsetBottom = 0;
        if (this.offsetY < 0) {
            offsetTop = -this.offsetY / maxOffsetTop;
        } else {
            offsetBottom = this.offsetY / maxOffsetBottom;
        }
        float progressButton = interpolatorButton.getInterpolation(demoProgress);

        float alpha;
        float alpha2;
        int color;
        int textColor;
        // alpha is for the decline hint and alpha2 for the accept hint.
        if (demoMode) {
            color = getThemedColor("app_surfaceVariant");
            textColor = getThemedColor("app_onSurfaceVariant");
            if (firstJump) {
                // On the opening jump the accept hint fades in between demoProgress 0.05 and 0.1
                // and the decline hint only between 0.9 and 1.0; the factors 20 and 10 map those
                // spans onto 0 to 1.
                alpha = demoProgress >= 0.9f ? AndroidUtilities.lerp(0f, 1f, (demoProgress - 0.9f) * 10f) : 0;
                alpha2 = demoProgress >= 0.05f ? AndroidUtilities.lerp(0f, 1f, (Math.min(0.1f, demoProgress) - 0.05f) * 20f) : 0;
            } else {
                alpha2 = demoProgress >= 0.05f ? AndroidUtilities.lerp(0f, 1f, (Math.min(0.1f, demoProgress) - 0.05f) * 20f) : 0;
                // Looping jumps start demoProgress at 0.25, so the accept hint is fully shown; the
                // decline hint's lerp goes from 1 toward 0 as demoProgress moves from 0.3 to 0.5,
                // it is hidden from 0.5 to 0.75, and it fades back in from 0.75 to 1.0.
                alpha = demoProgress >= 0.75f ? AndroidUtilities.lerp(0f, 1f, (demoProgress - 0.75f) * 4f) : demoProgress < 0.5 ? AndroidUtilities.lerp(1f, 0f, (demoProgress - 0.3f) * 5f) : 0;
            }
        } else if (offsetTop > 0) {
            // Dragging up blends toward the primary container colors; the decline hint is gone a
            // quarter of the way up and the accept hint halfway.
            color = AndroidUtilities.lerpColor(getThemedColor("app_surfaceVariant"), getThemedColor("app_primaryContainer"), offsetTop);
            textColor = AndroidUtilities.lerpColor(getThemedColor("app_onSurfaceVariant"), getThemedColor("app_onPrimaryContainer"), offsetTop);

            alpha2 = Math.max(0, 1f - offsetTop * 2);
            alpha = Math.max(0, 1f - offsetTop * 4);
        } else {
            // At rest or dragging down, colors blend toward the error colors; the accept hint is
            // gone a quarter of the way down and the decline hint halfway.
            color = AndroidUtilities.lerpColor(getThemedColor("app_surfaceVariant"), getThemedColor("app_error"), offsetBottom);
            textColor = AndroidUtilities.lerpColor(getThemedColor("app_onSurfaceVariant"), getThemedColor("app_errorContainer"), offsetBottom);

            alpha2 = Math.max(0, 1f - offsetBottom * 4);
            alpha = Math.max(0, 1f - offsetBottom * 2);
        }
        acceptDrawable.setColor(color);
        acceptDrawable.setAlpha(255);
        // textColor only tints the call icon; the hint text keeps the paint color from setColors.
        callDrawable.setColorFilter(ColorUtils.setAlphaComponent(textColor, 255), PorterDuff.Mode.MULTIPLY);

        float transitionOffset = AndroidUtilities.dpf2(3);
        // After the demo stops, each frame moves textOffsetY 3dp toward zero and ends the
        // transition once it is within 3dp, so it takes about |textOffsetY| / 3dp frames.
        if (isStopDemoTransitioning) {
            if (textOffsetY >= transitionOffset) {
                textOffsetY = textOffsetY - transitionOffset;
            } else if (textOffsetY <= -transitionOffset) {
                textOffsetY = textOffsetY + transitionOffset;
            } else {
                isStopDemoTransitioning = false;
            }
        }

        canvas.save();
        canvas.translate(getMeasuredWidth() / 2f - acceptLayout.getWidth() / 2f, AndroidUtilities.dp(56));
        // The accept hint follows textOffsetY in every demo jump, while the decline hint below
        // follows it only on the opening jump.
        if (demoMode || isStopDemoTransitioning) {
            canvas.translate(0, textOffsetY);
        }
        textPaint.setAlpha((int) (255 * alpha2));
        acceptLayout.draw(canvas);
        canvas.restore();

        canvas.save();
        canvas.translate(getMeasuredWidth() / 2f - declineLayout.getWidth() / 2f, getMeasuredHeight() - acceptLayout.getHeight() - AndroidUtilities.dp(16));
        if (demoMode && firstJump || isStopDemoTransitioning) {
            canvas.translate(0, textOffsetY);
        }
        textPaint.setAlpha((int) (255 * alpha));
        declineLayout.draw(canvas);
        canvas.restore();

        canvas.save();
        // Button side in pixels for this frame: buttonWidth at rest or dragging down, scaled by
        // lerp3 in the demo, and up to 10% larger when dragged fully up (156 px becomes 171 px).
        int offsetViewBottom = buttonWidth;

        if (demoMode) {
            offsetViewBottom = (int) AndroidUtilities.lerp3(buttonWidth * MIN_ANIMATED_BUTTON_SCALE, buttonWidth * MAX_ANIMATED_BUTTON_SCALE, buttonWidth * 1f, progressButton);
        } else if (offsetTop > 0) {
            offsetViewBottom = (int) (buttonWidth * (1f + Math.min(1f, offsetTop) / 10f));
        }

        // Keeps the button centered on the rest point at 0.6 of the height plus offsetY, whatever
        // its size.
        canvas.translate(getMeasuredWidth() / 2f - offsetViewBottom / 2f, (getMeasuredHeight() / 2f * 1.2f) - offsetViewBottom / 2f + offsetY);
        acceptDrawable.setBounds(0, 0, offsetViewBottom, offsetViewBottom);
        int p = (offsetViewBottom - iconSize) / 2;
        callDrawable.setBounds(p, p, p + iconSize, p + iconSize);
        acceptDrawable.draw(canvas);

        // The touch band spans the width minus 24dp on each side and reaches 50dp above and below
        // the button at rest; it ignores offsetY and stays empty until the first draw.
        acceptRect.set(AndroidUtilities.dp(24), (int) ((getMeasuredHeight() / 2f) * 1.2f - offsetViewBottom / 2f - AndroidUtilities.dp(50)), getMeasuredWidth() - AndroidUtilities.dp(24), (int) ((getMeasuredHeight() / 2f) * 1.2f + offsetViewBottom / 2f + AndroidUtilities.dp(50)));
        canvas.save();

        if (!demoMode) {
            // A downward drag turns the icon around its center, reaching 135 degrees when
            // offsetBottom reaches 1.
            canvas.rotate(offsetBottom * 135, p + iconSize / 2f, p + iconSize / 2f);
        } else {
            // In the demo the icon shakes randomly while the interpolated button progress is
            // inside the window for the current jump.
            if ((firstJump && progressButton >= SHAKE_ICON_START_PROGRESS_FIRST_JUMP && progressButton < SHAKE_ICON_END_PROGRESS_FIRST_JUMP)
                    || (!firstJump && progressButton >= SHAKE_ICON_START_PROGRESS && progressButton < SHAKE_ICON_END_PROGRESS)) {
                canvas.rotate((Utilities.fastRandom.nextFloat() - 0.5f) * MAX_PHONE_ROTATION, p + iconSize / 2f, p + iconSize / 2f);
            }
        }
        callDrawable.draw(canvas);
        canvas.restore();

        canvas.restore();
        // Requests the next frame every time; the animators and touch handling only change fields,
        // so this is what shows their changes.
        invalidate();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onAccept();

        void onDecline();

        void declineProgress(float progress);
    }

    /**
     * Keeps the ripple's state in step with the setPressed calls in onTouchEvent.
     */
    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        rippleDrawable.setState(getDrawableState());
    }

    @Override
    public boolean verifyDrawable(Drawable who) {
        return rippleDrawable == who || super.verifyDrawable(who);
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        if (rippleDrawable != null) {
            rippleDrawable.jumpToCurrentState();
        }
    }

    /**
     * Recolors only when the mode actually changes, since getThemedColor passes isVideoMode to the
     * resources provider.
     */
    public void setVideoMode(boolean isVideoMode) {
        boolean isChanged = isVideoMode != this.isVideoMode;
        this.isVideoMode = isVideoMode;
        if (isChanged) {
            setColors();
            invalidate();
        }
    }

    /**
     * Without a resources provider the global theme color is used and isVideoMode has no effect.
     */
    public final int getThemedColor(String key) {
        return resourcesProvider != null ? resourcesProvider.getThemedColor(key, isVideoMode) : Theme.getColor(key);
    }

    /**
     * Read on each release in onTouchEvent.
     */
    public void setScreenWasWakeup(boolean screenWasWakeup) {
        this.screenWasWakeup = screenWasWakeup;
    }
}
