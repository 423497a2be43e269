/*
 * Holds an action button drawable and an optional tooltip string resource.
 */
package ae.lanlerex.news.di

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class ExploreIcon(@DrawableRes val drawableRes: Int, @StringRes val tooltipRes: Int? = null)
