/*
 * Shows a pager's position as a row of rounded bars with a sliding highlight, as a "n / m" text
 * chip, or not at all. The pager callbacks store currentPage, pageOffset and pageCount, then
 * either invalidate or refresh the chip text, depending on the mode. updateMode chooses the mode
 * from the page count and the measured width, and it runs on every measure and every count change.
 * Only the bar mode draws, because setWillNotDraw is switched with the mode. The paints and the
 * chip are created lazily through SynchronizedLazy.
 */
package com.mimezo.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.FrameLayout;

import com.mimezo.clicks.Theme;
import com.mimezo.clicks.ThemeColors;
import com.mimezo.content.ChipView;
import com.mimezo.core2.SynchronizedLazy;
import com.mimezo.login.ViewFactory;
import com.mimezo.support.DensityUtils;
import com.mimezo.support.Strings2;

public final class PageIndicatorView extends FrameLayout implements PageCallback {
   /**
    * Starts Hidden and is changed only by updateMode.
    */
   public PageIndicatorMode mode;
   public int pageCount;
   /**
    * Pixel width of one bar, recomputed in updateMode.
    */
   public int indicatorWidth;
   /**
    * Scroll fraction past currentPage as reported by onPageScrolled; selecting a page resets it to
    * 0.
    */
   public float pageOffset;
   public final SynchronizedLazy trackPaint;
   public final SynchronizedLazy indicatorPaint;
   public int currentPage;
   public final Path indicatorPath;
   public final SynchronizedLazy counterView;

   public PageIndicatorView(Context context, Theme theme) {
      super(context);
      this.mode = PageIndicatorMode.Hidden;
      this.trackPaint = new SynchronizedLazy(new PaintFactory(0, theme));
      this.indicatorPaint = new SynchronizedLazy(new PaintFactory(1, theme));
      this.indicatorPath = new Path();
      // The counter chip is only built when getValue is first called.
      this.counterView = new SynchronizedLazy(new ViewFactory(context, theme, this, 4));
      ((Paint)this.trackPaint.getValue()).setColor(ThemeColors.getColor(theme, "app_surfaceVariant"));
      ((Paint)this.indicatorPaint.getValue()).setColor(ThemeColors.getColor(theme, "app_onSurfaceVariant"));
   }

   @Override
   public final void onPageSelected(int page) {
      this.currentPage = page;
      this.pageOffset = 0.0F;
      // Ordinal 0 is Counter and 1 is Indicators; Hidden needs no update.
      int ordinal = this.mode.ordinal();
      if (ordinal != 0) {
         if (ordinal == 1) {
            this.invalidate();
         }
      } else {
         ((ChipView)this.counterView.getValue()).setText((CharSequence)Strings2.format("%d / %d", new Object[]{this.currentPage + 1, this.pageCount}));
      }

   }

   @Override
   public final void onPageScrolled(int page, float offset) {
      this.currentPage = page;
      this.pageOffset = offset;
      if (this.mode == PageIndicatorMode.Indicators) {
         this.invalidate();
      }

   }

   // The pager reports its page count through this callback (MediaPagerView.notifyCountChanged).
   @Override
   public final void onPageScrollStateChanged(int count) {
      this.pageCount = count;
      // A new count can change which mode fits.
      this.updateMode();
      this.invalidate();
   }

   public final void updateMode() {
      PageIndicatorMode newMode = PageIndicatorMode.Hidden;
      // Zero or one page stays Hidden, and 25 or more always uses the counter.
      if (this.pageCount > 1) {
         if (this.pageCount < 25) {
            int width = this.getMeasuredWidth();
            int count = this.pageCount;
            // Width minus the gaps, split evenly with integer division; e.g. width 300, gap 8 px,
            // 5 pages gives (300 - 32) / 5 = 53. Before layout the width is 0, which gives a
            // negative value and so the counter.
            this.indicatorWidth = (width - DensityUtils.dpToPxInt(4) * (count - 1)) / this.pageCount;
            // Indicators narrower than their spacing fall back to the text counter
            if (this.indicatorWidth >= DensityUtils.dpToPxInt(4)) {
               newMode = PageIndicatorMode.Indicators;
            } else {
               newMode = PageIndicatorMode.Counter;
            }
         } else {
            newMode = PageIndicatorMode.Counter;
         }
      }

      if (newMode != this.mode) {
         PageIndicatorMode oldMode = this.mode;
         this.mode = newMode;
         // Leaving Counter hides the chip (8 is GONE); entering it shows the chip (0 is VISIBLE)
         // and refreshes the text, which was not kept up to date in other modes.
         if (oldMode == PageIndicatorMode.Counter) {
            ((ChipView)this.counterView.getValue()).setVisibility(8);
         } else if (this.mode == PageIndicatorMode.Counter) {
            ((ChipView)this.counterView.getValue()).setVisibility(0);
            ((ChipView)this.counterView.getValue()).setText((CharSequence)Strings2.format("%d / %d", new Object[]{this.currentPage + 1, this.pageCount}));
         }

         boolean willNotDraw;
         if (this.mode != PageIndicatorMode.Indicators) {
            willNotDraw = true;
         } else {
            willNotDraw = false;
         }

         // FrameLayout skips onDraw while willNotDraw is true, so only Indicators mode paints
         // bars.
         this.setWillNotDraw(willNotDraw);
      }

   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      float two = (float)2;
      float centerY = (float)this.getMeasuredHeight() / two;
      float barHeight = (float)DensityUtils.dpToPxInt(4);
      float radius = (float)DensityUtils.dpToPxInt(2);
      float top = centerY - barHeight / two;
      Path path = this.indicatorPath;
      // The path is rebuilt each frame from every bar rectangle, for use as a clip.
      path.reset();
      int count = this.pageCount;

      for(int i = 0; i < count; ++i) {
         // Bar i starts at i * (indicatorWidth + gap), e.g. width 53 and gap 8 put bar 2 at 122.
         float left = (float)(this.indicatorWidth + DensityUtils.dpToPxInt(4)) * (float)i;
         path.addRoundRect(left, top, this.indicatorWidth + left, barHeight + top, radius, radius, Path.Direction.CW);
      }

      path.close();
      canvas.save();
      // Clipping to the bars keeps a highlight that straddles two bars from showing in the gap.
      canvas.clipPath(path);
      count = this.pageCount;

      for(int i = 0; i < count; ++i) {
         float left = (float)(this.indicatorWidth + DensityUtils.dpToPxInt(4)) * (float)i;
         canvas.drawRoundRect(left, top, this.indicatorWidth + left, barHeight + top, radius, radius, (Paint)this.trackPaint.getValue());
      }

      float pageLeft = (float)(this.indicatorWidth + DensityUtils.dpToPxInt(4)) * (float)this.currentPage;
      // The highlight slides between bars, e.g. page 1, offset 0.5 and step 61 give left 61 + 30.5
      // = 91.5.
      float indicatorLeft = (float)(this.indicatorWidth + DensityUtils.dpToPxInt(4)) * this.pageOffset + pageLeft;
      float indicatorRight = indicatorLeft + this.indicatorWidth;
      float bottom = top + barHeight;
      canvas.drawRoundRect(indicatorLeft, top, indicatorRight, bottom, radius, radius, (Paint)this.indicatorPaint.getValue());
      // Scrolling past the last page wraps the indicator in from the left edge
      if (this.currentPage == this.pageCount - 1) {
         float offset = this.pageOffset;
         if (offset != 0.0F) {
            float width = (float)this.indicatorWidth;
            // For offset 0.25 and width 53 this is -39.75, so the part up to 13.25 falls inside
            // the first bar.
            float wrapLeft = offset * width - width;
            canvas.drawRoundRect(wrapLeft, top, wrapLeft + width, bottom, radius, radius, (Paint)this.indicatorPaint.getValue());
         }
      }

      // Undoes the clip so later drawing is not limited to the bars.
      canvas.restore();
   }

   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      // Runs after super.onMeasure because updateMode reads getMeasuredWidth.
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      this.updateMode();
   }
}
