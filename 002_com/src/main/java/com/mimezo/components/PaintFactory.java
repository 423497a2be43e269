/*
 * Builds anti-aliased Paint objects on demand for SynchronizedLazy, one new Paint per run call.
 * The kind picks the theme color: 0 gives surface variant, 1 gives on-surface variant, and any
 * other value gives secondary container.
 */
package com.mimezo.components;

import android.graphics.Paint;

import com.mimezo.callbacks2.Action;
import com.mimezo.clicks.Theme;
import com.mimezo.clicks.ThemeColors;

public final class PaintFactory implements Action {
   public final int kind;
   public final Theme theme;

   public PaintFactory(int kind, Theme theme) {
      super();
      this.kind = kind;
      this.theme = theme;
   }

   @Override
   public final Object run() {
      switch(this.kind) {
      case 0:
         Paint surfacePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
         surfacePaint.setColor(ThemeColors.getColor(this.theme, "app_surfaceVariant"));
         return surfacePaint;
      case 1:
         Paint onSurfacePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
         onSurfacePaint.setColor(ThemeColors.getColor(this.theme, "app_onSurfaceVariant"));
         return onSurfacePaint;
      default:
         Paint containerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
         containerPaint.setColor(ThemeColors.getColor(this.theme, "app_secondaryContainer"));
         return containerPaint;
      }
   }
}
