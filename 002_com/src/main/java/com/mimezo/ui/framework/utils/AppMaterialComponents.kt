/*
 * Maps a button style to its colour set. Each branch reads named theme colours through
 * Theme.getColor, using the optional resourcesProvider when one is given.
 * AndroidUtilities.withOpacity and mixColors derive translucent or blended variants from those
 * colours. The disabled text colour is app_onSurface at 0.38 opacity for every style. Elevation is
 * nonzero only for Elevated.
 */
package com.mimezo.ui.framework.utils

import com.mimezo.tasks2.AndroidUtilities
import com.mimezo.clicks.Theme

object AppMaterialComponents
{
	data class Colors(
		val textColor: Int,
		val textColorDisabled: Int,
		val backgroundColor: Int,
		val backgroundColorDisabled: Int,
		val pressedColor: Int,
		val elevation: Float
	)

	enum class Style {
		Elevated,
		Filled,
		Tonal,
		Outlined,
		OutlinedError,
		Text
	}

	fun getUpdatedColors(style: Style, resourcesProvider: Theme.ResourcesProvider?): Colors
	{
		// textColor, backgroundColor and elevation are reassigned per branch. elevation keeps 0
		// unless the style is Elevated.
		var textColor = 0
		var backgroundColor = 0
		var textColorDisabled: Int =
			AndroidUtilities.withOpacity(Theme.getColor("app_onSurface", resourcesProvider), 0.38f)
		var pressedColor: Int
		var backgroundColorDisabled: Int
		var elevation = 0f
		when (style) {
			Style.Elevated -> {
				textColor = Theme.getColor("app_primary", resourcesProvider)
				// Blends app_surface1 with app_primary using a factor of 0.05, so the background
				// takes a slight primary tint.
				backgroundColor = AndroidUtilities.mixColors(
					Theme.getColor("app_surface1", resourcesProvider),
					Theme.getColor("app_primary", resourcesProvider),
					0.05f
				)

				// Every style except Text uses app_onSurface at 0.12 opacity as its disabled
				// background.
				backgroundColorDisabled =
					AndroidUtilities.withOpacity(Theme.getColor("app_onSurface", resourcesProvider), 0.12f)
				pressedColor =
					AndroidUtilities.withOpacity(Theme.getColor("app_primary", resourcesProvider), 0.12f)
				// A 1 dp elevation, as a float pixel value.
				elevation = getDpf(1)
			}

			Style.Filled -> {
				textColor = Theme.getColor("app_onPrimary", resourcesProvider)
				backgroundColor = Theme.getColor("app_primary", resourcesProvider)
				backgroundColorDisabled =
					AndroidUtilities.withOpacity(Theme.getColor("app_onSurface", resourcesProvider), 0.12f)
				pressedColor =
					AndroidUtilities.withOpacity(Theme.getColor("app_onPrimary", resourcesProvider), 0.12f)
			}

			Style.Tonal -> {
				textColor = Theme.getColor("app_onSecondaryContainer", resourcesProvider)
				backgroundColor = Theme.getColor("app_secondaryContainer", resourcesProvider)
				backgroundColorDisabled =
					AndroidUtilities.withOpacity(Theme.getColor("app_onSurface", resourcesProvider), 0.12f)
				pressedColor =
					AndroidUtilities.withOpacity(Theme.getColor("app_onSecondaryContainer", resourcesProvider), 0.12f)
			}

			Style.Outlined -> {
				textColor = Theme.getColor("app_primary", resourcesProvider)
				// For Outlined, the background field carries the app_outline colour, not a fill.
				backgroundColor = Theme.getColor("app_outline", resourcesProvider)
				backgroundColorDisabled =
					AndroidUtilities.withOpacity(Theme.getColor("app_onSurface", resourcesProvider), 0.12f)
				pressedColor =
					AndroidUtilities.withOpacity(Theme.getColor("app_primary", resourcesProvider), 0.12f)
			}

			Style.OutlinedError -> {
				textColor = Theme.getColor("app_error", resourcesProvider)
				// OutlinedError uses app_error for both text and background, mirroring Outlined's
				// pairing.
				backgroundColor = Theme.getColor("app_error", resourcesProvider)
				backgroundColorDisabled =
					AndroidUtilities.withOpacity(Theme.getColor("app_onSurface", resourcesProvider), 0.12f)
				// The pressed colour in each branch is that style's content colour at 0.12
				// opacity. Filled uses app_onPrimary, so its ripple contrasts with the primary
				// fill.
				pressedColor =
					AndroidUtilities.withOpacity(Theme.getColor("app_error", resourcesProvider), 0.12f)
			}

			Style.Text -> {
				textColor = Theme.getColor("app_primary", resourcesProvider)
				// A colour int of 0 is fully transparent, so Text buttons draw no background even
				// when disabled.
				backgroundColor = 0
				backgroundColorDisabled = 0
				pressedColor =
					AndroidUtilities.withOpacity(Theme.getColor("app_primary", resourcesProvider), 0.12f)
			}
		}
		return Colors(
			textColor,
			textColorDisabled,
			backgroundColor,
			backgroundColorDisabled,
			pressedColor,
			elevation
		)
	}
}
