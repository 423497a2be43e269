/*
 * Builds the Colors set for a button style from theme colors, choosing the branch by the style's
 * enum ordinal, so reordering ButtonVariant changes which scheme each style gets.
 */
package com.mimezo.support;

import com.mimezo.clicks.Theme;
import com.mimezo.clicks.ThemeColors;
import com.mimezo.core.ParcelRuntimeException;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.ui.widgets.ButtonVariant;
import com.mimezo.ui.widgets.Colors;

public abstract class ColorSchemes {
  
	public static Colors createColorScheme(ButtonVariant style, Theme theme) {
      Intrinsics.checkNotNullParameter(style, "style");
      // Every branch passes this onSurface color at 0.38 opacity as the third argument, and all
      // but the last branch pass onSurface at 0.12 as the fifth.
      int contentColor = AndroidUtilities.withOpacity(ThemeColors.getColor(theme, "app_onSurface"), 0.38f);
      // Ordinals 0 to 5 are handled and any other throws ParcelRuntimeException. In every branch
      // the sixth argument is the second argument's color at 0.12 opacity.
      switch (style.ordinal()) {
        case 0:
          // Only this branch has a nonzero first argument, one dp converted to whole pixels. Its
          // fourth argument mixes surface1 with primary at a 0.05 ratio instead of using a single
          // theme color.
          return new Colors(DensityUtils.dpToPxInt(1), ThemeColors.getColor(theme, "app_primary"), contentColor, AndroidUtilities.mixColors(ThemeColors.getColor(theme, "app_surface1"), ThemeColors.getColor(theme, "app_primary"), 0.05f), AndroidUtilities.withOpacity(ThemeColors.getColor(theme, "app_onSurface"), 0.12f), AndroidUtilities.withOpacity(ThemeColors.getColor(theme, "app_primary"), 0.12f));
        case 1:
          return new Colors(0f, ThemeColors.getColor(theme, "app_onPrimary"), contentColor, ThemeColors.getColor(theme, "app_primary"), AndroidUtilities.withOpacity(ThemeColors.getColor(theme, "app_onSurface"), 0.12f), AndroidUtilities.withOpacity(ThemeColors.getColor(theme, "app_onPrimary"), 0.12f));
        case 2:
          return new Colors(0f, ThemeColors.getColor(theme, "app_onSecondaryContainer"), contentColor, ThemeColors.getColor(theme, "app_secondaryContainer"), AndroidUtilities.withOpacity(ThemeColors.getColor(theme, "app_onSurface"), 0.12f), AndroidUtilities.withOpacity(ThemeColors.getColor(theme, "app_onSecondaryContainer"), 0.12f));
        case 3:
          return new Colors(0f, ThemeColors.getColor(theme, "app_primary"), contentColor, ThemeColors.getColor(theme, "app_outline"), AndroidUtilities.withOpacity(ThemeColors.getColor(theme, "app_onSurface"), 0.12f), AndroidUtilities.withOpacity(ThemeColors.getColor(theme, "app_primary"), 0.12f));
        case 4:
          return new Colors(0f, ThemeColors.getColor(theme, "app_error"), contentColor, ThemeColors.getColor(theme, "app_error"), AndroidUtilities.withOpacity(ThemeColors.getColor(theme, "app_onSurface"), 0.12f), AndroidUtilities.withOpacity(ThemeColors.getColor(theme, "app_error"), 0.12f));
        case 5:
          // Zero is passed for both the fourth and fifth arguments in this branch.
          return new Colors(0f, ThemeColors.getColor(theme, "app_primary"), contentColor, 0, 0, AndroidUtilities.withOpacity(ThemeColors.getColor(theme, "app_primary"), 0.12f));
        default:
          throw new ParcelRuntimeException(6);
      }
    }
}
