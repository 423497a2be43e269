/*
 * Draws a button of fixed height that shows an optional icon and an optional text label, and
 * animates between label contents. The view holds one ChipState: either a settled LabelState, or a
 * TransitionState whose animator moves progress from 0 to 1 while dispatchDraw fades and scales
 * the old and new text and icons. Listeners then replace the transition with its target. The width
 * comes from computeWidth, is stored on the target LabelState and is read by onMeasure under
 * wrap_content. setText and setIconRes edit whichever LabelState is current, including the target
 * of a running transition.
 */
package com.mimezo.chip;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.view.View;

import com.mimezo.clicks.Theme;
import com.mimezo.content.DisableableButton;
import com.mimezo.core.ParcelRuntimeException;
import com.mimezo.support.DensityUtils;
import com.mimezo.support.DrawableRenderer;
import com.mimezo.support.MathUtils;
import com.mimezo.support.TypefaceHelper;
import com.mimezo.messenger.LocaleController;
import com.mimezo.ui.widgets.Colors;
import com.mimezo.core4.ToStringHelper;

public class ChipView extends DisableableButton {
   /**
    * Shared by every ChipView: each constructor resets its text size to 14dp, and each
    * dispatchDraw sets its color, and during transitions its alpha, before drawing.
    */
   public static final TextPaint labelPaint;
   /**
    * Scratch rectangle shared by all instances. computeWidth and dispatchDraw overwrite it with
    * the bounds of each string they measure, so a value must be read before the next measurement.
    */
   public static final Rect textBounds;
   public final Theme model;
   /**
    * Added after the icon and after the text in computeWidth, and used as the start offset for
    * centered text in transitions.
    */
   public final int gap;
   public final int height;
   /**
    * Longest side that an icon made by createIcon may have; the other side keeps the drawable's
    * aspect ratio.
    */
   public final int iconMaxSize;
   /**
    * Stands in for the text width when the label measures empty, and separates the text from the
    * icon when drawing.
    */
   public final int spacing;
   /**
    * Start offset that getTextX and the LTR transition use before the icon.
    */
   public final int inset;
   /**
    * Always a LabelState or a TransitionState, because every reader throws on any other type. It
    * starts as an empty LabelState.
    */
   public ChipState state;

   public ChipView(Context context, Theme model) {
      super(context);
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
      this.model = model;
      this.gap = DensityUtils.dpToPxInt(24);
      this.height = DensityUtils.dpToPxInt(40);
      this.iconMaxSize = DensityUtils.dpToPxInt(18);
      this.spacing = DensityUtils.dpToPxInt(8);
      this.inset = DensityUtils.dpToPxInt(16);
      this.state = (ChipState)(new LabelState(this, (String)null, (IconSource)null));
      labelPaint.setTextSize((float)DensityUtils.dpToPxInt(14));
   }

   @Override
   public Theme getModel() {
      return this.model;
   }

   /**
    * Draws the children, then the drawOverlay hook, then the label on top; while colors is null
    * only the children and the overlay are drawn. Text and icons are tinted with the same color,
    * so the icon always matches the label.
    */
   @Override
   public final void dispatchDraw(Canvas canvas) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(canvas, "canvas");
      super.dispatchDraw(canvas);
      this.drawOverlay(canvas);
      Colors colors = this.colors;
      if (colors != null) {
         boolean enabled = this.isEnabled();
         // An enabled chip uses textColor when it is set. A disabled chip, or an enabled chip with
         // no textColor, falls back to textColorDisabled.
         Integer enabledColor = colors.textColor;
         if (!enabled) {
            enabledColor = null;
         }

         int color;
         if (enabledColor != null) {
            color = enabledColor;
         } else {
            color = colors.textColorDisabled;
         }

         Paint paint = labelPaint;
         paint.setColor(color);
         ChipState state = this.state;
         int chipHeight = this.height;
         Rect bounds = textBounds;
         if (state instanceof LabelState) {
            LabelState label = (LabelState)state;
            String text = label.text;
            if (text != null) {
               paint.getTextBounds(text, 0, text.length(), bounds);
               ChipView labelView = label.view;
               float textStart;
               // In RTL, getTextX already lies past the icon. In LTR the icon width is added so
               // that the text follows the icon.
               if (LocaleController.isRTL) {
                  textStart = label.getTextX();
               } else {
                  textStart = label.getTextX() + (float)label.getIconWidth();
               }

               float x;
               if (LocaleController.isRTL) {
                  x = textStart - (float)bounds.width() - (float)labelView.spacing;
               } else {
                  float centerX = labelView.bounds.width() / 2.0F - (float)bounds.width() / 2.0F + labelView.bounds.left;
                  // centerX is added and subtracted, so x reduces to textStart + spacing, and
                  // spacing becomes the gap between icon and text.
                  x = textStart - centerX + (float)labelView.spacing + centerX;
               }

               // The baseline is placed so the glyph box is vertically centered. Ascent is
               // negative, so with ascent -14 and descent 4 the baseline sits 5px below the
               // content center.
               float centerY = (float)(chipHeight / 2 + this.getPaddingTop());
               float descent = paint.descent();
               canvas.drawText(text, x, centerY - (paint.ascent() + descent) / (float)2, paint);
            }
         } else {
            // Any state other than the two known kinds is rejected with an exception.
            if (!(state instanceof TransitionState)) {
               throw new ParcelRuntimeException(6);
            }

            TransitionState transition = (TransitionState)state;
            ChipView transitionView = transition.view;
            LabelState to = transition.to;
            LabelState from = transition.from;
            String fromText = from.text;
            // Null texts are treated as empty, so the length checks below skip drawing them.
            String toText = "";
            if (fromText == null) {
               fromText = "";
            }

            String nextText = to.text;
            if (nextText != null) {
               toText = nextText;
            }

            float progress = transition.progress;
            // The outgoing text fades, shrinks from scale 1 to 0 about its horizontal middle, and
            // its baseline moves from y up to 0 as progress reaches 1.
            if (fromText.length() > 0) {
               paint.getTextBounds(fromText, 0, fromText.length(), bounds);
               paint.setAlpha(MathUtils.lerpInt(progress, 255, 0));
               canvas.save();
               float descent = paint.descent();
               float halfTextHeight = (paint.ascent() + descent) / (float)2;
               float y = (float)(chipHeight / 2 + this.getPaddingTop()) - halfTextHeight;
               float x;
               // When an icon-only label replaces a text-only one, the old text stays at its own
               // centered position instead of sliding.
               if (to.icon != null && to.text == null && from.text != null && from.icon == null) {
                  float start = transitionView.bounds.left + (float)transitionView.gap;
                  x = from.getCenterOffset() + start;
               } else {
                  boolean rtl = LocaleController.isRTL;
                  // RTL case: starting from the old centered spot, the offset grows from 0 to
                  // to.width/2 - textWidth/2 - the new icon width.
                  if (rtl) {
                     float start = transitionView.bounds.left + (float)transitionView.gap;
                     float centered = from.getCenterOffset() + start;
                     x = MathUtils.lerp(0.0F, (float)to.width / 2.0F - (float)bounds.width() / 2.0F - (float)to.getIconWidth(), transition.progress) + centered;
                  } else {
                     // LTR case: at progress 0, x equals textEnd + spacing, which is where the
                     // settled label drew the text; at progress 1 it equals the centered position.
                     float textX = from.getTextX();
                     float textEnd = !rtl ? textX + (float)from.getIconWidth() : textX;
                     float centerX = (float)to.width / 2.0F - (float)bounds.width() / 2.0F + transitionView.bounds.left;
                     float centered = from.getCenterOffset() + centerX;
                     x = MathUtils.lerp(textEnd - centered + (float)transitionView.spacing, 0.0F, transition.progress) + centered;
                  }
               }

               canvas.translate(x, y - y * progress);
               float scale = (float)1 - progress;
               canvas.scale(scale, scale, (float)bounds.width() / 2.0F, halfTextHeight);
               canvas.drawText(fromText, 0.0F, 0.0F, paint);
               canvas.restore();
            }

            // The incoming text fades in and grows from scale 0 to 1, mirroring the outgoing text.
            if (toText.length() > 0) {
               paint.getTextBounds(toText, 0, toText.length(), bounds);
               paint.setAlpha(MathUtils.lerpInt(progress, 0, 255));
               float descent = paint.descent();
               float halfTextHeight = (paint.ascent() + descent) / (float)2;
               float y = (float)(chipHeight / 2 + this.getPaddingTop()) - halfTextHeight;
               canvas.save();
               float x;
               float offset;
               // When a text-only label replaces an icon-only one, the new text appears at the
               // start gap plus its centre offset, without sliding.
               if (to.icon == null && to.text != null && from.icon != null && from.text == null) {
                  x = transitionView.bounds.left + (float)transitionView.gap;
                  offset = to.getCenterOffset();
               } else if (LocaleController.isRTL) {
                  // RTL case: the text starts shifted by half the difference between the old label
                  // width and the text width, then eases to 0. For example, widths 100 and 40 give
                  // a shift of 50 - 20 = 30.
                  float shift = Math.max(from.width, bounds.width()) / 2.0F - Math.min(from.width, bounds.width()) / 2.0F;
                  float start = transitionView.bounds.left + (float)transitionView.gap;
                  x = MathUtils.lerp(shift, 0.0F, transition.progress) + start;
                  offset = to.getCenterOffset();
               } else {
                  // LTR case: the centre uses a width interpolated between the old and new label
                  // widths. x moves from that centre to textEnd + spacing, which is the settled
                  // spot after the icon once getCenterOffset is added.
                  float textEnd = transitionView.bounds.left + (float)transitionView.inset + (float)to.getIconWidth();
                  int fromWidth = from.width;
                  int toWidth = to.width;
                  float centerX = (float)MathUtils.lerpInt(transition.progress, fromWidth, toWidth) / 2.0F - (float)bounds.width() / 2.0F + transitionView.bounds.left;
                  x = MathUtils.lerp(0.0F, textEnd - centerX + (float)transitionView.spacing, transition.progress) + centerX;
                  offset = to.getCenterOffset();
               }

               canvas.translate(offset + x, ToStringHelper.interpolate(1, progress, y, y));
               canvas.scale(progress, progress, (float)bounds.width() / 2.0F, halfTextHeight);
               canvas.drawText(toText, 0.0F, 0.0F, paint);
               canvas.restore();
            }
         }

         // Icons are drawn in a second pass, after all text, over the same state.
         ChipState current = this.state;
         if (current instanceof LabelState) {
            LabelState label = (LabelState)current;
            if (label.icon != null) {
               canvas.save();
               String text = label.text;
               float x;
               // With text, the icon starts at getTextX and the text follows it; without text, the
               // icon is centered in bounds.
               if (text != null && text.length() != 0) {
                  x = label.getTextX();
               } else {
                  RectF viewBounds = label.view.bounds;
                  float left = viewBounds.left;
                  x = viewBounds.width() / 2.0F + left - (float)label.getIconWidth() / 2.0F;
               }

               // Vertically, the icon is centered on the content height below the top padding.
               canvas.translate(x, (float)chipHeight / 2.0F + (float)this.getPaddingTop() - (float)label.getIconHeight() / 2.0F);
               DrawableRenderer.drawWithTintWithAlpha(label.icon, canvas, color, 1.0F);
               canvas.restore();
               return;
            }
         } else {
            if (!(current instanceof TransitionState)) {
               throw new ParcelRuntimeException(6);
            }

            TransitionState transition = (TransitionState)current;
            LabelState to = transition.to;
            LabelState from = transition.from;
            // The outgoing icon is drawn only in the first half of the transition.
            if (from.icon != null) {
               float progress = transition.progress;
               if (progress <= 0.5) {
                  float one = 1;
                  // scale = 1 - 2 * progress, so progress 0.25 gives 0.5 and 0.5 gives 0. The same
                  // value is passed to drawWithTintWithAlpha as its last argument.
                  float scale = (1.0F - progress) * (float)2 - one;
                  canvas.save();
                  float textX = from.getTextX();
                  String text = from.text;
                  // Without text, x comes from getIconX with the fraction 1 - progress, clamped
                  // against textX.
                  canvas.translate(text == null || text.length() == 0 ? transition.getIconX(one - transition.progress, textX, from.getIconWidth()) : textX,
                        (float)chipHeight / 2.0F + (float)this.getPaddingTop() - (float)from.getIconHeight() / 2.0F);
                  canvas.scale(scale, scale, (float)from.getIconWidth() / 2.0F, (float)from.getIconHeight() / 2.0F);
                  DrawableRenderer.drawWithTintWithAlpha(from.icon, canvas, color, scale);
                  canvas.restore();
               }
            }

            if (to.icon != null) {
               float progress = transition.progress;
               // The incoming icon appears only in the second half: scale = 2 * progress - 1, so
               // 0.75 gives 0.5 and 1 gives full size.
               if (progress > 0.5) {
                  float scale = progress * (float)2 - (float)1;
                  canvas.save();
                  float textX = to.getTextX();
                  String text = to.text;
                  canvas.translate(text == null || text.length() == 0 ? transition.getIconX(transition.progress, textX, to.getIconWidth()) : textX,
                        (float)chipHeight / 2.0F + (float)this.getPaddingTop() - (float)to.getIconHeight() / 2.0F);
                  canvas.scale(scale, scale, (float)to.getIconWidth() / 2.0F, (float)to.getIconHeight() / 2.0F);
                  DrawableRenderer.drawWithTintWithAlpha(to.icon, canvas, color, scale);
                  canvas.restore();
               }
            }
         }
      }

   }

   /**
    * Width of the current or target label: icon + gap + text + gap, or icon + gap + spacing when
    * the text measures empty. At 1x density, an 18px icon with 40px of text gives 18+24+40+24 =
    * 106; with no text it gives 18+24+8 = 50.
    */
   public final int computeWidth() {
      String text = this.getCurrentState().text;
      if (text == null) {
         text = "";
      }

      int iconWidth = this.getCurrentState().getIconWidth();
      int length = text.length();
      Paint paint = labelPaint;
      Rect bounds = textBounds;
      paint.getTextBounds(text, 0, length, bounds);
      int gap = this.gap;
      return iconWidth + gap + (bounds.width() > 0 ? bounds.width() + gap : this.spacing);
   }

   /**
    * Returns the settled label, or the target of a running transition, so edits made mid-animation
    * apply to the state the chip is moving toward.
    */
   public final LabelState getCurrentState() {
      ChipState state = this.state;
      LabelState current;
      if (state instanceof LabelState) {
         current = (LabelState)state;
      } else {
         if (!(state instanceof TransitionState)) {
            throw new ParcelRuntimeException(6);
         }

         current = ((TransitionState)state).to;
      }

      return current;
   }

   /**
    * Loads a drawable and fits it into an iconMaxSize square while keeping its aspect ratio; it
    * returns null when the resource yields no drawable. mutate() gives this chip its own drawable
    * state, so changes made to it do not reach other users of the resource. With an 18px limit, a
    * 48x24 drawable becomes 18x9, a 24x48 one becomes 9x18, and a square one becomes 18x18.
    */
   public final DrawableIcon createIcon(int resId) {
      Context context = this.getContext();
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
      Drawable drawable = context.getDrawable(resId);
      Object icon = null;
      if (drawable != null) {
         drawable = drawable.mutate();
         if (drawable != null) {
            int intrinsicWidth = drawable.getIntrinsicWidth();
            int intrinsicHeight = drawable.getIntrinsicHeight();
            int iconHeight = this.iconMaxSize;
            int iconWidth = iconHeight;
            if (intrinsicWidth > intrinsicHeight) {
               iconHeight = (int)((float)iconHeight * ((float)intrinsicHeight / (float)intrinsicWidth));
            } else {
               iconHeight = iconWidth;
               if (intrinsicHeight > intrinsicWidth) {
                  iconHeight = iconWidth;
                  iconWidth = (int)((float)iconWidth * ((float)intrinsicWidth / (float)intrinsicHeight));
               }
            }

            drawable.setBounds(0, 0, iconWidth, iconHeight);
            icon = new DrawableIcon(drawable);
         } else {
            icon = null;
         }
      }

      return (DrawableIcon)icon;
   }

   /**
    * Hook for subclasses. It runs after the children and before the label, so anything drawn here
    * sits under the text and the icon.
    */
   public void drawOverlay(Canvas canvas) {
   }

   /**
    * Stops icon animations. If a transition is running, it also ends the animator and leaves the
    * chip on the target label.
    */
   @Override
   public final void onDetachedFromWindow() {
      ChipState state = this.state;
      DrawableIcon drawableIcon = null;
      if (state instanceof LabelState) {
         IconSource icon = ((LabelState)state).icon;
         if (icon instanceof DrawableIcon) {
            drawableIcon = (DrawableIcon)icon;
         }

         if (drawableIcon != null) {
            DrawableRenderer.stopAnimation(drawableIcon);
         }
      } else {
         if (!(state instanceof TransitionState)) {
            throw new ParcelRuntimeException(6);
         }

         TransitionState transition = (TransitionState)state;
         LabelState to = transition.to;
         // end() jumps the animator to its final value and fires its end listeners before the
         // icons are stopped.
         transition.animator.end();
         IconSource fromIcon = transition.from.icon;
         DrawableIcon fromDrawable;
         if (fromIcon instanceof DrawableIcon) {
            fromDrawable = (DrawableIcon)fromIcon;
         } else {
            fromDrawable = null;
         }

         if (fromDrawable != null) {
            DrawableRenderer.stopAnimation(fromDrawable);
         }

         IconSource toIcon = to.icon;
         if (toIcon instanceof DrawableIcon) {
            drawableIcon = (DrawableIcon)toIcon;
         }

         if (drawableIcon != null) {
            DrawableRenderer.stopAnimation(drawableIcon);
         }

         // Set explicitly so the state is the target whether or not a listener has already
         // replaced it.
         this.state = (ChipState)to;
      }

      super.onDetachedFromWindow();
   }

   // Bit 1 of the mask drops the text, bit 2 drops the icon.
   public static void animateTo$default(ChipView view, String text, IconSource icon, int mask) {
      // A running transition is cancelled first. Its cancel listener settles the view on that
      // transition's target, which then becomes the starting label of the new transition.
      TransitionState running = null;
      if ((mask & 1) != 0) {
         text = null;
      }

      if ((mask & 2) != 0) {
         icon = null;
      }

      ChipState state = view.state;
      if (state instanceof TransitionState) {
         running = (TransitionState)state;
      }

      if (running != null) {
         ValueAnimator animator = running.animator;
         if (animator != null) {
            animator.cancel();
         }
      }

      // A resource id is turned into a fitted DrawableIcon. A ready DrawableIcon gets this view as
      // its callback, so its invalidation requests reach this view.
      if (icon instanceof IconResId) {
         icon = (IconSource)view.createIcon(((IconResId)icon).resId);
      } else if (icon instanceof DrawableIcon) {
         ((DrawableIcon)icon).drawable.setCallback((Drawable.Callback)view);
      }

      LabelState target;
      // The state is switched before computeWidth runs, because computeWidth measures
      // getCurrentState(), which is now the new target. The from label's width becomes startWidth.
      TransitionState transition = new TransitionState(view, view.getCurrentState(), target = new LabelState(view, text, icon));
      view.state = transition;
      target.width = view.computeWidth();
      transition.animator.start();
   }

   /**
    * Replaces the icon on the current or target label without animation, stopping the old icon's
    * animation first; null removes the icon. The width is recomputed and layout is requested so
    * that wrap_content chips resize.
    */
   public final void setIconRes(Integer resId) {
      IconSource icon = this.getCurrentState().icon;
      DrawableIcon none = null;
      DrawableIcon drawableIcon;
      if (icon instanceof DrawableIcon) {
         drawableIcon = (DrawableIcon)icon;
      } else {
         drawableIcon = null;
      }

      if (drawableIcon != null) {
         DrawableRenderer.stopAnimation(drawableIcon);
      }

      if (resId != null) {
         this.getCurrentState().icon = (IconSource)this.createIcon(resId);
      } else {
         this.getCurrentState().icon = (IconSource)none;
      }

      this.getCurrentState().width = this.computeWidth();
      this.requestLayout();
   }

   /**
    * Sets the text on the current or target label with no animation, then recomputes the width and
    * requests layout.
    */
   public final void setText(String text) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
      this.getCurrentState().text = text;
      this.getCurrentState().width = this.computeWidth();
      this.requestLayout();
   }

   /**
    * Under WRAP_CONTENT (-2), the content width is the label's stored width, or a transition's
    * startWidth. Otherwise it is the spec size minus the horizontal padding. The height is always
    * the fixed 40dp plus the vertical padding.
    */
   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      int width;
      if (this.getLayoutParams().width == -2) {
         ChipState state = this.state;
         if (state instanceof LabelState) {
            width = ((LabelState)state).width;
         } else {
            if (!(state instanceof TransitionState)) {
               throw new ParcelRuntimeException(6);
            }

            width = ((TransitionState)state).startWidth;
         }
      } else {
         width = View.MeasureSpec.getSize(widthMeasureSpec) - this.getPaddingLeft() - this.getPaddingRight();
      }

      int measuredWidth = this.getPaddingLeft() + width + this.getPaddingRight();
      int paddingTop = this.getPaddingTop();
      int height = this.height;
      int paddingBottom = this.getPaddingBottom();
      this.setMeasuredDimension(measuredWidth, paddingBottom + (paddingTop + height));
      this.setContentSize(width, height);
   }

   static {
      // Flag 1 is Paint.ANTI_ALIAS_FLAG. The typeface is set once and used by every chip.
      TextPaint paint = new TextPaint(1);
      paint.setTypeface(TypefaceHelper.getTypeface());
      labelPaint = paint;
      textBounds = new Rect();
   }
}
