/*
 * A round call button that the user drags up or down, with a hint text drawn above and below it.
 * Touch moves set swipeOffset, which updateAnimationState turns into up and down progress on the
 * current phase object. onDraw reads that progress to pick colors, hint alphas, circle size and
 * icon rotation. On release, a tap or a long enough swipe becomes a MadeDecision and notifies the
 * listener, and a ValueAnimator then carries the offset back. startSwipeAnimation runs a demo jump
 * phase, which a touch stops.
 */
package com.mimezo.components;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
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
import android.view.animation.LinearInterpolator;

import com.mimezo.animation.AnimatorDispatchListener;
import com.mimezo.animation2.CubicBezierInterpolator;
import com.mimezo.animation2.SplitInterpolator;
import com.mimezo.clicks.Theme;
import com.mimezo.clicks.ThemeDrawables;
import com.mimezo.format.ByteArrayFormatter;
import com.mimezo.graphics.ColorBlend;
import com.mimezo.math.Clamp;
import com.mimezo.messenger.R;
import com.mimezo.random.RandomSource;
import com.mimezo.clicks.ThemeColors;
import com.mimezo.support.DensityUtils;
import com.mimezo.support.MathUtils;
import com.mimezo.support.Strings2;
import com.mimezo.support.ViewUtils;
import com.mimezo.resources.ResourceHost;

public final class SwipeAnswerButton extends View implements ResourceHost {
   /**
    * These dp sizes are converted to pixels once, when the class is initialised. BUTTON_SIZE is
    * the resting circle diameter used by the size and swipe-limit math.
    */
   public static final int BUTTON_SIZE = DensityUtils.dpToPxInt(70);
   public static final int ICON_SIZE = DensityUtils.dpToPxInt(33);
   public static final int LAYOUT_HEIGHT = DensityUtils.dpToPxInt(212);
   public final Paint circlePaint;
   public final TextPaint textPaint;
   public final StaticLayout answerLayout;
   public final StaticLayout declineLayout;
   /**
    * The current phase. Each phase change in this class hands the previous phase's ProgressData to
    * the new phase, so progress values carry over.
    */
   public ProgressSource state;
   public Drawable icon;
   public boolean isTouching;
   /**
    * TRUE while dragging upward and FALSE while dragging downward. It is null from touch down
    * until the drag passes the touch slop, and a release while it is null takes the downward
    * branch.
    */
   public Boolean swipeDirection;
   public float touchStartY;
   public boolean hasDragged;
   /**
    * Vertical circle offset in pixels. It is negative when dragged up, down to -maxSwipeUp, and
    * positive when dragged down, up to maxSwipeDown.
    */
   public float swipeOffset;
   public float maxSwipeUp;
   public float maxSwipeDown;
   public float textOffsetY;
   /**
    * Set on each release. While it is non-null, touch-down events are refused.
    */
   public ValueAnimator swipeAnimator;
   public VoipStateListener listener;
   public final Theme themeSource;
   public final float touchSlop;
   public final Rect hitRect;
   public final SplitInterpolator answerInterpolator;
   public final SplitInterpolator positionInterpolator;
   public final SplitInterpolator declineInterpolator;
   public final SplitInterpolator resetInterpolator;
   public final StateColors idleColors;
   public final StateColors primaryColors;
   public final StateColors errorColors;
   public RippleDrawable ripple;
   public final AnimatorDispatchListener animatorListener;

   public SwipeAnswerButton(Context context, Theme resourceProvider) {
      super(context);
      this.themeSource = resourceProvider;
      // Flag 1 is Paint.ANTI_ALIAS_FLAG, as it is for the TextPaint below.
      this.circlePaint = new Paint(1);
      TextPaint paint = new TextPaint(1);
      paint.setTextSize((float)DensityUtils.dpToPxInt(14));
      this.textPaint = paint;
      this.touchSlop = (float)ViewConfiguration.get(context).getScaledTouchSlop();
      this.hitRect = new Rect();
      // The second curve of each pair has both control points on the diagonal, so it runs as a
      // straight line.
      SplitInterpolator interpolator = new SplitInterpolator(new CubicBezierInterpolator(0.19, 0.65, 0.5, 1.0), new CubicBezierInterpolator(0.3, 0.3, 0.7, 0.7));
      this.answerInterpolator = interpolator;
      interpolator = new SplitInterpolator(new CubicBezierInterpolator(0.33, 0.58, 0.5, 1.0), new CubicBezierInterpolator(0.3, 0.3, 0.7, 0.7));
      this.positionInterpolator = interpolator;
      interpolator = new SplitInterpolator(new CubicBezierInterpolator(0.3, 0.3, 0.7, 0.7), new CubicBezierInterpolator(0.3, 0.3, 0.7, 0.7));
      this.declineInterpolator = interpolator;
      interpolator = new SplitInterpolator(new CubicBezierInterpolator(0.49, 0.0, 0.23, 1.0), new CubicBezierInterpolator(0.3, 0.3, 0.7, 0.7));
      this.resetInterpolator = interpolator;
      int textColor = ThemeColors.getColor(this, "app_outline");
      int onSurfaceColor = ThemeColors.getColor(this, "app_onSurface");
      int surfaceColor = ThemeColors.getColor(this, "app_surface");
      // Idle colors are the starting point of every blend in onDraw, which moves toward
      // primaryColors when swiping up and toward errorColors otherwise.
      this.idleColors = new StateColors(onSurfaceColor, surfaceColor);
      int primaryColor = ThemeColors.getColor(this, "app_primary");
      int onPrimaryColor = ThemeColors.getColor(this, "app_onPrimary");
      this.primaryColors = new StateColors(primaryColor, onPrimaryColor);
      int errorColor = ThemeColors.getColor(this, "app_error");
      int errorContainerColor = ThemeColors.getColor(this, "app_errorContainer");
      this.errorColors = new StateColors(errorColor, errorContainerColor);
      // All progress starts at zero, so the first frame shows the idle look with no icon rotation.
      ProgressData progressData = new ProgressData();
      progressData.buttonProgress = 0.0F;
      progressData.progressUp = 0.0F;
      progressData.progressDown = 0.0F;
      progressData.demoProgress = 0.0F;
      this.state = new Idle(progressData);
      this.animatorListener = new AnimatorDispatchListener(12, this);
      String answerText = Strings2.getString(R.string.VoipSwipeUpToAnswer);
      String declineText = Strings2.getString(R.string.VoipSwipeDownToDecline);
      // Each layout is exactly as wide as its measured text, so the hint sits on one line and
      // onDraw can center it by the layout width.
      StaticLayout layout = new StaticLayout(answerText, this.textPaint, (int)this.textPaint.measureText(answerText), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
      this.answerLayout = layout;
      layout = new StaticLayout(declineText, this.textPaint, (int)this.textPaint.measureText(declineText), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
      this.declineLayout = layout;
      Drawable drawable = context.getDrawable(R.drawable.ic_call_default_24);
      if (drawable != null) {
         // mutate() gives this view its own drawable state, so the color filters set later don't
         // change other users of the same resource.
         drawable = drawable.mutate();
      } else {
         drawable = null;
      }

      this.icon = drawable;
      // The callback lets the ripple request redraws, and verifyDrawable accepts it so those
      // requests are honored.
      this.ripple = ThemeDrawables.createRippleDrawable(DensityUtils.dpToPxInt(52), 0, ColorBlend.withAlpha(-1, 2));
      this.ripple.setCallback(this);

      this.circlePaint.setColor(onSurfaceColor);
      drawable = this.icon;
      if (drawable != null) {
         drawable.setColorFilter(surfaceColor, PorterDuff.Mode.MULTIPLY);
      }

      this.textPaint.setColor(textColor);
   }

   // Tilts the canvas by a random angle of up to 10 degrees either way around the icon's center.
   public static void shakeCanvas(Canvas canvas, int offset) {
      float random = RandomSource.DEFAULT.random().nextFloat() - 0.5F;
      // The pivot is the icon's center, because the icon is inset by offset on both axes.
      float pivot = (float)ICON_SIZE / 2.0F + (float)offset;
      canvas.rotate(random * 20.0F, pivot, pivot);
   }

   /**
    * Centers the icon in a circle of diameter size, tinted with color at full alpha. Example: size
    * 175 with ICON_SIZE 83 gives offset 46. The save and restore keep the phase rotation from
    * leaking into later drawing.
    */
   public final void drawIcon(Canvas canvas, int size, int color) {
      int iconSize = ICON_SIZE;
      int offset = (size - iconSize) / 2;
      Drawable drawable = this.icon;
      if (drawable != null) {
         drawable.setColorFilter(ColorBlend.withAlpha(color, 255), PorterDuff.Mode.MULTIPLY);
      }

      drawable = this.icon;
      if (drawable != null) {
         drawable.setBounds(offset, offset, offset + iconSize, iconSize + offset);
      }

      int save = canvas.save();

      try {
         ProgressSource current = this.state;
         // Jump phases and any other non-idle phase jitter the icon within a window of
         // buttonProgress. Idle and decided phases instead turn it with progressDown, so
         // progressDown 0.5 gives 67.5 degrees.
         if (!(current instanceof Idle) && !(current instanceof MadeDecision)) {
            boolean shake = false;
            // FirstJump shakes while buttonProgress is in [0.35, 0.5). Any other phase here shakes
            // in [0.475, 0.625).
            if (current instanceof FirstJump) {
               float progress = ((FirstJump)current).progressData.buttonProgress;
               if (0.35F <= progress) {
                  if (progress < 0.5F) {
                     shake = true;
                  }
               }

               if (shake) {
                  shakeCanvas(canvas, offset);
               }
            } else {
               float progress = current.getProgressData().buttonProgress;
               if (0.475F <= progress) {
                  if (progress < 0.625F) {
                     shake = true;
                  }
               }

               if (shake) {
                  shakeCanvas(canvas, offset);
               }
            }
         } else {
            // The icon turns with the downward swipe, up to 135 degrees.
            float angle = (float)135 * current.getProgressData().progressDown;
            float pivot = (float)iconSize / 2.0F + (float)offset;
            canvas.rotate(angle, pivot, pivot);
         }

         drawable = this.icon;
         if (drawable != null) {
            drawable.draw(canvas);
         }
      } finally {
         canvas.restoreToCount(save);
      }

   }

   /**
    * Starts the demo: a linear 0 to 1 animator over 3.2 s after a 200 ms delay, fed to the view
    * through PanelAnimationUpdater mode 2. A call made while already in a JumpState does nothing.
    */
   public final void startSwipeAnimation() {
      if (!(this.state instanceof JumpState)) {
         ValueAnimator animator = ValueAnimator.ofFloat(new float[]{0.0F, 1.0F});
         animator.addUpdateListener(new PanelAnimationUpdater(this, 2));
         animator.setDuration(3200L);
         animator.setStartDelay(200L);
         animator.setInterpolator(new LinearInterpolator());
         animator.addListener(this.animatorListener);
         animator.start();
         // The animator is kept on the phase so that a touch down can cancel it.
         JumpState jumpState = new FirstJump(this.state.getProgressData());
         jumpState.animator = animator;
         this.state = jumpState;
      }
   }

   /**
    * Turns swipeOffset into progress. Only one of up or down is non-zero, and neither is clamped
    * to 1. Example: swipeOffset -100 with maxSwipeUp 400 gives up 0.25 and down 0. This relies on
    * onMeasure having set both limits.
    */
   public final void updateAnimationState() {
      float down = 0.0F;
      float up;
      if (this.swipeOffset < 0.0F) {
         up = -this.swipeOffset / this.maxSwipeUp;
      } else {
         up = 0.0F;
         down = this.swipeOffset / this.maxSwipeDown;
      }

      // buttonProgress is recomputed from demoProgress on every call, not only while the demo
      // runs.
      float position = this.positionInterpolator.getInterpolation(this.state.getProgressData().demoProgress);
      this.state.getProgressData().buttonProgress = position;
      this.state.getProgressData().progressUp = up;
      this.state.getProgressData().progressDown = down;
   }

   @Override
   public final void drawableStateChanged() {
      super.drawableStateChanged();
      Drawable drawable = this.ripple;
      if (drawable != null) {
         // The ripple follows the view's drawable state, so setPressed drives its pressed look.
         int[] drawableState = this.getDrawableState();
         drawable.setState(drawableState);
      }

   }

   @Override
   public final Theme getTheme() {
      return this.themeSource;
   }

   @Override
   public final void jumpDrawablesToCurrentState() {
      super.jumpDrawablesToCurrentState();
      Drawable drawable = this.ripple;
      if (drawable != null) {
         drawable.jumpToCurrentState();
      }

   }

   @Override
   public final void onDraw(Canvas canvas) {
      ProgressData progressData = this.state.getProgressData();
      float demoProgress = this.state.getProgressData().demoProgress;
      ProgressSource current = this.state;
      int circleColor;
      int iconColor;
      float answerAlpha;
      float declineAlpha;
      // FirstJump must be tested before JumpState, because a FirstJump is a JumpState. Here the
      // answer hint fades in over demoProgress 0.05 to 0.10 and the decline hint over 0.9 to 1.0.
      if (current instanceof FirstJump) {
         circleColor = this.idleColors.circleColor;
         iconColor = this.idleColors.iconColor;
         declineAlpha = Clamp.clamp((demoProgress - 0.9F) * (float)10, 0.0F, 1.0F);
         answerAlpha = Clamp.clamp((demoProgress - 0.05F) * (float)20, 0.0F, 1.0F);
      } else if (current instanceof JumpState) {
         circleColor = this.idleColors.circleColor;
         iconColor = this.idleColors.iconColor;
         answerAlpha = Clamp.clamp((demoProgress - 0.05F) * (float)20, 0.0F, 1.0F);
         // The decline hint goes from 1 to 0 between demoProgress 0.3 and 0.5, since (d-0.3)*5
         // runs from 0 to 1 there. It stays hidden up to 0.75, then rises with factor (d-0.75)*4,
         // which reaches 1 at 1.0.
         if (demoProgress >= 0.75F) {
            declineAlpha = MathUtils.lerp(0.0F, 1.0F, (demoProgress - 0.75F) * (float)4);
         } else if (demoProgress < 0.5F) {
            declineAlpha = MathUtils.lerp(1.0F, 0.0F, (demoProgress - 0.3F) * (float)5);
         } else {
            declineAlpha = 0.0F;
         }
      } else if (progressData.progressUp > 0.0F) {
         circleColor = MathUtils.blendColors(progressData.progressUp, this.idleColors.circleColor, this.primaryColors.circleColor);
         iconColor = MathUtils.blendColors(progressData.progressUp, this.idleColors.iconColor, this.primaryColors.iconColor);
         answerAlpha = Math.max(0.0F, 1.0F - progressData.progressUp * (float)2);
         declineAlpha = Math.max(0.0F, 1.0F - progressData.progressUp * (float)4);
      } else {
         circleColor = MathUtils.blendColors(progressData.progressDown, this.idleColors.circleColor, this.errorColors.circleColor);
         iconColor = MathUtils.blendColors(progressData.progressDown, this.idleColors.iconColor, this.errorColors.iconColor);
         answerAlpha = Math.max(0.0F, 1.0F - progressData.progressDown * (float)4);
         declineAlpha = Math.max(0.0F, 1.0F - progressData.progressDown * (float)2);
      }

      current = this.state;
      Number size;
      // Jump phases pass 0.75, 1.085 and 1.0 times BUTTON_SIZE to lerpThrough, and 1.085 is also
      // the factor onMeasure uses for maxSwipeUp. An upward swipe grows the circle by up to a
      // tenth: progressUp 0.5 gives 1.05 times BUTTON_SIZE.
      if (current instanceof JumpState) {
         float baseSize = (float)BUTTON_SIZE;
         size = MathUtils.lerpThrough(0.75F * baseSize, 1.085F * baseSize, baseSize, current.getProgressData().buttonProgress);
      } else if (current.getProgressData().progressUp > 0.0F) {
         float progressUp = this.state.getProgressData().progressUp;
         size = (1.0F + (progressUp > 1.0F ? 1.0F : progressUp) / (float)10) * (float)BUTTON_SIZE;
      } else {
         size = BUTTON_SIZE;
      }

      int diameter = size.intValue();
      TextPaint paint = this.textPaint;
      float centerX = (float)this.getMeasuredWidth() / 2.0F;
      float answerX = centerX - (float)this.answerLayout.getWidth() / (float)2;
      // The answer hint is centered horizontally, 56 dp from the top. During jump phases it also
      // moves by textOffsetY.
      float answerY = (float)DensityUtils.dpToPxInt(56);
      int save = canvas.save();
      canvas.translate(answerX, answerY);

      try {
         if (this.state instanceof JumpState) {
            canvas.translate(0.0F, this.textOffsetY);
         }

         paint.setAlpha((int)(answerAlpha * (float)255));
         this.answerLayout.draw(canvas);
      } finally {
         canvas.restoreToCount(save);
      }

      centerX = (float)this.getMeasuredWidth() / 2.0F;
      float declineX = centerX - (float)this.declineLayout.getWidth() / (float)2;
      float declineY = (float)(this.getMeasuredHeight() - this.answerLayout.getHeight());
      int bottomMargin = DensityUtils.dpToPxInt(16);
      save = canvas.save();
      // The decline hint sits one text height plus 16 dp above the bottom edge, and moves by
      // textOffsetY only during FirstJump.
      canvas.translate(declineX, declineY - (float)bottomMargin);

      try {
         if (this.state instanceof FirstJump) {
            canvas.translate(0.0F, this.textOffsetY);
         }

         paint.setAlpha((int)(declineAlpha * (float)255));
         this.declineLayout.draw(canvas);
      } finally {
         canvas.restoreToCount(save);
      }

      centerX = (float)this.getMeasuredWidth() / 2.0F;
      float radius = (float)diameter / 2.0F;
      // The circle rests at 60% of the height, since height/2 times 1.2 is its center, and
      // swipeOffset moves it from there. Example: height 1000 and diameter 175 give a top of 600 -
      // 87.5 = 512.5.
      float circleY = (float)this.getMeasuredHeight() / 2.0F * 1.2F - radius + this.swipeOffset;
      save = canvas.save();
      canvas.translate(centerX - radius, circleY);

      try {
         Paint circle = this.circlePaint;
         circle.setColor(circleColor);
         circle.setAlpha(255);
         // After the translate the circle's center is (radius, radius), and drawIcon uses the same
         // origin.
         canvas.drawCircle(radius, radius, radius, circle);
         this.drawIcon(canvas, diameter, iconColor);
      } finally {
         canvas.restoreToCount(save);
      }

      // The touch area spans the width minus 24 dp on each side and starts 50 dp above the
      // circle's top. It is rebuilt on each draw from the current diameter.
      int left = DensityUtils.dpToPxInt(24);
      int top = (int)((float)this.getMeasuredHeight() / 2.0F * 1.2F - radius - (float)DensityUtils.dpToPxInt(50));
      int width = this.getMeasuredWidth();
      int rightMargin = DensityUtils.dpToPxInt(24);
      int bottom = (int)(ByteArrayFormatter.scaleAndAdd(this.getMeasuredHeight(), 2.0F, 1.2F, radius) + (float)DensityUtils.dpToPxInt(50));
      this.hitRect.set(left, top, width - rightMargin, bottom);
      // This asks for another frame straight away, so the view keeps redrawing and picks up phase
      // changes and new shake angles.
      this.invalidate();
   }

   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      // The upward limit lets the largest circle (1.085 times BUTTON_SIZE) reach the top edge, and
      // the downward limit uses the remaining 40% of the height. Example: height 1000 and
      // BUTTON_SIZE 175 give about 505.1 and 312.5.
      this.maxSwipeUp = (float)this.getMeasuredHeight() / 2.0F * 1.2F - 1.085F * (float)BUTTON_SIZE / 2.0F;
      this.maxSwipeDown = (float)this.getMeasuredHeight() / 2.0F * 0.8F - (float)BUTTON_SIZE / 2.0F;
      // With those numbers the offset starts at 350 + 312.5 = 662.5, so the update below sets
      // progressDown to 2.12.
      this.swipeOffset = (float)2 * (float)BUTTON_SIZE + this.maxSwipeDown;
      this.updateAnimationState();
      // Bounds for the resting size. drawIcon sets them again on each frame for the current
      // diameter.
      int offset = (BUTTON_SIZE - ICON_SIZE) / 2;
      Drawable drawable = this.icon;
      if (drawable != null) {
         drawable.setBounds(offset, offset, offset + ICON_SIZE, ICON_SIZE + offset);
      }

   }

   @Override
   public final boolean onTouchEvent(MotionEvent event) {
      if (!this.isEnabled()) {
         return false;
      } else {
         switch(event.getAction()) {
         // ACTION_DOWN. A touch is taken only when no release animator is held and the point lies
         // inside hitRect.
         case 0:
            event.getX();
            this.touchStartY = event.getY();
            if (this.swipeAnimator != null) {
               return false;
            } else {
               int x = (int)event.getX();
               int y = (int)event.getY();
               if (!this.hitRect.contains(x, y)) {
                  return false;
               } else {
                  ProgressSource current = this.state;
                  // A touch during the demo stops it. The listeners are removed first so that
                  // cancel() does not reach animatorListener. demoProgress is then pinned at 1,
                  // and the phase becomes Idle with the same data.
                  if (current instanceof JumpState) {
                     JumpState jumpState = (JumpState)current;
                     Animator animator = jumpState.animator;
                     if (animator != null) {
                        animator.removeAllListeners();
                     }

                     ValueAnimator jumpAnimator = jumpState.animator;
                     if (jumpAnimator != null) {
                        jumpAnimator.cancel();
                     }

                     this.state.getProgressData().demoProgress = 1.0F;
                     this.state = new Idle(this.state.getProgressData());
                     this.invalidate();
                  }

                  this.ripple = new RippleDrawable(ColorStateList.valueOf(this.idleColors.circleColor), null, null);
                  this.isTouching = true;
                  this.swipeDirection = null;
                  this.setPressed(true);
                  Animator running = this.swipeAnimator;
                  if (running != null) {
                     running.cancel();
                  }

                  // Returning true makes this view receive the rest of the gesture.
                  return true;
               }
            }
         // ACTION_UP and ACTION_CANCEL. An upward decision reports onDisconnected. The downward
         // branch reports onConnected, and it also handles a tap, where swipeDirection is still
         // null.
         case 1:
         case 3:
            float deltaY = event.getY() - this.touchStartY;
            if (this.isTouching) {
               // A tap or a swipe past 80% of the way counts as a decision.
               float start;
               if (Boolean.TRUE.equals(this.swipeDirection)) {
                  // In this branch hasDragged is true, so only the distance counts. Example: with
                  // maxSwipeUp 505, an offset beyond -404 decides.
                  if (!this.hasDragged && Math.abs(deltaY) < this.touchSlop || -this.swipeOffset > this.maxSwipeUp * 0.8F) {
                     this.state = new MadeDecision(this.state.getProgressData());
                     ViewUtils.performHapticTap(this);
                     VoipStateListener stateListener = this.listener;
                     if (stateListener != null) {
                        stateListener.onDisconnected();
                     }
                  }

                  // After a decision the animator runs from 1 to 0 instead of from the current
                  // offset. The upward branch uses PanelAnimationUpdater mode 0, and the downward
                  // one uses mode 1.
                  if (this.state instanceof MadeDecision) {
                     start = 1.0F;
                  } else {
                     start = this.swipeOffset;
                  }

                  ValueAnimator animator = ValueAnimator.ofFloat(new float[]{start, 0.0F});
                  animator.addUpdateListener(new PanelAnimationUpdater(this, 0));
                  this.swipeAnimator = animator;
                  animator.start();
               } else {
                  if (!this.hasDragged && Math.abs(deltaY) < this.touchSlop || this.swipeOffset > this.maxSwipeDown * 0.8F) {
                     this.state = new MadeDecision(this.state.getProgressData());
                     ViewUtils.performHapticTap(this);
                     VoipStateListener stateListener = this.listener;
                     if (stateListener != null) {
                        stateListener.onConnected();
                     }
                  }

                  if (this.state instanceof MadeDecision) {
                     start = 1.0F;
                  } else {
                     start = this.swipeOffset;
                  }

                  ValueAnimator animator = ValueAnimator.ofFloat(new float[]{start, 0.0F});
                  animator.addUpdateListener(new PanelAnimationUpdater(this, 1));
                  this.swipeAnimator = animator;
                  animator.start();
               }
            }

            // Lets the parent intercept touches again after the drag had blocked it.
            this.getParent().requestDisallowInterceptTouchEvent(false);
            this.isTouching = false;
            this.hasDragged = false;
            this.setPressed(false);
            return false;
         // ACTION_MOVE. Nothing moves until the finger passes the touch slop.
         case 2:
            if (this.isTouching) {
               float delta = event.getY() - this.touchStartY;
               if (!this.hasDragged) {
                  double distance = Math.abs(delta);
                  double slop = (double)this.touchSlop;
                  if (distance > slop) {
                     this.touchStartY = event.getY();
                     // True only when the move beyond the slop went upward.
                     this.swipeDirection = -delta > slop;
                     this.hasDragged = true;
                     this.setPressed(false);
                     this.getParent().requestDisallowInterceptTouchEvent(true);
                     // The start point is reset to this event and delta is set to zero, so the
                     // circle does not jump by the slop distance.
                     delta = 0.0F;
                  }
               }

               if (this.hasDragged) {
                  if (Boolean.TRUE.equals(this.swipeDirection)) {
                     this.swipeOffset = delta;
                     // Going below the start point while swiping up flips the direction to
                     // downward.
                     if (delta > 0.0F) {
                        this.swipeDirection = false;
                     } else if (delta < -this.maxSwipeUp) {
                        this.swipeOffset = -this.maxSwipeUp;
                        // At the limit the offset is clamped, and a synthetic ACTION_UP is sent to
                        // this view. That runs the release branch, which passes the 80% threshold.
                        this.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), 1, 0.0F, 0.0F, 0));
                     }
                  } else {
                     this.swipeOffset = delta;
                     // Going above the start point while swiping down snaps the offset to 0 and
                     // switches to upward.
                     if (delta < 0.0F) {
                        this.swipeOffset = 0.0F;
                        this.swipeDirection = true;
                     } else if (delta > this.maxSwipeDown) {
                        this.swipeOffset = this.maxSwipeDown;
                        this.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), 1, 0.0F, 0.0F, 0));
                     }
                  }

                  // Progress is recomputed so the next frame shows the new offset.
                  this.updateAnimationState();
                  return true;
               }

               // True is returned for every move while touching, even before the slop is passed,
               // to keep the gesture.
               return true;
            }

            return false;
         default:
            return false;
         }
      }
   }

   @Override
   public final int getColor(String name) { return ThemeColors.getColor(this, name); }

   @Override
   public final boolean verifyDrawable(Drawable drawable) { return ripple == drawable || super.verifyDrawable(drawable); }
}
