/*
 * Derives colors by looking up named keys in the given Theme and mixing them through
 * AndroidUtilities.mixColors.
 */
package com.mimezo.support;

import com.mimezo.clicks.Theme;
import com.mimezo.clicks.ThemeColors;
import com.mimezo.tasks2.AndroidUtilities;

public abstract class ColorSchemeUtils
{
	/**
	 * Mixes the caller's raw color, rather than a theme key, with the on-primary-container color
	 * at a fixed 0.16 ratio.
	 */
	public static int blendOnPrimaryContainer(int color, Theme theme)
	{
		return AndroidUtilities.mixColors(color, ThemeColors.getColor(theme, "app_onPrimaryContainer"), 0.16f);
	}

	public static int blendColorWithOnPrimaryContainer(Theme theme, String str) {
		return blendColors(str, "app_onPrimaryContainer", 0.16f, theme);
	}

	// Surface color tinted with the primary color by elevation level (1..5)
	public static int surfaceTintForLevel(int i, Theme theme)
	{
		// Level 1 gives 0.05, 2 gives 0.08, 3 gives 0.11, 4 gives 0.12 and 5 gives 0.14; any other
		// level, such as 0 or 6, gives a blend factor of 0.
		return blendColors("app_surface", "app_primary", i != 1 ? i != 2 ? i != 3 ? i != 4 ? i != 5 ? 0.0f : 0.14f : 0.12f : 0.11f : 0.08f : 0.05f, theme);
	}

	public static int primaryTint(Theme theme) {
		return AndroidUtilities.withAlpha(ThemeColors.getColor(theme, "app_primary"), 31);
	}

	public static int blendColors(String firstColorKey, String secondColorKey, float blend, Theme theme)
	{
		return AndroidUtilities.mixColors(ThemeColors.getColor(theme, firstColorKey), ThemeColors.getColor(theme, secondColorKey), blend);
	}
}
